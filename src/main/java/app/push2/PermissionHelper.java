package app.push2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of one screen: asks for them with a request code the screen's
 * onRequestPermissionsResult receives, and opens the app's settings page once the system no
 * longer shows its dialog. The static helpers check permissions and name the sets the app needs.
 */
public class PermissionHelper {
    public final Activity host;
    public final Activity activity;
    /** Code of the last request; also the code the settings page is opened with. */
    public int requestCode;

    public PermissionHelper(Activity activity) {
        this.host = activity;
        this.activity = activity;
    }

    public final void requestPermissions(int code, String[] permissions) {
        requestCode = code;
        ActivityCompat.requestPermissions(host, permissions, code);
    }

    public final void requestPermissions(String[] permissions, int code) {
        requestPermissions(code, permissions);
    }

    /** True when all are granted; otherwise they are requested with code and false is returned. */
    public final boolean checkOrRequest(int code, String[] permissions) {
        if (hasPermissions(host, permissions)) {
            return true;
        }
        requestPermissions(code, permissions);
        return false;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAll(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    /** What reading and saving recordings needs: audio media from API 33, storage before. */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_AUDIO"};
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getRequiredPermissions() {
        return getStoragePermissions();
    }

    public static String[] requiredPermissions() {
        return getStoragePermissions();
    }

    public static String[] getMicPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    /** From API 33 asks for POST_NOTIFICATIONS; before, opens the app's notification settings. */
    public static void requestNotificationPermission(Activity activity, int code) {
        if (Build.VERSION.SDK_INT >= 33) {
            String permission = "android.permission.POST_NOTIFICATIONS";
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
                return;
            }
        }
        try {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivityForResult(intent, code);
        } catch (Exception e) {
            openAppSettings(activity, code);
        }
    }

    /** Opens this app's settings page; the result comes back to the activity with code. */
    public static void openAppSettings(Activity activity, int code) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openSettings(Activity activity, int code) {
        openAppSettings(activity, code);
    }

    public static void openPermissionSettings(Activity activity, int code) {
        openAppSettings(activity, code);
    }

    /** The permission can no longer be asked for in a dialog: the settings page is opened. */
    public static void requestPermission(Activity activity, int code) {
        openAppSettings(activity, code);
    }
}
