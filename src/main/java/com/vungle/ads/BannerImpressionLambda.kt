/*
 * Reports the session's impression to its listener, if one is set.
 */
package com.vungle.ads

class BannerImpressionLambda(private val session: BannerAdSession) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdImpression(session)
    }
}
