package app.transcript

import app.audio2.AudioRecordItem
import app.core2.CloudSttPathResolver
import discovery.DbCursorUtil
import java.io.File

/**
 * Background step after a result's speaker was changed: writes the view model's results, labels
 * included, back to the clip's transcript file of the shown type.
 */
class ActionBuilder(private val clip: AudioRecordItem, private val viewModel: TranscriptViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val path = CloudSttPathResolver.resolvePath(viewModel.sttType, clip, clip.audio.id.toString())
        if (path.isNotEmpty()) {
            DbCursorUtil.writeResultFile(viewModel.speakerList, File(path), false)
        }
        return null
    }
}
