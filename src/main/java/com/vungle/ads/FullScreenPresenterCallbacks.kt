/*
 * Turns presenter events for a full-screen session into listener calls posted to the UI thread,
 * and records a timing metric for each event on the calling thread. onAdStart raises the session
 * depth counter and starts presentToDisplay. onAdImpression ends and logs presentToDisplay and
 * starts displayToClick, which onAdClick then ends and logs. onAdEnd closes showToClose and
 * onFailure closes showToFail.
 */
package com.vungle.ads

import com.vungle.ads.internal.presenter.PresenterEventListener
import com.vungle.ads.internal.util.UiThreadRunner

class FullScreenPresenterCallbacks(private val session: FullScreenAdSession) : PresenterEventListener {
    override fun onAdEnd(referenceId: String?) {
        UiThreadRunner.runOnUiThread(FullScreenEndLambda(session))

        session.showToCloseMetric.markEnd()
        AdMetricLogger.logMetric(session.showToCloseMetric, session.logEntry)
    }

    override fun onAdLeftApplication(referenceId: String?) {
        UiThreadRunner.runOnUiThread(FullScreenLeftAppLambda(session))

        // The left-application and reward metrics are logged as they are, with no start or end
        // mark set here.
        AdMetricLogger.logMetric(session.leaveApplicationMetric, session.logEntry)
    }

    override fun onAdRewarded(referenceId: String?) {
        UiThreadRunner.runOnUiThread(FullScreenRewardedLambda(session))

        AdMetricLogger.logMetric(session.rewardedMetric, session.logEntry)
    }

    override fun onAdClick(referenceId: String?) {
        UiThreadRunner.runOnUiThread(FullScreenClickLambda(session))

        session.displayToClickMetric.markEnd()
        AdMetricLogger.logMetric(session.displayToClickMetric, session.logEntry)
    }

    override fun onAdStart(referenceId: String?) {
        session.signalManager.increaseSessionDepthCounter()

        session.presentToDisplayMetric.markStart()
        UiThreadRunner.runOnUiThread(FullScreenStartLambda(session))
    }

    override fun onAdImpression(referenceId: String?) {
        UiThreadRunner.runOnUiThread(FullScreenImpressionLambda(session))

        session.presentToDisplayMetric.markEnd()
        AdMetricLogger.logMetric(session.presentToDisplayMetric, session.logEntry)

        session.displayToClickMetric.markStart()
    }

    override fun onFailure(error: VungleError) {
        UiThreadRunner.runOnUiThread(FullScreenFailedToPlayLambda(session, error))

        session.showToFailMetric.markEnd()
        // The extra value joins the code and the message with a dash, so code 4 with message
        // "timeout" gives "4-timeout".
        AdMetricLogger.logMetric(session.showToFailMetric, session.logEntry, "${error.code}-${error.errorMessage}")
    }
}
