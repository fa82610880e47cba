/*
 * Dialog dismiss listener that branches on an action code fixed at construction, because the
 * target's type differs for each code. With code 0 it reads the checkable message dialog's result.
 * When that result is true, it passes the shared preferences, the key rd_no_notify_tip and false
 * to a_2.n. With code 1 it runs the base dialog's confirm step and then forwards the same dismiss
 * event to every non-null listener in that dialog's list.
 */
package app.recording;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.dialog.BaseDialog;
import app.dialog.BottomSheetPicker;
import app.dialog.CheckableMessageDialog;

import app.media.PrefsStore;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int action;

    public DismissListener(Object target, int method) {
        this.action = method;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                CheckableMessageDialog checkableMessageDialog = (CheckableMessageDialog) this.target;
                if (checkableMessageDialog.getResult()) {
                    com.google.android.gms.internal.measurement.a_2.n(PrefsStore.getInstance().prefs, "rd_no_notify_tip", false);
                    return;
                }
                return;
            case 1:
                BaseDialog baseDialog = (BaseDialog) this.target;
                AlertDialog appDialog = baseDialog.dialog;
                // onConfirm runs first, before any extra listener hears of the dismiss.
                baseDialog.onConfirm();
                if (baseDialog.dismissListeners != null) {
                    for (int i = 0; i < baseDialog.dismissListeners.size(); i++) {
                        // Listeners are called in list order and receive the original
                        // DialogInterface rather than the base dialog's AlertDialog; null entries
                        // are skipped.
                        DialogInterface.OnDismissListener onDismissListener = (DialogInterface.OnDismissListener) baseDialog.dismissListeners.get(i);
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(dialogInterface);
                        }
                    }
                    return;
                }
                return;
            default:
                BottomSheetPicker bottomSheetPicker = (BottomSheetPicker) this.target;
                bottomSheetPicker.getClass();
        }
    }
}
