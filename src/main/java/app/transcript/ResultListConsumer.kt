/*
 * Takes a List of Speaker, stores it as the filter model's allSpeakers and posts the recomputed
 * isFilterActive, since that flag depends on the total speaker count.
 */
package app.transcript

import com.solvavan.superrecorder.helper.data.Speaker

class ResultListConsumer(private val viewModel: SpeakerFilterViewModel) : (Any?) -> Any? {
    override fun invoke(speakers: Any?): Any? {
        viewModel.allSpeakers = speakers as List<Speaker?>
        viewModel.filterActiveLiveData.postValue(viewModel.isFilterActive)
        return Unit
    }
}
