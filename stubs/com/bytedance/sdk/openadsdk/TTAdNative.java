// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTAdNative: no ad network is reached here, so every load reports no ad (error 20001, no fill) to its listener.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    /** Pangle's "no ad" code. */
    public static final int NO_AD = 20001;
    static final String NO_AD_MSG = "No ad (no fill)";

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /**
     * Each load reports its error to the listener before returning, not later from a network
     * response as in the Pangle SDK.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (listener != null) listener.onError(NO_AD, NO_AD_MSG);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (listener != null) listener.onError(NO_AD, NO_AD_MSG);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (listener != null) listener.onError(NO_AD, NO_AD_MSG);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (listener != null) listener.onError(NO_AD, NO_AD_MSG);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (listener != null) listener.onError(NO_AD, NO_AD_MSG);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (listener != null) listener.onError(NO_AD, NO_AD_MSG);
    }

    /**
     * timeoutMs is ignored here, while the Pangle SDK uses it to bound the splash load.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        if (listener != null) listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG));
    }
}
