/*
 * Builds a speaker list from result labels and posts it through speakersLiveData. addResults adds
 * one Speaker per label not yet in seenResultIds, naming each from the speaker string plus its
 * position. It posts once per batch, and only when something was added. renameSpeaker changes a
 * name and always posts.
 */
package app.transcript

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.data.Speaker
import com.solvavan.superrecorder.helper.stt.bean.ResultData

abstract class SpeakerViewModelBase(application: Application) : AppViewModel(application) {

    @JvmField
    val application2: Application = application

    @JvmField
    val unknownSpeaker: Speaker = Speaker("unknown", application.getString(R.string.unknown_speaker))

    @JvmField
    val seenResultIds: MutableSet<String> = HashSet()

    @JvmField
    val speakers: MutableList<Speaker> = ArrayList()

    @JvmField
    val speakersLiveData: MutableLiveData<List<Speaker>> = MutableLiveData()

    @JvmField
    var defaultSpeakerName: String? = null

    abstract fun setResultSpeakerId(resultData: ResultData, speakerId: String)

    /**
     * A null id yields the unknown speaker's name or an empty string, depending on includeUnknown.
     * An id with no matching speaker always yields the unknown name.
     */
    fun getSpeakerName(speakerId: String?, includeUnknown: Boolean): String? {
        if (speakerId == null) {
            return if (includeUnknown) unknownSpeaker.name else ""
        }
        val speaker = speakers.find { it.id == speakerId }
        return speaker?.name ?: unknownSpeaker.name
    }

    @JvmName("addSpeaker")
    fun addSpeaker(speakerId: String) {
        // The default name is read once and cached. The ordinal is appended directly, so the third
        // speaker gets that string followed by 3.
        defaultSpeakerName = defaultSpeakerName ?: application2.getString(R.string.speaker)
        val newSpeaker = Speaker(speakerId, "$defaultSpeakerName${speakers.size + 1}")
        speakers.add(newSpeaker)
    }

    fun addResults(newResults: List<ResultData>) {
        var hasNewSpeaker = false
        for (result in newResults) {
            val speakerId = result.label ?: continue
            if (!seenResultIds.contains(speakerId)) {
                seenResultIds.add(speakerId)
                addSpeaker(speakerId)
                hasNewSpeaker = true
            }
        }
        if (hasNewSpeaker) {
            notifySpeakersChanged()
        }
    }

    open fun renameSpeaker(speakerId: String, newName: String) {
        speakers.find { it.id == speakerId }?.let { it.name = newName }
        notifySpeakersChanged()
    }

    /**
     * Posts the mutable list itself, so observers hold the same instance that later additions
     * change.
     */
    open fun notifySpeakersChanged() {
        speakersLiveData.postValue(speakers)
    }
}
