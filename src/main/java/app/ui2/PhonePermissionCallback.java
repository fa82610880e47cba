/*
 * Handles the answer to a phone-state permission prompt on the settings screen; the Boolean it
 * receives is not used. When Android says a rationale may be shown, the READ_PHONE_STATE request
 * is launched again. Otherwise, and also when the rationale check throws, the app's permission
 * settings are opened through PermissionHelper with code 3.
 */
package app.ui2;

import androidx.core.app.ActivityCompat;
import app.dialog.ResultCallback;
import app.push2.PermissionHelper;
import com.solvavan.superrecorder.activity.SettingActivity;

public final class PhonePermissionCallback implements ResultCallback {
    public final SettingActivity activity;

    public PhonePermissionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        Boolean reason = (Boolean) value;
        SettingActivity activity = this.activity;
        boolean showRationale;
        try {
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_PHONE_STATE");
        } catch (Exception e) {
            e.printStackTrace();
            showRationale = false;
        }
        if (showRationale) {
            activity.permissionLauncher.launch("android.permission.READ_PHONE_STATE");
            return;
        }
        PermissionHelper.openPermissionSettings(activity, 3);
    }
}
