/*
 * Relays playback-stage Vungle ad events to the mediation listener that
 * VungleInterstitialAdapter.j returns, and passes the adapter itself as the source of each
 * callback. Each forwarding method calls j again and drops the event when it returns null, so
 * events that arrive while no listener is set are lost. Impressions are ignored.
 */
package vungle.adapter.listeners;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.y0_2;
import com.vungle.mediation.VungleInterstitialAdapter;

/**
 * Forwards the Vungle ad callbacks to the listener returned by
 * {@code VungleInterstitialAdapter.j} of the given {@link VungleInterstitialAdapter}.
 */

public final class VunglePlayListener implements y0_2 {
    /**
     * Used both to look up the listener through j and as the source argument of every forwarded
     * callback.
     */
    public final VungleInterstitialAdapter adapter;

    /**
     * Create a new instance of {@link VunglePlayListener} that will direct the
     * callbacks to the provided {@link VungleInterstitialAdapter}.
     *
     * @param adapter {@link VungleInterstitialAdapter} that receives the callbacks.
     */
    public VunglePlayListener(VungleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
        if (VungleInterstitialAdapter.j(adapter) != null) {
            // The end of playback is reported to the listener as the ad being closed.
            VungleInterstitialAdapter.j(adapter).onAdClosed(adapter);
        }
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        // The Vungle error is converted to the AdError type the mediation listener expects, then
        // logged as a warning before it is forwarded.
        AdError error = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error);
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        // Unlike load failures, play failures reach no listener; this warning log is their only
        // trace.
        AdError error = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
        // No-Op
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter);
        }
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
        if (VungleInterstitialAdapter.j(adapter) != null) {
            // The start of the ad is reported to the listener as the ad being opened.
            VungleInterstitialAdapter.j(adapter).onAdOpened(adapter);
        }
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdClicked(adapter);
        }
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter);
        }
    }
}
