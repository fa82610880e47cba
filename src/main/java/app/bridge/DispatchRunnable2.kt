/*
 * Packs a deferred call into a Runnable: an int `mode` picks the action, and the untyped `key` and
 * `value` slots hold its two operands, cast on run. Most modes forward both operands to a static
 * method; a few do the work inline. Nothing is checked at construction, so a wrong operand type
 * only fails with ClassCastException when run executes. Any mode outside 0..15 takes the final
 * branch.
 */
package app.bridge

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.strictmode.Violation
import androidx.media3.ui.PlayerView
import analytics.CountersEvent as CollectorEvent
import analytics.AnalyticsCollector as EventCollector
import ad.reserve.AdLoadListener
import ad.reserve.ReserveAdView
import androidx.media3.exoplayer.DecoderCounters as DecoderStats
import player.PlayerListener as PlayerCallbacks
import app.dispatch.HeaderStore
import app.speech.SpeechRecognizer
import app.recorder.ui.FileSttFragment
import videorender.VideoEventDispatcher
import videorender.VideoEventListener
import com.applovin.impl.d3_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v2_2
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinAd
import com.ironsource.Yd
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.za_2
import com.solvavan.superrecorder.activity.AudioPlayActivity
import com.solvavan.superrecorder.activity.STTModelActivity
import com.unity3d.mediation.LevelPlayAdInfo
import java.util.concurrent.CountDownLatch

class DispatchRunnable2 : Runnable {
    @JvmField
    val mode: Int
    @JvmField
    val key: Any?
    @JvmField
    val value: Any?

    constructor(
        mode: Int,
        key: Any?,
        value: Any?
    ) {
        this.mode = mode
        this.key = key
        this.value = value
    }

    /**
     * Arguments arrive as (runnable, latch) but are stored with the latch in `key`; mode 10 hands
     * them back in the original order, value first.
     */
    constructor(c: Runnable?, latch: CountDownLatch?) {
        this.mode = 10
        this.key = latch
        this.value = c
    }

    override fun run() {
        val mode = mode

        when (mode) {
            // `finish` runs in `finally`, so the listener is notified even when the task throws or
            // is null.
            0 -> {
                val listener = key as SyncListener
                val task = value as Runnable?
                try {
                    task!!.run()
                } finally {
                    listener.finish()
                }
                return
            }
            // The violation is logged before it is thrown, so the message is recorded even though
            // this run ends in an exception.
            1 -> {
                val name = key as String?
                val violation = value as Violation?

                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $name", violation
                )
                throw violation!!
            }
            // The event time is taken from the collector's current period at delivery time, not
            // when the runnable was created.
            2 -> {
                val dispatcher = key as VideoEventDispatcher
                val counters = value as DecoderStats
                // take and release the lock so that earlier updates to the counters are visible
                synchronized(counters) {}
                val listener = dispatcher.listener as VideoEventListener
                val collector = (listener as PlayerCallbacks).player.analyticsCollector as EventCollector
                val eventTime = collector.createEventTime(collector.periodTracker.currentPeriod)
                collector.sendEvent(eventTime, 1020, CollectorEvent(2, eventTime, counters))
                return
            }
            // The bitmap is wrapped with the view's own resources before being set as default
            // artwork.
            3 -> return (key as PlayerView).setDefaultArtwork(android.graphics.drawable.BitmapDrawable((key as PlayerView).resources, value as Bitmap?))
            4 -> return com.applovin.impl.adview.a_2.q(
                key as com.applovin.impl.adview.a_2?,
                value as AppLovinAd?
            )
            5 -> return MaxAdViewImpl.c(key as MaxAdViewImpl?, value as d3_2?)
            6 -> return MaxFullscreenAdImpl.b_2.d(
                key as MaxFullscreenAdImpl.b_2?,
                value as MaxAd?
            )
            7 -> {
                val imageView = key as ImageView?
                return ImageViewUtils.f(value as Uri?, imageView)
            }
            8 -> return v2_2.N(
                key as AppLovinNativeAdLoadListener?,
                value as AppLovinError?
            )
            9 -> return Yd.b(key as Yd?, value as IronSourceError?)
            10 -> return IronSourceThreadManager.b(
                value as Runnable?,
                key as CountDownLatch?
            )
            11 -> return com.ironsource.sdk.controller.v_2.b(
                key as com.ironsource.sdk.controller.v_2?,
                value as String?
            )
            12 -> return za_2.s(
                key as LevelPlayAdInfo?,
                value as za_2?
            )
            13 -> return com.mbridge.msdk.config.component.common.util.c_2.c(
                key as String?,
                value as String?
            )
            // A null listener makes this mode a no-op.
            14 -> {
                val listener = key as AdLoadListener?
                val adView = value as ReserveAdView?
                if (listener != null) {
                    listener.onAdLoaded(adView)
                }
            }
            // Delivers the current header list and the current speaker's transcript, with both
            // trailing flags false. A null callback skips the call; a null speaker passes a null
            // transcript.
            15 -> {
                val session = key as SpeechRecognizer
                val store = value as HeaderStore
                val callback = session.listener
                val entries = store.headerStore as List<*>?
                val speaker = session.currentSpeaker
                callback?.invoke(entries, speaker?.transcript, false, false)
            }
            else -> {
                // Every other mode, negatives and values above 15 included, lands here. It needs
                // an AudioPlayActivity in `key` and a FileSttFragment in `value`, and starts the
                // model screen with the source name from getSourceName(true).
                val activity = key as AudioPlayActivity
                val fragment = value as FileSttFragment
                val sourceName = FileSttFragment.getSourceName(true)
                STTModelActivity.startForResult(activity, true, false, sourceName)
            }
        }
    }
}
