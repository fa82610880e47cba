/*
 * Routes a dialog button click by type. Type 0 hands the click to yc0, and any other type treats
 * the delegate as an Activity that may need write-settings permission.
 */
package app.ads;

import dramerex.yc0;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Handles dialog button clicks for the delegate selected by type. */
public final class ClickHandler implements DialogInterface.OnClickListener {

    public final int type;

    public final Object delegate;

    public ClickHandler(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        Object delegate = this.delegate;
        switch (type) {
            case 0:
                // The dialog and the button index are passed through unchanged, so yc0 decides
                // what each button does.
                yc0.d((yc0) delegate, dialogInterface, i);
                return;
            default:
                Activity activity = (Activity) delegate;
                // The system settings screen opens only when the app cannot yet write system
                // settings. If permission is already granted, the click does nothing.
                if (!Settings.System.canWrite(activity.getApplicationContext())) {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // Request code 301 comes back in this Activity's onActivityResult, where the
                    // permission can be checked again.
                    activity.startActivityForResult(intent, 301);
                    return;
                }
                return;
        }
    }
}
