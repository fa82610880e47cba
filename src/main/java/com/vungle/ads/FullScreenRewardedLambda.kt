/*
 * Sends the reward event only when the session's listener is a RewardedAdListener.
 */
package com.vungle.ads

class FullScreenRewardedLambda(private val session: FullScreenAdSession) : () -> Unit {

    override fun invoke() {
        (session.adListener as? RewardedAdListener)?.onAdRewarded(session)
    }
}
