package dramerex;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

/**
 * Ad code of this app's build; only UiEventForwarder's reward callback, which nothing constructs, refers to it.
 */
public abstract class ev0 {
    public static void a(ev0 target, RewardItem item) {
    }
}
