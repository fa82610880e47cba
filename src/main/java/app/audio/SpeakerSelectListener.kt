package app.audio

import app.audio4.ProgressListener
import app.ui2.TrimAudioTask
import com.solvavan.superrecorder.activity.VoiceChangeActivity

/**
 * Hears an index, picked by kind:
 * 7: the cut progress (percent) of a TrimAudioTask, shown in its loading dialog;
 * 8: the speaker tapped on the voice change screen; its pitch goes to the slider.
 */
class SpeakerSelectListener(private val target: Any, private val kind: Int) : ProgressListener {
    override fun onProgress(index: Int) {
        when (kind) {
            7 -> {
                // Values of 100 and above are not shown, like the other export dialogs.
                if (index < 100) {
                    (target as TrimAudioTask).activity.loadingDialog?.setValueText("$index%")
                }
            }
            8 -> (target as VoiceChangeActivity).updateSpeakerUi()
        }
    }
}
