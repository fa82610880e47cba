// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTRewardVideoAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
    public TTRewardVideoAd() {
    }

    public Object setRewardAdInteractionListener(com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener p0) {
        return null;
    }

    public Object showRewardVideoAd(android.app.Activity p0) {
        return null;
    }

    public static interface RewardAdInteractionListener {
    }

}
