/*
 * Runs one of many unrelated deferred actions, chosen by an integer code, so a single Runnable
 * type can wrap work for adapters, ad SDKs, trackers, activities and recorder components. The
 * constructor stores the target object and the code. run then casts the target to the type that
 * code expects and calls into it. Codes 0 to 22 each have their own branch, and every other value
 * is handled as a JobSlot cleanup.
 */
package app.ads

import dramerex.if1
import ai.summary.api.AiSummary
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import androidx.activity.v_2
import app.adapter.PlaybackEventCollector
import app.adapters.NotificationBuilder
import app.audio.TaggedCallback
import app.dispatch.IdleMonitor
import app.dispatch.MonitoredHost
import kotlin.jvm.functions.Function0 as ResultSupplier
import app.media.NotificationHelper
import app.navigation.LaunchIntents
import app.recorder.source.AudioRecordingManager
import app.recorder.stt2.OfflineSttFragment
import app.session.JobSlot
import app.tasks.CountdownTask
import app.tracking.DatabaseLiveData
import app.tracking.ObservableBase
import app.tracking.WeakChangeObserver
import app.ui.result.ResultAdapter
import app.model.download.NetworkChangeCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.ironsource.B2
import com.ironsource.Ce
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.HomeActivity
import com.solvavan.superrecorder.activity.VoiceChangeActivity
import com.vungle.ads.internal.VungleInitializer
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity

class DispatchRunnable : Runnable {
    val target: Any
    /**
     * Picks the branch in run; the target must have the type that branch casts to, otherwise run
     * fails with ClassCastException.
     */
    val opCode: Int

    constructor(target: Any, opCode: Int) {
        this.target = target
        this.opCode = opCode
    }

