package app.bridge;

import android.content.DialogInterface;

/** The list settings of an alert dialog that its item click listener reads: who is told and whether one choice stays open. */
public class EcdsFilterConfigBuilder {
    public DialogInterface.OnClickListener onClickListener;
    public boolean isSingleChoice;
}
