/*
 * Adapts one object to many callback interfaces: each override casts target to the type it expects
 * and forwards to that object or to a static helper. Only onResult, apply and construct branch on
 * kind; the other overrides always cast target the same way. A delegate therefore works only
 * through the methods that match the type of its target, and any other call throws
 * ClassCastException.
 */
package app.adapters

import android.os.Bundle

import androidx.activity.result.ActivityResult

import com.applovin.impl.j5_2
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.ironsource.B
import com.ironsource.C
import com.ironsource.E
import com.ironsource.I
import com.ironsource.p6_2
import com.solvavan.superrecorder.activity.TrimAudioActivity
import com.solvavan.superrecorder.helper.data.Speaker
import com.solvavan.superrecorder.view.TextSeekBar

import app.audio.PlayerDefaults
import app.audio.WaveReader
import app.cloud.auth.CloudAuthSession
import app.dialog.TextSeekBarDialog
import app.ui.result.TextSeekFormatter
import app.function.Mapper
import app.launch.ViewCallback
import app.playback.PlaybackListener
import app.push2.ListenerEvent
import app.transcript.SpeakerViewModelBase
import app.dialog.ResultCallback

import java.lang.reflect.Constructor
import java.util.UUID

/**
 * target is the receiver that every override casts; kind picks the branch in onResult, apply and
 * construct.
 */
class SwitchingDelegate(@JvmField val target: Any?, val kind: Int) : 
    ListenerEvent, Mapper, AnalyticsEventLogger, ObjectConstructor<Any?>, E, com.nimbusds.jose.shaded.gson.internal.ObjectConstructor<Any?>, ResultCallback, ViewCallback, TextSeekFormatter {
    
    override fun onResult(res: Any?) {
        when (kind) {
            0 -> {
                val act = target as TrimAudioActivity
                // The !! throws if undoStack is null, and clearing it before onBackPressed means
                // the back press runs with no pending undo entries.
                act.undoStack!!.clear()
                act.onBackPressed()
            }
            else -> {
                val vm = target as SpeakerViewModelBase
                val name = res as String?
                if (name != null && name.trim { it <= ' ' }.isNotEmpty()) {
                    // A new speaker gets a random UUID and is inserted at index 0, so it is listed
                    // first.
                    vm.speakers.add(0, Speaker(UUID.randomUUID().toString(), name))
                    vm.notifySpeakersChanged()
                } else {
                    kotlin.jvm.internal.i_2.G0(2131951822)
                }
            }
        }
    }
    
    /**
     * Kind 2 treats target as b_2, and every other kind treats it as a Mapper.
     */
    override fun apply(a: Any?): Any? {
        when (kind) {
            2 -> {
                return b_2.A(target as b_2, a as j5_2)
            }
            else -> {
                return AppLovinNativeAdImpl.q(target as Mapper, a as j5_2)
            }
        }
    }
    
    override fun construct(): Any? {
        when (kind) {
            // With kind 5, every construction fails and target becomes the error message; other
            // kinds build reflectively from target as a Constructor.
            5 -> throw com.google.gson.JsonIOException(target as String)
            else -> return com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor.q(target as Constructor<*>)
        }
    }
    
    override fun a(c: C?, i: I?): B = p6_2.c(target as p6_2, c, i)
    
    override fun invoke(a: Any) {
        val wr = target as WaveReader
        val builder = a as PlaybackListener
        val defaultValue = PlayerDefaults.value
        builder.onValueChanged(wr.currentValue)
    }
    
    override fun onActivityResult(a: Any?) {
        val config = target as CloudAuthSession
        val result = a as ActivityResult
        config.onActivityResult(result.resultCode, result.data)
    }
    
    override fun formatValue(a: TextSeekBar?, b: Int): String {
        val sd = target as TextSeekBarDialog
        // Each step of b adds 0.25 to a base of 0.5, so b=2 gives 1.0 and "x1.0", and b=6 gives
        // "x2.0"; the value is also kept on the dialog.
        sd.progressValue = 0.5f + b / 4.0f
        return "x" + sd.progressValue
    }
    
    override fun logEvent(a: String?, b: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, a, b)
    }
}
