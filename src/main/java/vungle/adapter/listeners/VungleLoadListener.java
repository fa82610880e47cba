package vungle.adapter.listeners;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.w_2;
import com.vungle.mediation.VungleInterstitialAdapter;

/**
 * Forwards the Vungle ad callbacks to the listener returned by
 * {@code VungleInterstitialAdapter.i} of the given {@link VungleInterstitialAdapter}.
 */

public final class VungleLoadListener implements w_2  {
    /**
     * Passed back as the source of every callback and used to look up the listener.
     */
    public final VungleInterstitialAdapter adapter;

    /**
     * Create a new instance of {@link VungleLoadListener} that will direct the
     * callbacks to the provided {@link VungleInterstitialAdapter}.
     *
     * @param adapter {@link VungleInterstitialAdapter} that receives the callbacks.
     */
    public VungleLoadListener(VungleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * End, impression and start are not forwarded by this listener.
     */
    @Override
    public void onAdEnd(BaseAd baseAd) {
        // No-Op
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        // Converted once, so the logged error and the forwarded error are the same object.
        AdError error = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
        // The listener may be absent, so each forward is guarded; with no listener a load failure
        // is only logged.
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdFailedToLoad(adapter, error);
        }
    }

    /**
     * Play failures are only logged; nothing is forwarded to the listener.
     */
    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        AdError error = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
        // No-Op
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdLoaded(adapter);
        }
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
        // No-Op
    }

    @Override
    public void onAdClicked(BaseAd ad) {
        if (VungleInterstitialAdapter.i(adapter) != null) {
            VungleInterstitialAdapter.i(adapter).onAdClicked(adapter);

            // A click is also reported as the ad being opened
            VungleInterstitialAdapter.i(adapter).onAdOpened(adapter);
        }
    }

    @Override
    public void onAdLeftApplication(BaseAd ad) {
        if (VungleInterstitialAdapter.i(adapter)!= null) {
            VungleInterstitialAdapter.i(adapter).onAdLeftApplication(adapter);
        }
    }

}
