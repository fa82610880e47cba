/*
 * Dialog click listener whose action is chosen by kind. Kind 0 asks for permission through the
 * MicSourceActivity's PermissionHelper, kind 1 cancels an SslErrorHandler, and any other kind
 * calls notifyResult on a BaseDialog. The clicked button index is ignored, and target must have
 * the type its kind casts to.
 */
package app.ui2;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.dialog.BaseDialog;
import app.push2.PermissionHelper;

import com.solvavan.superrecorder.activity.MicSourceActivity;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                PermissionHelper permissionHelper = ((MicSourceActivity) target).permissionHelper;
                // The helper's host is cast to Activity, so it must hold one, and its requestCode
                // is passed along.
                PermissionHelper.requestPermission((Activity) permissionHelper.host, permissionHelper.requestCode);
                return;
            case 1:
                ((SslErrorHandler) target).cancel();
                return;
            default:
                ((BaseDialog) target).notifyResult();
                return;
        }
    }
}
