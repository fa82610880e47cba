/*
 * LiveData observer that chooses its branch from kind and casts target and value to that branch's
 * types. Kind 0 fills a SpeakerAdapter's selection from the first list it receives. Kind 1 hands
 * result data to an AbstractSttFragment and updates the share button when the fragment's activity
 * is an AudioPlayActivity. Every other kind sets a TranscriptViewModel's mode and status from a
 * prompt string.
 */
package app.dialog

import androidx.lifecycle.Observer
import app.recorder.ui.AbstractSttFragment
import app.transcript.TranscriptViewModel

class SwitchObserver(@JvmField val target: Any?, @JvmField val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
            val adapter = target as SpeakerAdapter
            val mutableList = value as List<*>
            // Only the first emission fills selectedSpeakers. Later emissions are ignored while
            // the list is non-null.
            if (adapter.selectedSpeakers == null) {
                adapter.selectedSpeakers = ArrayList<Any?>()
                mutableList.toMutableList()?.let {
                    adapter.selectedSpeakers!!.addAll(it)
                    // Every row is marked changed so that each one redraws its selection state.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
        }
            1 -> {
            val fragment = target as AbstractSttFragment
            fragment.setResultData(value as List<com.solvavan.superrecorder.helper.stt.bean.ResultData>?)
            (fragment.activity as? com.solvavan.superrecorder.activity.AudioPlayActivity)?.updateShareButton(fragment)
        }
            else -> {
            val viewModel = target as TranscriptViewModel
            val prompt = value as String
            // An empty prompt sets mode and status to 0. Any other prompt sets both to 2 and
            // restarts transcription. postValue delivers the status to observers later on the main
            // thread, while mode changes at once.
            if (prompt.isEmpty()) {
                viewModel.mode = 0
                viewModel.statusLiveData.postValue(0)
            } else {
                viewModel.mode = 2
                viewModel.statusLiveData.postValue(2)
                viewModel.restartTranscription()
            }
        }
        }
    }

}
