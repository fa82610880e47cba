package app.audio

import androidx.activity.result.ActivityResultCallback
import app.media.ActivityResultObserver
import app.net.MainThread
import app.seekbar.SeekListener
import app.ui2.AudioEditTask
import audio.editor.ProgressListener
import com.solvavan.superrecorder.activity.VoiceChangeActivity

/**
 * One listener for several hosts, picked by kind:
 * 10, 11: FFmpeg progress of an AudioEditTask (mix, volume), shown on the main thread;
 * 13: seeks of the voice change screen's range view;
 * 14: the notification permission result of an ActivityResultObserver.
 */
class ForwardingListener(private val target: Any, private val kind: Int) :
    ProgressListener, SeekListener, ActivityResultCallback<Boolean> {

    override fun onProgress(percentage: Int) {
        when (kind) {
            10, 11 -> {
                val task = target as AudioEditTask
                MainThread.getHandler().post { task.updateProgress(percentage) }
            }
        }
    }

    /** Only the final position of a drag seeks; the playing state is kept. */
    override fun onSeekTo(progress: Long, tracking: Boolean) {
        when (kind) {
            13 -> {
                if (tracking) {
                    return
                }
                val controller = (target as VoiceChangeActivity).audioPlayer!!.player
                controller.seek(progress, controller.isPlaying())
            }
        }
    }

    /** Hands the permission result to the callback waiting for it, once. */
    override fun onActivityResult(result: Boolean) {
        when (kind) {
            14 -> {
                val observer = target as ActivityResultObserver
                val callback = observer.callbackHolder
                observer.callbackHolder = null
                callback?.invoke(result)
            }
        }
    }
}