    override fun run() {
        when (opCode) {
            0 -> (target as if1).b()
            1 -> v_2.a(target as v_2)
            2 -> run {
                // The 1028 event is sent first and listeners.release is called after it; the event
                // and its TaggedCallback share the same eventTime.
                val self = this@DispatchRunnable.target as PlaybackEventCollector
                val eventTime = self.currentEventTime()
                self.sendEvent(eventTime, 1028, TaggedCallback(eventTime, 2))
                self.listeners.release()
            }

            3 -> run {
                val self = target as IdleMonitor
                val dt = self.idleMillis;
                // 5 * 60 * 1000 = 300000 ms, which is five minutes; at or past that, the host is
                // flagged idleTimeout and the counter restarts at 0.
                if (dt >= 5 * 60 * 1000) {
                    (self.owner.host as MonitoredHost).idleTimeout = true;
                    self.idleMillis = 0;
                }
            }

            4 -> run {
                val self = target as CountdownTask
                // The whole check-and-decrement runs under self.lock and is skipped once the task
                // is cancelled. For example, pending 1 becomes 0 and complete is called, while
                // pending 0 becomes -1 and an IllegalStateException is stored as failure instead.
                // The inner synchronized on the same lock simply re-enters, since JVM monitors are
                // reentrant.
                synchronized(self.lock) {
                    if (!self.cancelled) {
                        self.pending--
                        val count = self.pending
                        if (count <= 0) {
                            if (count < 0) {
                                val cause = IllegalStateException()
                                synchronized(self.lock) {
                                    self.failure = cause
                                }

                            } else {
                                self.complete()
                            }
                        }
                    }
                }

            }

            5 -> run {
                val self = target as ObservableBase
                throw NullPointerException()
            }

            6 -> run {
                val exe = target as DatabaseLiveData
                // compareAndSet ensures the WeakChangeObserver is registered once per
                // DatabaseLiveData, even when several runs race.
                if (exe.observerRegistered.compareAndSet(false, true)) {
                    val tracker = exe.database.changeTracker
                    tracker.addObserver(WeakChangeObserver(tracker, exe.observer))
                }
                do {
                    var computed = false
                    // Only the thread that flips computing from false to true recomputes; any
                    // other thread leaves computed false and exits the loop at once.
                    if (exe.computing.compareAndSet(false, true)) {
                        try {
                            var value: Any? = null
                            // Recompute for as long as the data keeps being marked invalid
                            while (exe.invalid.compareAndSet(true, false)) {
                                try {
                                    value = (exe.computeFunction.call())
                                    computed = true
                                } catch (e: Exception) {
                                    // The original exception is kept as the cause, and the finally
                                    // block still resets computing, so a later run can compute
                                    // again.
                                    throw RuntimeException(
                                        "Exception while computing database live data.",
                                        e
                                    )
                                }
                            }
                            // publishValue receives the last value from the loop only if
                            // computeFunction ran at least once in this pass.
                            if (computed) {
                                exe.publishValue(value)
                            }
                        } finally {
                            exe.computing.set(false)
                        }
                    }
                } while (computed && exe.invalid.get())
            }

            7 -> run { com.applovin.impl.c2_2.D(target as com.applovin.impl.c2_2) }
            8 -> run { com.applovin.impl.f1_2.d(target as com.applovin.impl.f1_2) }
            9 -> run { com.applovin.impl.j0_2.m(target as com.applovin.impl.j0_2) }
            10 -> run { DefaultTokenRefresher.a(target as DefaultTokenRefresher) }
            11 -> run { B2.N(target as B2) }
            12 -> run { Ce.e(target as com.ironsource.te_2) }
            13 -> run { com.ironsource.n6_2.f(target as com.ironsource.n6_2) }
            14 -> run { NetworkChangeCallback.refreshNetworkState(target as NetworkChangeCallback) }
            15 -> run {
                // The supplier's result is discarded; only its side effects matter here.
                val supplier = target as ResultSupplier<*>
                val mainHandler: Handler = AiSummary.mainHandler
                supplier.invoke()
            }

            16 -> run { (target as HomeActivity).initRecorder() }
            17 -> run {
                val activity = target as VoiceChangeActivity
                val binding = activity.binding
                // Nothing is shown when the activity has no binding.
                if (binding != null) {
                    val text = activity.getString(2131951964)
                    binding.statusText.setText(text)
                }
            }

            18 -> ((target as OfflineSttFragment).sheetHolder.dialog as BottomSheetDialog).dismiss()
            19 -> run {
                val se = target as AudioRecordingManager
                // Everything is skipped while se.starting is true; otherwise i_2.G0 is called with
                // R.string.mc_recording whether or not notifications are enabled.
                if (!se.starting) {
                    if (NotificationHelper.isNotificationEnabled(App.appContext)) {
                        // The NotificationHelper is created once and kept in analyticsTracker for
                        // later runs.
                        if (se.analyticsTracker == null) {
                            se.analyticsTracker = NotificationHelper()
                        }
                        val helper = se.analyticsTracker!!
                        val context = App.appContext
                        val builder = NotificationBuilder(context, "srr_recorder")
                        builder.notification.icon = 2131231304
                        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, 2131755009))
                        builder.notification.`when` = System.currentTimeMillis()
                        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                        builder.priority = Notification.PRIORITY_MAX
                        val intent = LaunchIntents.instance.create(context)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Request code 2 identifies this PendingIntent. API 31 and later require a
                        // mutability flag, so FLAG_IMMUTABLE is used there and FLAG_UPDATE_CURRENT
                        // is used below it.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            2,
                            intent,
                            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        val title = context.getString(R.string.switch_to_mic_recorder)
                        val text = context.getString(R.string.mc_recording)
                        builder.contentTitle = NotificationBuilder.limitLength(title)
                        builder.contentText = NotificationBuilder.limitLength(text)
                        builder.contentIntent = pendingIntent
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false)
                        builder.fullScreenIntent = pendingIntent
                        builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true)
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                        val notification = builder.build()
                        helper.manager.notify(null, 2, notification)
                    }
                    kotlin.jvm.internal.i_2.G0(R.string.mc_recording)
                }
            }

            20 -> run { (target as ResultAdapter).refreshLastItems() }
            21 -> VungleInitializer.a(target as VungleInitializer)
            22 -> (target as YubiKeyPromptActivity).findViewById<android.widget.TextView>(com.yubico.yubikit.android.R.id.yubikit_prompt_help_text_view).setText(com.yubico.yubikit.android.R.string.yubikit_prompt_wait)
            else -> run {
                // Any opCode not matched above lands here: an active job is cancelled, and request
                // is cleared whether or not a job existed.
                val self = target as JobSlot
                val job = self.job
                if (job != null && job.isActive()) {
                    self.job!!.cancel()
                }
                self.request = null
            }
        }
    }
}
