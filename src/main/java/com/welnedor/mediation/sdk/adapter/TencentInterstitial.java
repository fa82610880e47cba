/*
 * Interstitial adapter on the unified interstitial API that loads a standard interstitial with
 * fixed video settings and shows it over an Activity. It differs from the full-screen variant in
 * using loadAD and show, and in reporting a render failure as a show failure. Each SDK callback
 * sets a numeric state and forwards to the matching base-class callback.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

class TencentInterstitial extends TencentAdapter implements UnifiedInterstitialADListener {

    private UnifiedInterstitialAD interstitialAd;

    public TencentInterstitial(int platformId, String name, String type, String appId) {
        super(platformId, name, type, appId);
    }

    /**
     * Same settings as the full-screen adapter: muted autoplay with policy 1, cover image and
     * progress bar, no user control.
     */
    private static VideoOption buildVideoOption() {
        return new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .setEnableUserControl(false)
                .build();
    }

    @Override
    public void loadInternal(Context context, String adUnitId) {
        if (!(context instanceof Activity)) {
            setState(0);
            throw new IllegalArgumentException("context must be activity");
        }

        if (null != interstitialAd) {
            // Only one ad is held; reloading destroys the previous instance first.
            interstitialAd.destroy();
        }
        interstitialAd = new UnifiedInterstitialAD((Activity) context, adUnitId, this);
        interstitialAd.setVideoOption(buildVideoOption());
        interstitialAd.loadAD();
    }

    @Override
    public void onADReceive() {
        setState(2);
        onLoadSuccess();
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADExposure() {
        // Exposure records a state but does not count as show success.
        setState(802);
    }

    /**
     * Show success is reported here only; onRenderSuccess comes after loading, before any show.
     */
    @Override
    public void onADOpened() {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void onADClicked() {
        setState(290);
        onClicked();
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        setState(1058);
        onClosed();
    }

    @Override
    public void onNoAD(AdError error) {
        String msg = error.getErrorMsg();
        setState(4);
        onLoadFailure(error.getErrorCode(), msg);
    }

    @Override
    public void releaseInternal() {
        if (null != interstitialAd) {
            interstitialAd.destroy();
            // Later shows then report not ready until the next load.
            interstitialAd = null;
        }
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onRenderFail() {
        // A render failure is reported through the show-failure path with state 66.
        setState(66);
        onShowFailure("onRenderFail");
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // State 18 marks the attempt; each failed check replaces it with 66.
        setState(18);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        if (null == interstitialAd) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }

        try {
            if (!downloadDirectly) {
                interstitialAd.setDownloadConfirmListener(getDownloadConfirmListener(activity));
            }
            // The container is ignored because the SDK shows over the activity; any thrown error
            // becomes a show failure.
            interstitialAd.show(activity);
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }
}
