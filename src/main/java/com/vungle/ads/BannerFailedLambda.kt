/*
 * Reports a play failure with the stored error to the session's listener.
 */
package com.vungle.ads

class BannerFailedLambda(private val session: BannerAdSession, private val error: VungleError) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdFailedToPlay(session, error)
    }
}
