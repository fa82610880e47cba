/*
 * Tells the session's listener that the ad left the application.
 */
package com.vungle.ads

class BannerLeftAppLambda(private val session: BannerAdSession) : () -> Unit {

    override fun invoke() {
        session.adListener?.onAdLeftApplication(session)
    }
}
