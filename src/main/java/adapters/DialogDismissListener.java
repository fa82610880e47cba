/*
 * Dismiss listener whose behaviour depends on index. Index 0 treats the target as a
 * SelectAudioAdapter and finishes its activity when finishOnSelect is set.
 */
package adapters;

import android.app.Activity;
import android.content.DialogInterface;

import app.dialog.SeekBarDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int index;
    public final Object target;

    public DialogDismissListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (index) {
            case 0: {
                // Any target that is not of the type its index expects throws ClassCastException,
                // and this also holds for the SeekBarDialog cast in the default branch.
                SelectAudioAdapter adapter = (SelectAudioAdapter) target;
                if (adapter.finishOnSelect) {
                    Activity activity = adapter.activity;
                    activity.finish();
                }
                return;
            }
            default: {
                SeekBarDialog dialogRef = (SeekBarDialog) target;
                return;
            }
        }
    }

}
