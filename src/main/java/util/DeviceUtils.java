package util;

import android.content.Context;
import android.provider.Settings;

/** Device facts sent with the payment server's requests. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The Android id of this device and user, or "" when it cannot be read. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
