/*
 * Reconciles a recording's stored duration with a value derived from its path, then adds the file
 * to external audio media if it is not there yet. A derived value of 0 keeps stateLength; any
 * other value that differs is written to the item and reported through notifyItemChanged with 3.
 */
package app.audio4

import android.provider.MediaStore
import app.adapters.MediaUtils
import app.audio2.AudioRecordItem
import app.net.MainThread
import com.solvavan.superrecorder.App

class AudioDurationTask(val `audioManager`: AudioManager2, val `statePath`: String, val `stateLength`: Long, val `enqueuedAt`: AudioRecordItem) : () -> Any? {
    override fun invoke(): Any? {
        val `thisAudioManager` = `audioManager`
        val isPlaying = statePath
        val `progressSection` = kotlin.jvm.internal.i_2.L(isPlaying)
        val allSections = stateLength
        var durationMs = `progressSection`
        if (`progressSection` == 0L) {
            durationMs = allSections
        }
        if (durationMs != allSections) {
            enqueuedAt.audio.setDuration(durationMs)
            MainThread.notifyItemChanged(`thisAudioManager`, 3, enqueuedAt)
        }
        val existingId = MediaUtils.getMediaIdByPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, isPlaying)
        // -1 means no media row matched the path; the insert passes the duration truncated to Int.
        if (existingId == -1L) {
            MediaUtils.insertAudioFile(App.appContext, isPlaying, durationMs.toInt())
        }
        return null
    }
}
