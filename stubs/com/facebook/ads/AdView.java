// Stand-in for Facebook Audience Network (com.facebook.ads) AdView: no ad network is reached here, so loadAd reports AdError.NO_FILL to the listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        // Reports NO_FILL at once, on the calling thread and inside loadAd; the SDK loads in the
        // background and calls the listener later, with onAdLoaded on success.
        if (config != null && config.listener != null) config.listener.onError(this, AdError.NO_FILL);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    // The SDK's accessor to the view's own onConfigurationChanged, for its parent API wrapper.
    public static void access$001(AdView adView, android.content.res.Configuration configuration) {
        adView.onConfigurationChanged(configuration);
    }
}
