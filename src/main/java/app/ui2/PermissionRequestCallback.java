/*
 * Runs after a rationale dialog returns a result and decides how to ask for the stored permissions
 * again. If the system would still show a rationale for every permission, it requests them all
 * through the activity's permission helper; otherwise it sends the user to the app's settings
 * page. Both paths use the helper's host activity and request code, so the outcome comes back
 * under the same code.
 */
package app.ui2;

import android.app.Activity;

import com.solvavan.superrecorder.activity.HomeActivity;

import androidx.core.app.ActivityCompat;
import app.dialog.ResultCallback;
import app.push2.PermissionHelper;

public final class PermissionRequestCallback implements ResultCallback {
    public final HomeActivity activity;

    public final String[] permissions;

    public final CharSequence rationale;

    public PermissionRequestCallback(HomeActivity activity, String[] permissions,
            CharSequence rationale) {
        this.activity = activity;
        this.permissions = permissions;
        this.rationale = rationale;
    }

    @Override
    public final void onResult(Object result) {
        HomeActivity activity = this.activity;
        PermissionHelper helper = activity.permissionHelper;
        String[] permissions = this.permissions;
        // With an empty array the loop is skipped and the request goes straight to the system.
        int length = permissions.length;
        int i = 0;
        // Falls back to the settings page as soon as one permission cannot be requested.
        while (i < length) {
            String permission = permissions[i];
            Activity host = (Activity) helper.host;
            try {
                if (ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                    i++;
                    continue;
                }
            } catch (Exception e) {
                // A failed rationale check is logged and then treated like a permission that
                // cannot be asked for, so control falls through to the settings page.
                e.printStackTrace();
            }
            PermissionHelper.openAppSettings(host, helper.requestCode);
            return;
        }
        this.rationale.toString();
        PermissionHelper requestHelper = activity.permissionHelper;
        Object requestHost = requestHelper.host;
        try {
            // If the request itself throws, the settings page is the fallback.
            ActivityCompat.requestPermissions((Activity) requestHost, permissions, requestHelper.requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            PermissionHelper.openAppSettings((Activity) requestHost, requestHelper.requestCode);
        }
    }
}
