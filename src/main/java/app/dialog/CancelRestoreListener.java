/*
 * When a ChoiceSheet is cancelled, resets the adapter's selection to the sheet's stored selection,
 * redraws every row, and tells the host's ResultCallback, if there is one, that the sheet was
 * dismissed.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CancelRestoreListener
    implements DialogInterface.OnCancelListener
{
    public final ChoiceSheet owner;

    public CancelRestoreListener(ChoiceSheet choicesheet)
    {
        owner = choicesheet;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface)
    {
        ChoiceSheet sheet = owner;
        // Restore the selection the sheet was opened with
        ChoiceAdapter adapter = (ChoiceAdapter)sheet.getItems();
        adapter.selectedValue = (String)sheet.getSelection();
        // Rebinding every row makes each row's check mark follow the restored value.
        adapter.notifyItemRangeChanged(0, adapter.items.size());
        ResultCallback callback = (ResultCallback)sheet.getHost();
        if (callback != null)
        {
            callback.onDismissed();
        }
    }
}
