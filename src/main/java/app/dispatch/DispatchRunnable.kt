/*
 * Defers one of many small actions behind a single Runnable. The constructor stores an integer
 * kind and two untyped arguments. run() picks a branch by kind, casts the arguments to what that
 * branch needs and calls its target. Most branches only forward to a library method. A few do
 * their own work: reporting a player error to analytics, registering a lifecycle observer, placing
 * a press indicator on a view overlay, or holding an NFC connection until the tag goes away.
 * Nothing is checked at construction, so wrong argument types only show up as a ClassCastException
 * when run() executes.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.nfc.tech.IsoDep
import android.view.View
import com.applovin.impl.q7_2
import com.applovin.impl.v2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.ironsource.jb_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.rh_2
import com.ironsource.y5_2
import com.solvavan.superrecorder.activity.MixAudioActivity
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity
import com.unity3d.mediation.LevelPlayAdInfo
import analytics.AnalyticsCollector
import analytics.ErrorEvent
import app.task3.RecordTask as Event
import app.onlinetask.AbstractTaskQueue as EventHandler
import app.ui.result.PressIndicatorDrawable
import player.PlayerListener
import app.recording.LifecycleDestroyObserver
import app.recording.RecordingController
import java.io.IOException

/**
 * Each kind expects its own pair of argument types, and arguments that do not match the chosen
 * branch fail at run time, not here.
 */
public class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = first as EventDispatcher
                val error = second as Exception?
                val listener = dispatcher.listener as PlayerListener
                val collector = listener.player.analyticsCollector as AnalyticsCollector
                // For kind 0 the event time is taken when the task executes rather than when it is
                // created, and the reported exception may be null.
                val eventTime = collector.generateEventTime()
                collector.sendEvent(eventTime, 1014, ErrorEvent(eventTime, error, 0))
            }
            1 -> com.applovin.impl.mediation.h_2.n(first as com.applovin.impl.mediation.h_2?, second as Activity?)
            2 -> q7_2.c(first as Context?, second as String?)
            3 -> v2_2.l(first as AppLovinAdClickListener?, second as AppLovinAd?)
            4 -> CrashlyticsCore.c(first as CrashlyticsCore?, second as Throwable?)
            5 -> jb_2.k(first as jb_2?, second as LevelPlayAdInfo?)
            6 -> LevelPlayNativeAd.e(first as LevelPlayNativeAd?, second as AdInfo?)
            7 -> com.ironsource.sdk.controller.v_2.s_2.k(
                first as com.ironsource.sdk.controller.v_2.s_2?,
                second as String?
            )
            8 -> (first as EventHandler).startTask(second as Event?)
            9 -> {
                val activity = first as MixAudioActivity
                val path = second as String
                val duration = kotlin.jvm.internal.i_2.L(path)
                activity.runOnUiThread(rh_2(1, duration, activity))
            }
            10 -> {
                val controller = first as RecordingController
                val lifecycle = second as androidx.lifecycle.Lifecycle?
                try {
                    // A null lifecycle makes the !! throw, and the catch below only prints it, so
                    // no observer is registered and nothing reaches the caller.
                    lifecycle!!.addObserver(LifecycleDestroyObserver(controller))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            11 -> {
                val indicator = first as PressIndicatorDrawable
                val view = second as View
                // Gravity.END
                if (indicator.gravity == 8388613) {
                    // Only END gravity moves the center horizontally, inset by pressSize from the
                    // side this test picks: for a view 200 wide and pressSize 24, centerX is 24
                    // when the test is true and 176 when it is false.
                    if (kotlin.jvm.internal.i_2.h0(view.context)) {
                        indicator.centerX = indicator.pressSize
                    } else {
                        indicator.centerX = view.width - indicator.pressSize
                    }
                }
                // The vertical center is set for every gravity; a view 100 high with strokeWidth 2
                // gives 48.
                indicator.centerY = view.height / 2 - indicator.strokeWidth
                view.overlay.add(indicator)
            }
            12 -> InlineStoreActivity.b(first as Map<String, Any>?, second as y5_2?)
            // Runs the task with the captured context current (AbstractJsonWriter.wrap).
            18 -> snapshot.ContextSnapshotOps.attach(first as snapshot.ContextSnapshot).use { (second as Runnable).run() }
            else -> {
                // Every kind without its own branch ends here: the thread blocks, polling every
                // 250 ms, until the tag connection reports it is no longer connected, and then the
                // callback runs.
                val device = first as com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice
                try {
                    val dep = IsoDep.get(device.tag)
                    dep.connect()
                    while (dep.isConnected) {
                        Thread.sleep(250L)
                    }
                } catch (e: SecurityException) {
                    // Tag lost or not accessible; run the callback anyway.
                } catch (e: InterruptedException) {
                } catch (e: IOException) {
                }
                (second as Runnable).run()
            }
        }
    }
}
