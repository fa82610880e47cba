/*
 * Runs one of many deferred actions on a single target object, chosen by the integer kind fixed at
 * construction. run() casts target to the type that kind expects, so a mismatched pair fails with
 * ClassCastException only when the task runs. Many kinds just forward to a method on the target.
 * Others carry their own logic: releasing a reference count, registering a message observer,
 * leaving an audio-edit screen, queuing work while a lifecycle is CREATED, stopping a recorder
 * segment, and advancing an amplitude animation that reposts itself.
 */
package app.ads

import dramerex.dp0
import dramerex.l93
import android.content.Intent
import android.os.RemoteException
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.ironsource.P2
import com.ironsource.Wd
import com.solvavan.superrecorder.MainActivity
import com.solvavan.superrecorder.activity.BaseAudioEditActivity
import com.solvavan.superrecorder.activity.HomeActivity
import com.solvavan.superrecorder.activity.VoiceChangeActivity
import com.solvavan.superrecorder.view.AmplitudeView
import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.yubico.yubikit.android.R
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity
import app.dispatch.DispatchRunnable
import java.util.ArrayDeque
import kotlin.jvm.internal.i_2
import app.net.MessageCallback
import app.tracking.MessageDispatcher
import messaging.MessageObserver
import messaging.MessageService
import messaging.MessageTracker
import app.recorder.stt2.SttPanelFragment
import app.recording.RecordingController
import app.renderer.MainThreadTask
import stream.RefCounter
import app.recorder.stt.AbstractAudioRecorder
import app.recorder.stt.AudioRecorder
import task.DeleteRequest

