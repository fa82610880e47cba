/*
 * Reports the session's ad end to its listener, if one is set.
 */
package com.vungle.ads

class BannerEndLambda(private val session: BannerAdSession) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdEnd(session)
    }
}
