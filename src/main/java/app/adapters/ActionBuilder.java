package app.adapters;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentDismissListener;

/**
 * Merged dispatch runnable on an activity. Kind 1 (consent.PrivacySettingsBridge, the web page's
 * "Privacy Settings" link) shows the consent SDK's privacy options form.
 */
public final class ActionBuilder implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActionBuilder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentDismissListener());
        }
    }
}
