/*
 * Dialog button listener that requests the given permissions for the activity with request code 7.
 * If the request call throws, it opens the app's permission settings with the same code instead.
 */
package app.files;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ActivityCompat;
import app.push2.PermissionHelper;

import com.solvavan.superrecorder.activity.HomeActivity;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final ToolsFragment fragment;
    public final Activity activity;
    public final String[] permissions;

    public PermissionClickListener(ToolsFragment fragment, FragmentActivity activity, String[] permissions) {
        this.fragment = fragment;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] permissions = this.permissions;
        int requestCode = ToolsFragment.REQUEST_CODE_PICK;
        Fragment fragment = this.fragment;
        fragment.getClass();
        Activity activity = this.activity;
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            fragment.getString(2131952565);
            homeActivity.getClass();
        }
        try {
            // The outcome arrives in the activity's onRequestPermissionsResult with request code
            // 7.
            ActivityCompat.requestPermissions(activity, permissions, 7);
        } catch (Exception e) {
            e.printStackTrace();
            // Falling back to the settings screen still lets the user grant the permissions by
            // hand.
            PermissionHelper.openPermissionSettings(activity, 7);
        }
    }
}
