/*
 * Runs one of several small jobs picked by an integer id, and each id fixes the types that target
 * and payload must have. Id 0 updates a DeleteRequest from a new seek map and then either notifies
 * its listener or finishes preparing. Ids 1 to 10 pass the pair to a static method of an SDK
 * class. Ids 11 and 12 delete speech history records. Any other id can show at most one of two
 * things per call: the prompt governed by "pro_times" or a feature list dialog.
 */
package app.task

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import android.widget.ImageView
import app.adapter2.MainActivityPresenter
import app.ads2.ConsentManager
import app.ads2.RemoteConfig
import app.audio4.SpeechConsumptionManager
import app.core2.OnlineSttManager
import app.dialog.BaseDialog
import app.dialog.FeatureListDialog
import app.media.PrefsStore
import app.media.ProExpiredCallback
import app.recorder.source.AudioRecordingManager
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p8_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.c3_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.controller.v_2
import com.ironsource.za_2
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory
import com.solvavan.superrecorder.dao.data.SpeechRecognitionHistory
import com.solvavan.superrecorder.helper.MainDatabase
import com.unity3d.ironsourceads.banner.BannerAdView
import com.unity3d.mediation.LevelPlayAdInfo
import androidx.media3.extractor.SeekMap as MediaSourceInfo
import androidx.media3.extractor.SeekMap.Unseekable as UnsetDurationTimeline

/**
 * target and payload are untyped and run casts them for each taskId, so a mismatched pair throws
 * ClassCastException when the task runs, not when it is built.
 */
class TaskRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {
    @Override
    override fun run() {
        when (taskId) {
            /*0*/ 0 -> {
                val handler: DeleteRequest = target as DeleteRequest
                val newEnding: MediaSourceInfo = payload as MediaSourceInfo
                // Once sourceInfo is non-null, the incoming seek map is not kept as the timeline;
                // only its duration and seekability are used below.
                handler.timeline = if (handler.sourceInfo == null) newEnding else UnsetDurationTimeline(-9223372036854775807L)
                handler.durationUs = newEnding.getDurationUs()
                // Example: a non-dynamic handler given a duration of -9223372036854775807 gets
                // unsetDuration true and state 7, while any other duration, or a dynamic handler,
                // gives false and state 1.
                handler.unsetDuration = (!handler.isDynamic && newEnding.getDurationUs() == -9223372036854775807L)
                handler.state = if (handler.unsetDuration) 7 else 1
                // Before started, the values are only stored and finishPrepare runs; after it, the
                // listener gets them directly.
                if (handler.started) {
                    handler.listener.notifyTimeline(
                        handler.durationUs,
                        newEnding.isSeekable,
                        handler.unsetDuration
                    )
                } else {
                    handler.finishPrepare()
                }
                return
            }
            /*1*/ 1 -> {
                // Ids 1 to 10 only forward the pair to a static method; the casts state which
                // types each id expects.
                MaxFullscreenAdImpl.r(target as MaxFullscreenAdImpl, payload as String)
                return
            }
            /*2*/ 2 -> {
                p8_2.e(target as WebView, payload as String)
                return
            }
            /*3*/ 3 -> {
                ImageViewUtils.b(target as Uri, payload as ImageView)
                return
            }
            /*4*/ 4 -> {
                v0_2.e(target as v0_2, payload as Activity)
                return
            }
            /*5*/ 5 -> {
                CrashlyticsCore.i(target as CrashlyticsCore, payload as String)
                return
            }
            /*6*/ 6 -> {
                FirebaseMessaging.c(target as FirebaseMessaging, payload as TaskCompletionSource<*>)
                return
            }
            /*7*/ 7 -> {
                c3_2.c(target as BannerAdView, payload as c3_2)
                return
            }
            /*8*/ 8 -> {
                LevelPlayNativeAd.b(target as LevelPlayNativeAd, payload as IronSourceError)
                return
            }
            /*9*/ 9 -> {
                v_2.s_2.b(target as v_2.s_2, payload as String)
                return
            }
            /*10*/ 10 -> {
                za_2.o(target as LevelPlayAdInfo, payload as za_2)
                return
            }
            /*11*/ 11 -> {
                val manager = target as SpeechConsumptionManager
                val list = payload as List<SpeechRecognitionHistory>
                // Ids come from the payload list itself, so the database delete covers every entry
                // passed even if records did not hold it, and an empty list passes an empty array.
                val ids = ArrayList<Int>()
                for (history in list) {
                    ids.add(history.id)
                }
                (manager.records as MutableList<SpeechRecognitionHistory>).removeAll(list)
                val integers: Array<Int> = ids.toTypedArray()
                (manager.label as MainDatabase).speechRecognitionHistoryDao().delete(integers)
                return
            }
            /*12*/ 12 -> {
                val manager = target as OnlineSttManager
                val history = payload as SpeechOnlineHistory
                // Unlike id 11, only the database row is removed here; no in-memory list is
                // updated.
                manager.historyDao.delete(history)
                return
            }
            else -> {
                // Reached for every id outside 0 to 12, including negatives.
                val presenter = target as MainActivityPresenter
                val activity = payload as Activity
                // Nothing is shown while the recording engine runs or once the activity is
                // finishing or destroyed.
                if (!AudioRecordingManager.getInstance().isEngineRunning() &&
                    !activity.isDestroyed && !activity.isFinishing
                ) {
                    // "pro_times" holds "<max prompts>,<min days between prompts>"; -1 means no limit
                    run proPrompt@{
                        // The prompt is considered only after open_app_times exceeds 1; any failed
                        // check leaves the run block and falls through to the feature list below.
                        if (PrefsStore.getInstance().prefs.getInt("open_app_times", 0) > 1) {
                            val consent = ConsentManager.instance
                            val prefs = consent.prefs
                            if (!kotlin.jvm.internal.i_2.t()) {
                                val proTimes: String? =
                                    (androidx.localbroadcastmanager.content.b_2.b().b as RemoteConfig)
                                        .getString("pro_times")
                                if (!TextUtils.isEmpty(proTimes)) {
                                    // Trailing empty pieces are dropped, so "3,2," still gives two
                                    // parts, while "3" or "3,2,1" skips the prompt.
                                    val parts = proTimes!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                    if (parts.size == 2) {
                                        try {
                                            val parsedMax = Integer.parseInt(parts[0])
                                            // A non-numeric part throws NumberFormatException,
                                            // which is caught below and skips the prompt.
                                            val maxTimes = if (parsedMax == -1) Int.MAX_VALUE else parsedMax
                                            if (prefs.getInt("pro_pop_times", 0) >= maxTimes) {
                                                return@proPrompt
                                            }
                                            val intervalDays = Integer.parseInt(parts[1])
                                            val lastTime = prefs.getLong("pro_pop_time", 0L)
                                            // Example: "3,2" shows the prompt only while
                                            // pro_pop_times is below 3 and more than 172800000 ms
                                            // have passed since pro_pop_time; with no stored time
                                            // the reference is 0, so the interval never holds back
                                            // the first prompt.
                                            if (System.currentTimeMillis() - lastTime <= intervalDays * 86400 * 1000L) {
                                                return@proPrompt
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            return@proPrompt
                                        }
                                        kotlin.jvm.internal.i_2.F0(activity, "myFiles", "openApp")
                                        val updatePrefs = consent.prefs
                                        val editor = updatePrefs.edit()
                                        // The counter is read again and raised by one, and the
                                        // time is set to now, so both limits above apply on the
                                        // next call.
                                        val popTimes = updatePrefs.getInt("pro_pop_times", 0)
                                        editor.putLong("pro_pop_time", System.currentTimeMillis())
                                            .putInt("pro_pop_times", popTimes + 1)
                                        editor.apply()
                                        // Returning from run here means the feature list dialog is
                                        // never shown in the same call as the prompt.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    if (!kotlin.jvm.internal.i_2.t()) {
                        val store = PrefsStore.getInstance()
                        var rate: Int =
                            AudioRecordingManager.getInstance().bufferWriter.getSampleRateConfig().get(0)
                        // Returns unless at least one setting is active: a first sample rate
                        // config value of 128000 or 96000, a nonzero sound_touch_index, or an
                        // enabled current audioBuffer mode.
                        if (rate != 128000 && rate != 96000 && store.prefs.getInt("sound_touch_index", 0) == 0 &&
                            !AudioRecordingManager.getInstance().audioBuffer.let { it.getMode(it.currentMode) }.enabled
                        ) {
                            return
                        }
                        // Capacity 9 fits the full list; when App.isGooglePlay is false, ads_free
                        // is left out and 8 items remain.
                        val items: MutableList<String?> = ArrayList(9)
                        items.add(App.appContext.getString(R.string.noise_reduce))
                        items.add(App.appContext.getString(R.string.equalizer))
                        items.add(App.appContext.getString(R.string.tone))
                        items.add(App.appContext.getString(R.string.speech_enhance))
                        items.add(App.appContext.getString(R.string.auto_gain))
                        items.add(App.appContext.getString(R.string.record_max_time_label))
                        if (App.isGooglePlay) {
                            items.add(App.appContext.getString(R.string.ads_free))
                        }
                        items.add(App.appContext.getString(R.string.all_pro_features))
                        items.add(App.appContext.getString(R.string.cancel))
                        // The cast holds because items was created as an ArrayList.
                        val dialog: BaseDialog = FeatureListDialog(activity, items as ArrayList<String>)
                        dialog.callback = ProExpiredCallback(activity)
                        dialog.show()
                    }
                }
                return
            }
        }
    }
}
