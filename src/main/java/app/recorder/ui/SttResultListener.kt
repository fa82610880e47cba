/*
 * Connects the transcript list's user actions to an AbstractSttFragment. Tapping a result seeks
 * the player to its start. Selecting a range, only for fragments reporting isOnlineStt, does one
 * of four things: resumes a pending job, calls i_2.F0 with a continue label, defers to the rate
 * tip, or queues recognition of the selected span.
 */
package app.recorder.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import java.util.ArrayList
import app.ui.result.ResultActionCallback
import app.core2.SttConfig
import app.core2.SttHolder
import app.core2.RecognizerManager

class SttResultListener(
    @JvmField val fragment: AbstractSttFragment,
    activity: FragmentActivity
) : ResultActionCallback {
    @JvmField
    val activity: Activity = activity

    override fun onAction(result: ResultData) {
        fragment.player.seek(result.startMs.toLong(), true)
    }

    override fun isAllowed(): Boolean = !fragment.isUploadEnabled()
    /**
     * Returns true only once a recognizer is found; every other path, including a resumed job,
     * returns false.
     */
    override fun validateSelection(
        list: ArrayList<*>,
        selection: ResultData
    ): Boolean {
        val fragment = this.fragment
        if (fragment.isOnlineStt()) {
            val audio = fragment.audio
            val hasPending = if (audio == null) {
                false
            } else {
                androidx.datastore.preferences.protobuf.h_2.v(fragment.getSttType(), audio.audio.id.toString())
            }
            if (hasPending) {
                if (kotlin.jvm.internal.i_2.t()) {
                    fragment.resumeRecognition()
                } else {
                    kotlin.jvm.internal.i_2.F0(activity, "player", "fileSTT_continue")
                }
                return false
            }

            val tracks = fragment.sttViewModel?.allItems
            // When i_2.t() is false and e3_2.t gives at most 999 for the current items, i_2.F0
            // runs instead of recognition.
            if (!kotlin.jvm.internal.i_2.t() && androidx.datastore.preferences.protobuf.e3_2.t(tracks) <= 999) {
                kotlin.jvm.internal.i_2.F0(activity, "player", "fileSTT_continue")
            } else if (!fragment.shouldShowRateTip()) {
                val config2 = fragment.sttConfig
                val model = RecognizerManager.getInstance().getRecognizer(fragment.getSttType(), config2)
                if (model != null) {
                    // Example: with i_2.t() false, a selection from 10 000 to 90 000 and a value
                    // of 30 000 from e3_2.t(list) ends at 40 000.
                    val duration = androidx.datastore.preferences.protobuf.e3_2.t(list)
                    // Without VIP the range is capped at the already recognized length
                    val durationMs =
                        if (kotlin.jvm.internal.i_2.t()) selection.endMs else Math.min(selection.endMs, selection.startMs + duration)
                    val holder = SttHolder.instance
                    val segments = fragment.sttViewModel!!.allItems
                    val audioId = fragment.audio.audio.id.toString()
                    val path = fragment.audio.audio.path
                    val start = selection.startMs
                    val type = fragment.getSttType()
                    val engine = holder.recognitionTasks.get(type)
                    // The current items are cached under the type and audio key before the engine
                    // receives the span. With no engine for the type nothing is queued, yet true
                    // is still returned.
                    if (engine != null) {
                        holder.resultCache.put(holder.buildKey(type, audioId), segments)
                        engine.enqueue(audioId, path, start, durationMs, model)
                    }
                    return true
                }
                kotlin.jvm.internal.i_2.H0(
                    kotlin.jvm.internal.i_2.z(
                        2131952505,
                        config2!!.model.title
                    )
                )
            }
        }
        return false
    }
}
