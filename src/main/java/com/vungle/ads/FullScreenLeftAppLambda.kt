/*
 * Tells the full-screen session's listener that the ad left the application.
 */
package com.vungle.ads

class FullScreenLeftAppLambda(private val session: FullScreenAdSession) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdLeftApplication(session)
    }
}
