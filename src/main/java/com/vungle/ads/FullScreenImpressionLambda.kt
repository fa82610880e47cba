/*
 * Reports the full-screen session's impression to its listener, if one is set.
 */
package com.vungle.ads

class FullScreenImpressionLambda(private val session: FullScreenAdSession) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdImpression(session)
    }
}
