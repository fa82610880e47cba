/*
 * Dialog click listener whose kind picks the action. Kind 0 forwards the dialog and the button
 * index to the static yc0.c along with the yc0 target. Any other kind treats the target as
 * AboutUsActivity and shows a new dialog: a message, a positive button handled by
 * DialogActionHandler with kind 1, and a negative button with no listener.
 */
package app.ads;

import dramerex.yc0;

import android.content.DialogInterface;

import app.dialog.CustomAlertDialogBuilder;

import com.solvavan.superrecorder.activity.AboutUsActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                yc0.c((yc0) this.target, dialogInterface, i);
                return;
            default:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) this.target;
                int i2 = AboutUsActivity.DEFAULT_FLAG;
                // The getClass call makes a null target throw NullPointerException before any
                // dialog is built.
                aboutUsActivity.getClass();
                CustomAlertDialogBuilder customAlertDialogBuilder = new CustomAlertDialogBuilder(aboutUsActivity);
                customAlertDialogBuilder.setMessage(2131952360);
                customAlertDialogBuilder.setPositiveButton(2131951818, new DialogActionHandler(aboutUsActivity, 1));
                customAlertDialogBuilder.setNegativeButton(2131951817, (DialogInterface.OnClickListener) null);
                customAlertDialogBuilder.show();
                return;
        }
    }
}
