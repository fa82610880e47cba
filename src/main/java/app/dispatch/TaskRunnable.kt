/*
 * Defers one of many small actions behind an integer-keyed Runnable. The constructor captures a
 * kind and two untyped arguments, and run() casts them for the branch that kind selects. Several
 * branches only forward to library methods. Others report decoder counters to analytics, relay an
 * audio track configuration to the renderer's handler thread, reset a speech model for
 * re-download, reload query results into a manager's lists, or load a file into a media player.
 * Casts happen only inside run(), so mismatched arguments fail when the task executes.
 */
package app.dispatch

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.v2_2
import com.applovin.impl.y1_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.ImageDownload
import com.ironsource.ae_2
import com.ironsource.jb_2
import com.ironsource.lb_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.solvavan.superrecorder.dao.data.RecognizerMode
import com.solvavan.superrecorder.helper.MainDatabase
import analytics.AnalyticsCollector
import analytics.CountersEvent
import app.model.download.ModelDownloader2
import app.net.CallbackConstants
import loader.LoadResult
import loader.SuccessCallback
import video.player.MediaPlayerController
import androidx.media3.exoplayer.DecoderCounters
import player.PlayerListener
import sink.SinkListener
import app.audio4.SpeechConsumptionManager
import sql.SqlRunner
import app.media.PrefsStore
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig as TrackConfig
import java.io.File

public class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = first as EventDispatcher
                val counters = second as DecoderCounters?
                val listener = dispatcher.listener as PlayerListener
                val collector = listener.player.analyticsCollector as AnalyticsCollector
                val eventTime = collector.generateEventTime()
                collector.sendEvent(eventTime, 1007, CountersEvent(1, eventTime, counters))
            }
            1 -> {
                val sinkListener = first as SinkListener
                val config = second as TrackConfig?
                val dispatcher = (sinkListener.renderer as CustomHealthCheckOrBuilder).eventDispatcher
                // Kind 1 posts a further task onto the dispatcher's handler thread; when there is
                // no handler, the config is dropped without any error.
                val handler = dispatcher.handler
                if (handler != null) {
                    handler.post(DispatchTask(0, dispatcher, config))
                }
            }
            2 -> {
                // The casts run before the throw, so wrong argument types raise ClassCastException
                // instead of the NullPointerException.
                first as SqlRunner
                second as String
                // This task always fails.
                throw NullPointerException()
            }
            3 -> (first as SuccessCallback).onSuccess(second as LoadResult?)
            // The second argument is cast to a non-null Long, so it must not be null for this
            // kind.
            4 -> MaxFullscreenAdImpl.o(first as MaxFullscreenAdImpl?, second as Long)
            5 -> AppLovinAdServiceImpl.c(first as AppLovinAdLoadListener?, second as com.applovin.impl.sdk.ad.b_2?)
            6 -> v2_2.w(first as AppLovinAdDisplayListener?, second as AppLovinAd?)
            7 -> y1_2.o(first as com.applovin.impl.adview.g_2?, second as Runnable?)
            8 -> ImageDownload.a(first as ImageDownload?, second as TaskCompletionSource<*>?)
            9 -> ae_2.c(first as ae_2?, second as IronSourceError?)
            10 -> jb_2.j(first as jb_2?, second as lb_2?)
            11 -> LevelPlayNativeAd.c(first as LevelPlayNativeAd?, second as AdInfo?)
            12 -> com.ironsource.sdk.controller.v_2.s_2.j(
                first as com.ironsource.sdk.controller.v_2.s_2?,
                second as String?
            )
            13 -> com.mbridge.msdk.config.component.pipeline.a_2.a(
                first as com.mbridge.msdk.config.component.pipeline.a_2?,
                second as com.mbridge.msdk.config.component.base.b_2?
            )
            14 -> com.mbridge.msdk.config.dynamic.utils.image.b_2.f(first as Bitmap?, second as ImageView?)
            15 -> {
                val manager = first as ModelDownloader2
                val path = second as String
                // Kind 15 matches by absolute path, so a relative path is resolved against the
                // process working directory before it is compared with each mode's model
                // directory.
                val absolutePath = File(path).absolutePath
                val modes = manager.modes
                for (key in modes.keys) {
                    // Keys whose mode is null are skipped; only the first mode whose model
                    // directory matches is reset, and when nothing matches, all state stays
                    // unchanged.
                    val mode: RecognizerMode = modes[key] ?: continue
                    val modelFile = ModelDownloader2.getModelDir(mode)
                    if (modelFile.absolutePath != absolutePath) {
                        continue
                    }
                    Log.w("RecognizerDownload", "[$key] invalidateModel: files invalid \u2192 reset for re-download")
                    mode.setState(0)
                    mode.setCurrentSize(0L)
                    // The stored state is zeroed under a per-key name, so key en writes
                    // stt_dm_st_en, keeping the saved value in step with the in-memory reset.
                    PrefsStore.getInstance().setIntPref("stt_dm_st_$key", 0)
                    manager.activeDownloads.remove(key)
                    manager.startTimes.remove(key)
                    manager.padAttempts.remove(key)
                    manager.qiniuAttempts.remove(key)
                    val queue = manager.packOrder
                    // The contains check keeps a key from being queued twice when it is already
                    // waiting.
                    if (!queue.contains(key)) {
                        queue.add(key)
                    }
                    // The model file goes to the shared executor only after state and bookkeeping
                    // are cleared, and the retry check is scheduled after that, just before the
                    // loop exits.
                    CallbackConstants.executor.execute(com.google.firebase.sessions.e_2(modelFile, 2))
                    manager.scheduleRetryCheck()
                    break
                }
            }
            16 -> {
                val manager = first as SpeechConsumptionManager
                // Each list is cleared before it is refilled, so a lookup that throws leaves its
                // list empty; the query, possibly null, is passed unchanged to both lookups.
                val query = second as String?
                val database = manager.label as MainDatabase
                (manager.records as MutableList<Any?>).clear()
                (manager.records as MutableList<Any?>).addAll(database.speechRecognitionHistoryDao().findAll(query))
                val segments = manager.queue as MutableList<Any?>
                segments.clear()
                segments.addAll(database.speechRecognitionConsumptionDao().findAll(query))
            }
            else -> {
                val controller = first as MediaPlayerController
                val path = second as String
                try {
                    val mediaPlayer = controller.mediaPlayer
                    // MediaPlayer accepts setDataSource only in its idle state, so a player
                    // already marked ready is reset and flagged not ready before the new path is
                    // set.
                    if (controller.ready) {
                        mediaPlayer.reset()
                        controller.ready = false
                    }
                    controller.durationMs = kotlin.jvm.internal.i_2.L(path)
                    mediaPlayer.setDataSource(path)
                    // prepareAsync returns at once and ready is not set here; on any failure the
                    // exception is printed and loading is cleared.
                    mediaPlayer.prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                    controller.loading = false
                }
            }
        }
    }
}
