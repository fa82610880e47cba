/*
 * Extracts audio from a video path on a background thread for a VideoToAudioActivity, then reports
 * back on the UI thread. doInBackground creates an AudioEditor for the source and the activity's
 * outputPath, attaches a UiEventForwarder for progress, and extracts the activity's start-to-end
 * range. onPostExecute closes the progress dialog; on a non-empty result it registers the new
 * recording and sets RESULT_OK. The editor is kept in the public converter field while the task
 * exists.
 */
package app.ui2

import android.app.Activity
import android.os.AsyncTask
import android.text.TextUtils
import app.ads.UiEventForwarder
import app.audio4.AudioEditor
import app.audio4.AudioManager2
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.VideoToAudioActivity
import kotlin.jvm.internal.i_2

class VideoToAudioTask(@JvmField val activity: VideoToAudioActivity) : AsyncTask<Any?, Any?, Any?>() {
    @JvmField
    var converter: AudioEditor? = null
    private var sourcePath: String? = null
    private val segmentCount = 1

    override fun doInBackground(vararg params: Any?): Any? {
        // The first parameter must be the source path String. It is kept so onPostExecute can
        // choose the failure message.
        sourcePath = params[0] as String
        converter = AudioEditor.create(params[0] as String, activity.outputPath)
        val converter = converter
        val listener = UiEventForwarder(this)
        // The cancel flag is cleared and the callback attached before extractAudio runs, so
        // progress from this run reaches the forwarder.
        converter!!.cancelRequested = false
        converter.progressCallback = listener
        // Range bounds are kept in milliseconds; the editor expects seconds
        return converter.extractAudio(
            params[0] as String,
            activity.outputPath,
            activity.startMs / 1000.0f,
            activity.endMs / 1000.0f
        )
    }

    override fun onCancelled(result: Any?) {
        super.onCancelled(result as String?)
    }

    override fun onPostExecute(result: Any?) {
        val result4 = result as String?
        if (!isCancelled) {
            activity.dismissDialogSafely(activity.progressDialog!!.dialog)
            // A null or empty result counts as failure.
            if (!TextUtils.isEmpty(result4)) {
                i_2.G0(R.string.extract_success)
                AudioManager2.getInstance().addRecording(
                    activity.outputPath!!,
                    null as String?,
                    activity.points,
                    activity.pointIndex,
                    activity.textPath,
                    activity.typeOneItems,
                    activity.typeTwoItems
                )
                activity.setResult(Activity.RESULT_OK)
                activity.setAudioName("VideoToAudioActivity")
            } else {
                // On failure the message depends on i_2.p for the source path: audio_invalid_tip
                // when it returns false, and extract_error otherwise.
                if (!i_2.p(sourcePath)) {
                    i_2.G0(R.string.audio_invalid_tip)
                } else {
                    i_2.G0(R.string.extract_error)
                }
            }
        }
    }

    override fun onProgressUpdate(vararg values: Any?) {
        val result = values as Array<Int?>
        // The counter text, such as the extract_ing string followed by "(2/3)", is set only when
        // segmentCount is above 1.
        if (segmentCount as Int > 1) {
            val sb = StringBuilder()
            sb.append(activity.getString(R.string.extract_ing))
            sb.append("(")
            sb.append(result.get(0) as Int?)
            sb.append("/")
            sb.append(segmentCount as Int?)
            sb.append(")")
            activity.progressDialog!!.setMessage(sb.toString())
            activity.progressDialog!!.setValueText("")
        }
    }

    companion object { const val INITIAL_STEP = 0 }
}
