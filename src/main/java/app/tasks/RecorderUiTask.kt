package app.tasks

import app.recorder.stt.AbstractAudioRecorder

/**
 * Runnable posted by the recorder to its handler; kind picks the action.
 */
class RecorderUiTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // 23: a segment file was started (the first one, or a new one after a rollover), so
            // the listeners show the recorder as running.
            else -> (target as AbstractAudioRecorder).listener?.onRecordingStarted()
        }
    }
}
