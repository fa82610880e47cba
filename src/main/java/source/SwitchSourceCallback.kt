package source

import app.core2.SttHolder
import app.recorder.ui.FileSttFragment
import com.solvavan.superrecorder.util.AudioFileValidator
import functions.ResultSupplier

/**
 * Background step of switching a file transcript to the online source. Kind 1 stops any
 * recognition still running for the fragment's audio and type, then validates the audio file; the
 * AudioFileValidator.Result goes to SttFileCallback.
 */
class SwitchSourceCallback(@JvmField val fragment: FileSttFragment, @JvmField val kind: Int) : ResultSupplier {
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val item = fragment.audio ?: return AudioFileValidator.Result.INVALID
                SttHolder.instance.stop(item, fragment.getSttType())
                return AudioFileValidator.validate(item.audio.path, item.audio.duration, 0L)
            }
        }
        return null
    }
}
