/*
 * Moves the picker's lifecycle to STARTED when its dialog appears, which makes the LiveData
 * observers from the picker's constructor active.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final SpeakerPickerDialog host;

    public DialogShowListener(SpeakerPickerDialog speakerPickerDialog) {
        this.host = speakerPickerDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.host.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }
}
