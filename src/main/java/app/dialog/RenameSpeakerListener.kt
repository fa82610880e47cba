/*
 * Result callback for a rename prompt. A null or blank answer calls i_2.G0 with the empty-word
 * message and stops. Any other answer renames the speaker through the view model.
 */
package app.dialog

import com.solvavan.superrecorder.helper.data.Speaker
import app.transcript.SpeakerViewModelBase
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class RenameSpeakerListener(@JvmField val library: SpeakerViewModelBase, @JvmField val speaker: Speaker?) :
    ResultCallback {
    override fun onResult(result: Any?) {
        val rename = result as String?
        if (rename == null || rename.trim { it <= ' ' }.length == 0) {
            i_2.G0(R.string.word_cannot_be_empty)
            return
        }
        // speaker!! throws if the listener was built with a null speaker. The name is passed on
        // untrimmed.
        library.renameSpeaker(speaker!!.id, rename)
    }
}
