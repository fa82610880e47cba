package com.ironsource

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.media3.common.audio.AudioProcessor
import app.audio4.AudioManager2
import app.util2.AppUtils
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.VoiceChangeActivity
import kotlin.jvm.internal.i_2

/**
 * Not an ironSource class: the voice change screen's save worker of this app's shrunk build that
 * kept the name. Off the main thread it writes the changed voice of the source to a new file named
 * [name] (same extension as the source), per speaker in speaker mode; then, on the main thread, it
 * closes the progress dialog and adds the new recording, as the other edit screens do.
 */
class sh_2(private val activity: VoiceChangeActivity, private val name: String, private val startTime: Long) : Runnable {
    override fun run() {
        val source = activity.sourcePath
        var result: String? = null
        if (source != null) {
            val output = AppUtils.md5(name, AppUtils.getExtensionWithDot(source) ?: ".mp3")
            try {
                result = if (activity.speakerMode) activity.convertAudioWithFallback(source, output)
                else activity.convertAudio(source, output)
            } catch (e: AudioProcessor.UnhandledAudioFormatException) {
                e.printStackTrace()
            }
        }
        Log.d("VoiceChange", "save took " + (SystemClock.uptimeMillis() - startTime) + " ms")
        val saved = result
        activity.mainHandler.post {
            if (activity.isFinishing || activity.isDestroyed) return@post
            activity.dismissDialogSafely(activity.pendingPlayback?.dialog)
            if (TextUtils.isEmpty(saved)) {
                i_2.G0(R.string.save_failed)
                return@post
            }
            activity.convertedPath = saved
            // Markers and text timestamps follow the new length of the changed audio.
            activity.scaleTimestamps()
            i_2.G0(R.string.save_success)
            AudioManager2.getInstance().addRecording(
                saved!!, null, activity.points, activity.pointIndex, activity.textPath,
                activity.typeOneItems, activity.typeTwoItems
            )
            activity.setResult(Activity.RESULT_OK)
            activity.setAudioName("VoiceChangeActivity")
        }
    }
}
