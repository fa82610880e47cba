// Stand-in for Facebook Audience Network (com.facebook.ads) NativeAd: no ad network is reached here, so loadAd reports AdError.NO_FILL to the listener.
package com.facebook.ads;

public class NativeAd extends NativeAdBase implements Ad {
    private final String placementId;
    private boolean destroyed;

    public NativeAd() {
        this(null, null);
    }

    public NativeAd(android.content.Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdBase.NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeAdBase.NativeLoadAdConfig config) {
        // Reports NO_FILL at once; the SDK loads in the background.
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

    public boolean isAdLoaded() {
        return false;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdHeadline() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    /**
     * Does nothing here; the SDK binds the views for clicks and impressions.
     */
    public void registerViewForInteraction(NativeAdLayout layout, MediaView mediaView, android.widget.ImageView iconView,
            java.util.List<android.view.View> clickableViews) {
    }
}
