/*
 * Reports the start of the session's ad to its listener, if one is set.
 */
package com.vungle.ads

class BannerStartLambda(private val session: BannerAdSession) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdStart(session)
    }
}
