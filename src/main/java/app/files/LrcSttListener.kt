/*
 * Reacts to taps on lines of the lyric view. A tap seeks the export task to the start of that
 * segment, and every selection is accepted.
 */
package app.files

import app.transcript.TranscriptViewModel2
import app.ui.result.ResultActionCallback
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import java.util.ArrayList

class LrcSttListener(val viewModel: TranscriptViewModel2) : ResultActionCallback {
    override fun onAction(data: ResultData) {
        // Nothing happens when the view model has no export task.
        viewModel.exportTask?.seek(data.sliceStart.toLong(), true)
    }

    override fun validateSelection(list: ArrayList<*>?, data: ResultData?): Boolean = true
}
