/*
 * Loads a Facebook banner at a size taken from the adapter's string extras and shows it wrapped in
 * a MediationFrameLayout inside the caller's container. loadInternal destroys any earlier AdView,
 * creates a new one and loads it with this instance as listener. SDK callbacks and the wrapper's
 * display and dismiss callbacks each set a state code and forward to the matching notification.
 * show checks the container and the ad, then moves the banner into a fresh wrapper that replaces
 * all other children of the container.
 */
package com.welnedor.mediation.sdk.adapter;

import com.welnedor.mediation.sdk.distribution.DisplayCallback;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;

import com.welnedor.mediation.sdk.distribution.MadsLog;

class FacebookBanner extends FacebookAdapter implements AdListener, DisplayCallback {

    private AdView bannerAd;

    public FacebookBanner(int style, String name, String type, String pid) {
        super(style, name, type, pid);
    }

    @Override
    public void loadInternal(Context context, String pid) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // A missing key, null value, unparsable text or a value of zero or less falls back to 320
        // by 90. For example, width "abc" logs a warning and ends as 320, and height "-5" ends as
        // 90.
        int width = 0;
        if (extras.containsKey("width")) {
            try {
                String w = (String) extras.get("width");
                if (w != null) {
                    width = Integer.parseInt(w);
                }
            } catch (Exception e) {
                MadsLog.warnWithException("%s on %s obtain width error.", e, this.name, this.pid);
            }
        }
        int height = 0;
        if (extras.containsKey("height")) {
            try {
                String h = (String) extras.get("height");
                if (h != null) {
                    height = Integer.parseInt(h);
                }
            } catch (Exception e) {
                MadsLog.warnWithException("%s on %s obtain height error.", e, this.name, this.pid);
            }
        }
        if (width <= 0) {
            MadsLog.warn("adapter<%s,%s> width unspecified", name, type);
            width = 320;
        }
        if (height <= 0) {
            MadsLog.warn("adapter<%s,%s> height unspecified", name, type);
            height = 90;
        }
        AdSize adSize;
        // If the SDK rejects the requested dimensions, the banner is built with its
        // BANNER_HEIGHT_90 size instead.
        try {
            adSize = AdSize.fromWidthAndHeight(width, height);
            bannerAd = new AdView(context, pid, adSize);
        } catch (Exception e) {
            adSize = AdSize.BANNER_HEIGHT_90;
            bannerAd = new AdView(context, pid, adSize);
        }
        bannerAd.loadAd(bannerAd.buildLoadAdConfig()
                .withAdListener(this)
                .build());
    }

    @Override
    public void onAdClicked(Ad ad) {
        setState(290);
        onClicked();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        setState(2);
        onLoadSuccess();
    }

    /**
     * onDismiss and onDisplay arrive from the MediationFrameLayout that show registers this
     * adapter with, not from the Audience Network SDK.
     */
    @Override
    public void onDismiss() {
        setState(1058);
        onClosed();
    }

    @Override
    public void onDisplay() {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any SDK error is reported as a load failure carrying the SDK's own code and message.
        String msg = adError.getErrorMessage();
        setState(4);
        onLoadFailure(adError.getErrorCode(), msg);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        setState(802);
    }

    @Override
    public void releaseInternal() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setState(18);
        if (container == null) {
            setState(66);
            onShowFailure("container is null");
            return;
        }
        if (bannerAd == null) {
            setState(66);
            onShowFailure(String.format("adapter<%s,%s> has not ready", name, type));
            return;
        }
        if (bannerAd.isAdInvalidated()) {
            setState(66);
            onShowFailure(String.format("adapter<%s,%s> is invalidate", name, type));
            return;
        }

        try {
            // A View can have only one parent. Detaching the banner from any earlier wrapper lets
            // a second show add it to the new one.
            ViewParent adViewParent = bannerAd.getParent();
            if (adViewParent instanceof ViewGroup) {
                ((ViewGroup) adViewParent).removeView(bannerAd);
            }

            MediationFrameLayout mediationLayout = new MediationFrameLayout(container.getContext());
            mediationLayout.setCallback(this);
            mediationLayout.addView(bannerAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            container.addView(mediationLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Keep only the newly added layout, which is the last child.
            int count = container.getChildCount();
            // With count children, count - 1 removals at index 0 leave only the last. For example,
            // 3 children give two removals, leaving the new wrapper.
            for (int i = 0; i < count - 1; i++) {
                container.removeViewAt(0);
            }
        } catch (Exception e) {
            // Any exception while moving or adding views becomes a show failure carrying the
            // exception's message.
            setState(66);
            onShowFailure(e.getMessage());
        }
    }
}
