/*
 * Show listener for SeekBarDialog; it keeps the dialog but does nothing when the dialog appears.
 */
package app.dialog;

import android.content.DialogInterface;

public final class SeekDialogShowListener
    implements DialogInterface.OnShowListener
{
    public final SeekBarDialog owner;

    public SeekDialogShowListener(SeekBarDialog seekbardialog)
    {
        owner = seekbardialog;
    }

    @Override
    public final void onShow(DialogInterface dialoginterface)
    {
    }
}
