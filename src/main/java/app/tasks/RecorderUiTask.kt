package app.tasks

import app.recorder.source.AudioRecordingManager
import app.recorder.stt.AbstractAudioRecorder

/**
 * Runnable posted by the recorder to its handler; kind picks the action.
 */
class RecorderUiTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // 23: a segment file was started (the first one, or a new one after a rollover): the
            // take's speech session places its results on the segments (SpeechSession.onResult writes
            // them to the segment's transcript), and the listeners show the recorder as running.
            else -> {
                val recorder = target as AbstractAudioRecorder
                val session = AudioRecordingManager.getInstance().speechSession
                val segment = recorder.currentSegment
                if (session != null && session.recorder === recorder && segment != null) {
                    if (session.firstSegment == null) session.firstSegment = segment
                    session.lastSegment = segment
                    session.pendingSegments = ArrayList<Any?>(recorder.segments ?: listOf(segment))
                }
                recorder.listener?.onRecordingStarted()
            }
        }
    }
}
