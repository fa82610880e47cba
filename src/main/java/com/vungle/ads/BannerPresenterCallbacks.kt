/*
 * Turns presenter events for a banner session into listener calls posted to the UI thread, and
 * times the ad through the session's metrics. The metrics form a chain: onAdStart starts
 * presentToDisplay, onAdImpression ends and logs it and then starts displayToClick, and onAdClick
 * ends and logs that one. Metric work runs on the calling thread, and only the listener calls are
 * posted.
 */
package com.vungle.ads

import com.vungle.ads.internal.presenter.PresenterEventListener
import com.vungle.ads.internal.util.UiThreadRunner

class BannerPresenterCallbacks(private val session: BannerAdSession) : PresenterEventListener {
    override fun onAdStart(referenceId: String?) {
        session.signalManager.increaseSessionDepthCounter()

        // markEnd comes before logMetric so that the logged metric carries its end mark.
        session.adInternal.validationToPresentMetric.markEnd()
        AdMetricLogger.logMetric(session.adInternal.validationToPresentMetric, session.logEntry)

        session.presentToDisplayMetric.markStart()
        UiThreadRunner.runOnUiThread(BannerStartLambda(session))
    }

    override fun onAdEnd(referenceId: String?) {
        UiThreadRunner.runOnUiThread(BannerEndLambda(session))
    }

    override fun onAdClick(referenceId: String?) {
        UiThreadRunner.runOnUiThread(BannerClickLambda(session))

        session.displayToClickMetric.markEnd()
        AdMetricLogger.logMetric(session.displayToClickMetric, session.logEntry)
    }

    override fun onAdLeftApplication(referenceId: String?) {
        UiThreadRunner.runOnUiThread(BannerLeftAppLambda(session))
    }

    override fun onAdRewarded(referenceId: String?) {
        // ignore
    }

    override fun onAdImpression(referenceId: String?) {
        UiThreadRunner.runOnUiThread(BannerImpressionLambda(session))

        session.presentToDisplayMetric.markEnd()
        AdMetricLogger.logMetric(session.presentToDisplayMetric, session.logEntry)

        session.displayToClickMetric.markStart()
    }

    override fun onFailure(error: VungleError) {
        session.showToFailMetric.markEnd()
        // The error code, as text, goes along as the metric's extra value.
        AdMetricLogger.logMetric(session.showToFailMetric, session.logEntry, "${error.code}")

        UiThreadRunner.runOnUiThread(BannerFailedLambda(session, error))
    }
}
