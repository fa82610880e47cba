/*
 * Loads a full-screen Facebook interstitial with all cache flags and shows it through the SDK's
 * own show call. Each load destroys the previous InterstitialAd before creating a new one, and
 * release destroys and clears it. SDK callbacks for load, error, click, display, dismissal and
 * impression each set a state code. All of them except impression also forward to the matching
 * notification.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitial extends FacebookAdapter implements InterstitialAdListener {

    private InterstitialAd interstitialAd;

    public FacebookInterstitial(int style, String name, String type, String pid) {
        super(style, name, type, pid);
    }

    @Override
    public void loadInternal(Context context, String pid) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(context, pid);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(this)
                .withCacheFlags(CacheFlag.ALL)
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

    @Override
    public void onError(Ad ad, AdError adError) {
        String msg = adError.getErrorMessage();
        setState(4);
        onLoadFailure(adError.getErrorCode(), msg);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        setState(1058);
        onClosed();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        setState(802);
    }

    @Override
    public void releaseInternal() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setState(18);
        // The container is not used here. Readiness needs an ad that exists and reports itself
        // loaded, and an invalidated ad is turned away before the SDK is asked to show it.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            setState(66);
            onShowFailure(String.format("adapter<%s,%s> has not ready", name, type));
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            setState(66);
            onShowFailure(String.format("adapter<%s,%s> is invalidate", name, type));
            return;
        }

        try {
            interstitialAd.show();
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }
}
