/*
 * Fetches a splash ad through the Tencent SDK during load and shows it later into a wrapper view.
 * loadInternal builds the SplashAD once and calls fetchAdOnly, so nothing is displayed until show
 * calls showAd with a MediationFrameLayout placed in the caller's container. The SDK callbacks set
 * state codes and forward presentation, clicks, countdown ticks, dismissal and load results.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;

class TencentSplash extends TencentAdapter implements SplashADListener {
    private SplashAD splashAd;

    public TencentSplash(int type, String pid, String accountId, String reporter) {
        super(type, pid, accountId, reporter);
    }

    @Override
    public void loadInternal(Context context, String key) {
        // The SplashAD is created only once per adapter until releaseInternal clears it; later
        // loads fetch again with the same object.
        if (splashAd == null) {
            splashAd = new SplashAD(context, key, this);
        }
        splashAd.fetchAdOnly();
    }

    @Override
    public void releaseInternal() {
        splashAd = null;
    }

    @Override
    public void onADPresent() {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void onADClicked() {
        setState(290);
        onClicked();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Every tick is forwarded. A tick with 0 or less remaining also reports a close, the same
        // way onADDismissed does.
        onTick(millisUntilFinished);

        if (millisUntilFinished <= 0) {
            setState(1058);
            onClosed();
        }
    }

    @Override
    public void onADDismissed() {
        setState(1058);
        onClosed();
    }

    @Override
    public void onNoAD(AdError adError) {
        String reason = adError.getErrorMsg();
        setState(4);
        onLoadFailure(adError.getErrorCode(), reason);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // The expiry timestamp is not kept.
        setState(2);
        onLoadSuccess();
    }

    @Override
    public void onADExposure() {
        setState(802);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setState(18);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        if (container == null) {
            setState(66);
            onShowFailure("container is null");
            return;
        }

        if (splashAd == null) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }

        try {
            if (!downloadDirectly) {
                splashAd.setDownloadConfirmListener(getDownloadConfirmListener(activity));
            }
            MediationFrameLayout wrapper = new MediationFrameLayout(container.getContext());
            // The wrapper is attached to the container before showAd receives it, and clearing
            // first leaves it as the only child.
            container.removeAllViews();
            container.addView(wrapper);
            splashAd.showAd(wrapper);
            container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }
}
