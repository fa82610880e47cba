/*
 * Passes each banner ad event on to the listener set on the wrapped VungleBannerView, and does
 * nothing for an event when that listener is null.
 */
package com.vungle.ads

class BannerAdListenerForwarder (private val view: VungleBannerView) : BaseAdListener {
    override fun onAdClicked(baseAd: BaseAd) {
        view.adListener?.onAdClicked(baseAd)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        view.adListener?.onAdEnd(baseAd)
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        view.adListener?.onAdFailedToLoad(baseAd, adError)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        view.adListener?.onAdFailedToPlay(baseAd, adError)
    }

    override fun onAdImpression(baseAd: BaseAd) {
        view.adListener?.onAdImpression(baseAd)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        view.adListener?.onAdLeftApplication(baseAd)
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // Load completion goes to the view's onBannerAdLoaded rather than to its adListener,
        // unlike every other event here.
        view.onBannerAdLoaded(baseAd)
    }

    override fun onAdStart(baseAd: BaseAd) {
        view.adListener?.onAdStart(baseAd)
    }
}