class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as dp0).b()
            1 -> (target as l93).a()
            2 -> (target as DeleteRequest).handled = true
            3 -> {
                // The decremented count is written back before it is checked. Going from 1 to 0
                // fires onIdle once. Going from 0 to -1 leaves -1 stored and throws with the
                // message "-1".
                val counter = target as RefCounter
                val remaining = counter.activeCount - 1
                counter.activeCount = remaining
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw IllegalStateException(counter.activeCount.toString())
                    }
                    counter.idleCallback.onIdle()
                }
            }
            4 -> {
                val runnable = target as MessageDispatcher
                try {
                    if (false) {
                        throw RemoteException()
                    }
                    // Nothing happens when messagesList is null. Otherwise handlerStore is
                    // assigned before the observer check, so it stays set even if a null observer
                    // leads to a NullPointerException, which escapes because only RemoteException
                    // is caught.
                    val messagesList = runnable.messagesList as MessageService?
                    if (messagesList != null) {
                        runnable.handlerStore = messagesList.resolveKey(
                            runnable.pendingMessage as MessageCallback,
                            runnable.pendingList as String
                        )
                        val messageQueue =
                            runnable.mainThread as MessageTracker
                        val observer = runnable.messagesByKey as MessageObserver?
                        if (observer == null) {
                            i_2.D0("observer")
                            throw NullPointerException()
                        }
                        messageQueue.addObserver(observer)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            5 -> com.applovin.impl.sdk.l_2.i(target as com.applovin.impl.sdk.l_2)
            6 -> P2.g(target as P2)
            7 -> Wd.f(target as Wd)
            8 -> com.ironsource.jb_2.i(target as com.ironsource.jb_2)
            9 -> com.ironsource.v9.f(target as com.ironsource.v9)
            10 -> (target as WebView).destroy()
            11 -> (target as MainActivity).initMainScreen()
            12 -> {
                val audioEditActivity = target as BaseAudioEditActivity
                // The interstitial flag is cleared first. HomeActivity then opens on child index
                // 0, with rateFrom set to audioName or to "rate_player" when that is null, and
                // this screen finishes only after the launch call.
                audioEditActivity.interstitialShown = false
                val intent = Intent(
                    audioEditActivity,
                    HomeActivity::class.java
                )
                intent.putExtra("k_child_index", 0)
                intent.putExtra("rateFrom", audioEditActivity.audioName ?: "rate_player")
                audioEditActivity.startActivity(intent)
                audioEditActivity.finish()
            }
            13 -> (target as VoiceChangeActivity).pendingPlayback?.setValueText("91%")
            14 -> {
                val requestQueue = target as RecordingController
                val ansRequest = androidx.media3.ui.f_2(
                    requestQueue, 21
                )
                val audioProcessor = requestQueue.activity
                val lifecycle: Lifecycle = audioProcessor.lifecycle
                // The queue is created once and posted once with a DispatchRunnable. The 10 is
                // only an initial capacity, not a bound.
                if (requestQueue.pendingQueue == null) {
                    requestQueue.pendingQueue = ArrayDeque<Any>(10)
                    audioProcessor.runOnUiThread(DispatchRunnable(10, requestQueue, lifecycle))
                }
                // Run directly unless the lifecycle is still CREATED and the task could be queued.
                if ((lifecycle as LifecycleRegistry).currentState != Lifecycle.State.CREATED || !(requestQueue.pendingQueue as ArrayDeque<Any>).offer(ansRequest)) {
                    // ArrayDeque.offer returns true for any non-null element, so while the state
                    // is CREATED the task is always queued and this direct post happens only in
                    // other states.
                    audioProcessor.runOnUiThread(MainThreadTask(9, requestQueue, ansRequest))
                }
            }
            15 -> {
                val controller = target as SttPanelFragment
                // The session is marked stopped and ready only when i_2.t() holds and the session
                // exists with a nonzero maxSamples. If sttManager is null here, the !! throws.
                // refreshPanel runs in every case.
                if (i_2.t()) {
                    val speechSession = controller.sttManager!!.speechSession
                    if (speechSession != null && speechSession.maxSamples != 0) {
                        speechSession.sttStopped = true
                        speechSession.ready = true
                    }
                }
                controller.refreshPanel()
            }
            16 -> {
                val recorder = target as AbstractAudioRecorder
                // The flag is set before the try, so it stays true even if a later step throws.
                // Any failure, including the AudioRecorder cast, goes to notifyError with code 2
                // instead of propagating.
                recorder.segmentLimitReached = true
                try {
                    recorder.isPaused = false
                    recorder.handler.removeCallbacks(recorder.pollRunnable)
                    recorder.cachedDuration = recorder.getRecordedDuration()
                    (recorder as AudioRecorder).capturing = false
                    recorder.isStopping = false
                } catch (e2: Exception) {
                    recorder.notifyError(2, e2.message)
                }
            }
            17 -> {
                val view = target as AmplitudeView
                // Elapsed time is split into 150 ms ticks. At 460 ms the tick is 3, and the block
                // below runs once per new tick.
                val currentTimeMillis = System.currentTimeMillis() - view.startTime
                val tick = (currentTimeMillis / 150).toInt()
                if (view.tickIndex != tick) {
                    view.tickIndex = tick
                    val max =
                        if (view.energyCount <= 0) 0.0f else view.energySum.toFloat() / view.energyCount.toFloat()
                    val previous = view.smoothedAmplitude
                    view.smoothedAmplitude = androidx.fragment.app.y_2.a(max, previous, 0.6f, previous)
                    val ss = view.waveBuffer
                    // waveBuffer works as a ring: channelCount is the write index and wraps to 0
                    // on reaching sampleRate. Adding 0.5 rounds a non-negative amplitude, so 2.6
                    // stores 3.
                    val shorts = ss.samples
                    val index = ss.channelCount
                    ss.channelCount = index + 1
                    shorts[index] = (view.smoothedAmplitude + 0.5f).toInt().toShort()
                    if (ss.channelCount == ss.sampleRate) {
                        ss.channelCount = 0
                    }
                    view.energySum = 0
                    view.energyCount = 0
                    view.scrollOffset = view.stepWidth * tick
                }
                view.invalidate()
                // Scrolling follows the exact elapsed time rather than the tick: 460 ms at
                // stepWidth 4 scrolls to 12 (12.27 truncated). Reposting refreshTask every 30 ms
                // keeps the loop going.
                view.scrollTo((((currentTimeMillis * view.stepWidth) / 150.0f).toInt().toFloat()).toInt(), 0)
                view.refreshHandler.postDelayed(view.refreshTask, 30L)
            }
            18 -> com.vungle.ads.internal.executor.l_2.d(target as com.vungle.ads.internal.executor.l_2)
            19 -> MRAIDPresenter.c(target as MRAIDPresenter)
            else -> (target as YubiKeyPromptActivity).findViewById<TextView>(R.id.yubikit_prompt_help_text_view)
                .setText(R.string.yubikit_prompt_remove)
        }
    }
}
