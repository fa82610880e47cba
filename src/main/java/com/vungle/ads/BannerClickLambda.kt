/*
 * Reports a click on the session to its listener, if one is set.
 */
package com.vungle.ads

class BannerClickLambda(private val session: BannerAdSession) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdClicked(session)
    }
}
