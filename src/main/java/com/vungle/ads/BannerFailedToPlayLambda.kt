/*
 * Delivers onAdFailedToPlay with the stored error to the session's listener, if any.
 */
package com.vungle.ads

class BannerFailedToPlayLambda(private val session: BannerAdSession, private val error: VungleError) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdFailedToPlay(session, error)
    }
}
