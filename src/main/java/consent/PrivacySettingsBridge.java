/*
 * Exposes openUMPprivacySettings to JavaScript in a WebView. The call runs an ActionBuilder for
 * the held activity on the UI thread.
 */
package consent;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.adapters.ActionBuilder;

public final class PrivacySettingsBridge {
    public final Activity activity;

    public PrivacySettingsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openUMPprivacySettings() {
        Activity activity = this.activity;
        // JavaScript interface methods are called on a background thread, hence runOnUiThread. A
        // null or destroyed activity is skipped.
        if (activity != null && !activity.isDestroyed()) {
            activity.runOnUiThread(new ActionBuilder(activity, 1));
        }
    }
}
