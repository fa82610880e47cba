package common;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.solvavan.superrecorder.App;

/**
 * Small helpers of the domestic checkout: toasts, the phone number check and its preferences
 * ("bp_prefs", where the pending transaction is kept).
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(int resId) {
        Toast.makeText(App.appContext, resId, Toast.LENGTH_SHORT).show();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(CharSequence phone) {
        return phone != null && phone.toString().matches("1\\d{10}");
    }

    private static SharedPreferences prefs() {
        return App.appContext.getSharedPreferences("bp_prefs", 0);
    }

    /** The stored value of key, of the type of defValue (String or Long), or defValue. */
    public static Object getPref(Object defValue, String key) {
        SharedPreferences prefs = prefs();
        if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        }
        return prefs.getString(key, (String) defValue);
    }

    public static void putPref(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }
}
