/*
 * Adapts five callback interfaces, and each method casts first and second to a different pair, so
 * an instance only works for the callback that matches how it was built. It bridges a coroutine
 * Deferred to a CallbackToFutureAdapter future and applies a chosen microphone source in settings.
 * It also forwards consent-update failures and remote-config fetch results to static helpers.
 */
package app.adapter

import androidx.concurrent.futures.CallbackToFutureAdapter

import app.analytics.BqGateway as EventTracker

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.solvavan.superrecorder.activity.SettingActivity
import com.solvavan.superrecorder.helper.recorder.`RecordSourceAxis$Mic` as Mic

import app.concurrent.bridge.FutureCompletionCallback
import kotlinx.coroutines.Deferred
import app.push2.ListenerEvent
import androidx.media3.exoplayer.analytics.AnalyticsListener
import ui.choice.ChoiceItem
import ui.choice.ItemFilter

class ConsentAndMicHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ListenerEvent, CallbackToFutureAdapter.Resolver<Any?>, ConsentInformation.OnConsentInfoUpdateFailureListener, Continuation<Any?, Any?>,
    ItemFilter {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val deferred = first as Deferred<Any?>
        // invokeOnCompletion fires on success, failure or cancellation, and runs at once if the
        // Deferred is already done, so every outcome reaches FutureCompletionCallback.
        deferred.invokeOnCompletion(FutureCompletionCallback(completer, deferred))
        // CallbackToFutureAdapter uses the returned value only as a debug tag in the future's
        // toString.
        return second
    }

    override fun canSelect(option: ChoiceItem): Boolean {
        val activity = first as SettingActivity
        @Suppress("UNCHECKED_CAST")
        val mics = second as Array<Mic>
        // The click is logged before the index is used, so it is recorded even when the next line
        // throws.
        EventTracker.logUiClick("settings", "settings", "click_settings_entry", "mic_source", null, null)
        // option.selectedIndex must lie within mics, otherwise this throws.
        val source = mics[option.selectedIndex]
        val config = activity.sourceConfig
        // Without a sourceConfig the choice is ignored, but it is still reported as accepted.
        if (config != null) {
            activity.applyRecordSource(source, config.internal, activity.getRecordChannel())
        }
        return true
    }

    override fun invoke(o: Any) {
        o as AnalyticsListener
    }

    override fun onConsentInfoUpdateFailure(e: FormError) {
        // Hands both fields and the error to a_2.h unchanged.
        com.applovin.impl.privacy.cmp.a_2.h(
            first as com.applovin.impl.privacy.cmp.a_2?,
            second as com.applovin.impl.privacy.cmp.a_2.a_3?,
            e
        )
    }

    /**
     * Forwards the finished task to ConfigFetchHandler.e, with first as the handler and second as
     * a string map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? =
        ConfigFetchHandler.e(first as ConfigFetchHandler?, second as Map<String, String>?, task)
}
