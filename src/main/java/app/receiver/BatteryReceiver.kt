package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.audio.DispatchTask
import app.common.CallbackHolder
import app.recorder.source.AudioRecordingManager
import app.recording.RecordingController

/**
 * Receiver registered while recording; kind picks the target. Kind 1: a RecordingController,
 * which hears the battery level (low battery pauses, 1% finishes; see DispatchTask kind 1) and an
 * outgoing call (pauses when "pause_on_call" is set).
 */
class BatteryReceiver(@JvmField val target: Any, @JvmField val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            else -> {
                val controller = target as RecordingController
                if (intent.action == Intent.ACTION_NEW_OUTGOING_CALL) {
                    val manager = controller.recorderManager
                    if (AudioRecordingManager.isPauseOnCall() && manager.isActivelyRecording()) {
                        manager.pauseRecording()
                    }
                    return
                }
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                if (level < 0 || scale <= 0) return
                DispatchTask(level * 100 / scale, 1, CallbackHolder(controller)).run()
            }
        }
    }
}
