/*
 * Callable that finishes the given banner view's ad, passing true.
 */
package com.vungle.ads

class BannerFinishLambda(private val view: VungleBannerView) : () -> Unit {

    override fun invoke() {
        view.finishAdInternal(true)
    }
}
