/*
 * Narrows transcript results to the chosen speakers. setSelectedSpeakers replaces the selection,
 * posts it and the active flag, then calls applyFilter, which rebuilds visibleItems from allItems
 * and posts that list. The filter is active only when the selection is non-empty and differs in
 * size from allSpeakers, so allSpeakers must be set, as ResultListConsumer does, for the flag to
 * be right.
 */
package app.transcript

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.solvavan.superrecorder.helper.data.Speaker
import com.solvavan.superrecorder.helper.stt.bean.ResultData

class SpeakerFilterViewModel(application: Application) : AppViewModel(application) {

    @JvmField
    var speakerFilter: TranscriptViewModel? = null

    @JvmField
    var allSpeakers: List<Speaker?> = emptyList()

    @JvmField
    val selectedSpeakers: MutableList<Speaker?> = mutableListOf()

    @JvmField
    val selectedSpeakersLiveData: MediatorLiveData<MutableList<Speaker?>> = MediatorLiveData<MutableList<Speaker?>>()

    /** Full unfiltered list of all transcript result items. */
    @JvmField
    var allItems: MutableList<ResultData?> = mutableListOf()

    /** Currently visible (filtered/selected) result items. */
    @JvmField
    val visibleItems: MutableList<ResultData?> = mutableListOf()

    /** LiveData stream of currently visible transcript results. */
    @JvmField
    val visibleItemsLiveData: MediatorLiveData<MutableList<ResultData?>> = MediatorLiveData<MutableList<ResultData?>>()

    @JvmField
    val filterActiveLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** True when some, but not all, speakers are selected. */
    val isFilterActive: Boolean
        get() = selectedSpeakers.isNotEmpty() && selectedSpeakers.size != allSpeakers.size

    /**
     * Example: with 3 speakers and 1 selected, the filter is active and keeps only items whose
     * label equals that speaker's id. With 0 or all 3 selected, every item is shown.
     */
    fun applyFilter() {
        visibleItems.clear()
        if (this.isFilterActive) {
            val matching: MutableList<ResultData?> = mutableListOf()
            for (item in allItems) {
                // Speakers and items must be non-null here; a result matches when its label equals
                // the id of any selected speaker.
                if (selectedSpeakers.any { speaker -> speaker!!.id == item!!.label }) {
                    matching.add(item)
                }
            }
            visibleItems.addAll(matching)
        } else {
            visibleItems.addAll(allItems)
        }
        // visibleItems itself is posted, not a copy, and the next call clears and refills that
        // same list.
        visibleItemsLiveData.postValue(visibleItems)
    }

    fun setSelectedSpeakers(speakers: List<Speaker?>) {
        selectedSpeakers.clear()
        selectedSpeakers.addAll(speakers)
        selectedSpeakersLiveData.postValue(selectedSpeakers)
        filterActiveLiveData.postValue(this.isFilterActive)
        this.applyFilter()
    }
}
