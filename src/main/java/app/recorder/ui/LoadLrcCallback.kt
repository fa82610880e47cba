package app.recorder.ui

import com.solvavan.superrecorder.helper.stt.bean.ResultData

/**
 * Shows the transcript read by [LoadLrcTask], but only while the fragment still has its view and
 * the same audio (id) and type.
 */
class LoadLrcCallback(
    @JvmField val fragment: AbstractSttFragment,
    @JvmField val id: String,
    @JvmField val type: Int
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val audio = fragment.audio ?: return Unit
        if (fragment.lrcView == null || audio.audio.id.toString() != id || fragment.getSttType() != type) {
            return Unit
        }
        val list = (result as List<ResultData>?) ?: ArrayList()
        fragment.setResultData(list)
        fragment.showEmptyState(list.isEmpty())
        return Unit
    }
}
