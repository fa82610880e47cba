/*
 * Callable that finishes the session's banner view, if any, passing true.
 */
package com.vungle.ads

class BannerAutoFinishLambda(private val session: BannerAdSession) : () -> Unit {

    override fun invoke() {
        session.bannerView?.finishAdInternal(true)
    }
}
