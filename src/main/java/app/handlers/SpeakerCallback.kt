package app.handlers

import androidx.lifecycle.Observer
import app.transcript.SpeakerFilterViewModel
import com.solvavan.superrecorder.helper.data.Speaker

/**
 * Observer that hands the speaker selection on: kind 3 sets it on a SpeakerFilterViewModel, which
 * refilters the visible results.
 */
class SpeakerCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> (target as SpeakerFilterViewModel).setSelectedSpeakers(value as List<Speaker?>)
        }
    }
}
