/*
 * Reports a play failure with the stored error to the full-screen session's listener.
 */
package com.vungle.ads

class FullScreenFailedToPlayLambda(private val session: FullScreenAdSession, private val error: VungleError) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdFailedToPlay(session, error)
    }
}
