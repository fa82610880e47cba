package stt

import app.dialog.ResultCallback
import app.transcript.TranscriptViewModel
import com.solvavan.superrecorder.helper.data.Speaker
import com.solvavan.superrecorder.helper.stt.bean.ResultData

/**
 * Result of the speaker picker for one transcript result: the picked speaker's id becomes the
 * result's speaker.
 */
class SpeakerPickedAction(
    @JvmField val viewModel: TranscriptViewModel,
    @JvmField val resultData: ResultData
) : ResultCallback {
    override fun onResult(obj: Any?) {
        val speaker = obj as Speaker? ?: return
        viewModel.setResultSpeakerId(resultData, speaker.id)
    }
}
