/*
 * Reports the start of the full-screen session's ad to its listener.
 */
package com.vungle.ads

class FullScreenStartLambda(private val session: FullScreenAdSession) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdStart(session)
    }
}
