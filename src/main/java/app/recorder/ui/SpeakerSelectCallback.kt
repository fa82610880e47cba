/*
 * Opens the speaker picker for a transcript result. It finds the speaker whose id equals the
 * result's text, builds a SpeakerPickerDialog preselected on that speaker, and attaches
 * SpeakerPickedAction so the choice is applied through the view model to that result.
 */
package app.recorder.ui

import com.solvavan.superrecorder.helper.data.Speaker
import com.solvavan.superrecorder.helper.stt.bean.ResultData

import stt.SpeakerPickedAction

import app.dialog.ResultCallback
import dialog.SpeakerPickerDialog

class SpeakerSelectCallback(val fragment: FileSttFragment) : ResultCallback {
    override fun onResult(result: Any?) {
        val resultData = result as ResultData
        val speakers = fragment.speakerViewModel!!.speakers
        val currentId = resultData.text
        var currentSpeaker: Speaker? = null
        // A null text, or an id with no matching speaker, leaves the selection null.
        if (currentId != null) {
            for (speaker in speakers) {
                if (currentId == (speaker as Speaker).id) {
                    currentSpeaker = speaker
                    break
                }
            }
        }
        if (fragment.activity != null) {
            val viewModel = fragment.speakerViewModel!!
            val activity = fragment.requireActivity()
            val pickerDialog = SpeakerPickerDialog(activity, currentSpeaker, viewModel)
            pickerDialog.listener = SpeakerPickedAction(viewModel, resultData)
            val dialog = pickerDialog.dialog
            // The dialog is shown only when it exists and is not already showing. The adapter
            // redraws all rows only when its selection actually changes.
            if (dialog != null && !dialog.isShowing) {
                pickerDialog.selected = currentSpeaker
                val adapter = pickerDialog.adapter
                if (adapter.selectedSpeaker !== currentSpeaker) {
                    adapter.selectedSpeaker = currentSpeaker
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
                dialog.show()
            }
        }
    }
}
