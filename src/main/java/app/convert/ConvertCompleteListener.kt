package app.convert

import app.audio4.EditSession
import app.recorder.stt.StreamCallback
import com.solvavan.superrecorder.helper.data.SourceItem

/**
 * Hears the end of one AMR conversion of a batch: a converted item takes the new path (its old one
 * kept as originalPath), then the batch goes on with the next item.
 */
class ConvertCompleteListener(
    private val session: EditSession,
    private val item: SourceItem,
    private val index: Int,
    private val listener: Runnable
) : StreamCallback {
    override fun onConvertFinished(path: String?, success: Boolean, cancelled: Boolean) {
        if (cancelled) {
            return
        }
        if (success && path != null) {
            item.originalPath = item.path
            item.path = path
        }
        session.convertNext(index + 1, listener)
    }
}
