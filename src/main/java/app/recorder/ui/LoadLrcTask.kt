package app.recorder.ui

import app.core2.CloudSttPathResolver
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import discovery.DbCursorUtil
import functions.ResultSupplier

/**
 * Background read of the saved transcript (type 1 offline, 2 online) of audio id for the
 * fragment; gives an empty list when the audio has none.
 */
class LoadLrcTask(
    @JvmField val fragment: AbstractSttFragment,
    @JvmField val id: String,
    @JvmField val type: Int
) : ResultSupplier {
    override fun invoke(): Any? {
        val path = CloudSttPathResolver.resolvePath(type, fragment.audio, id)
        return if (path.isEmpty()) ArrayList<ResultData>() else DbCursorUtil.readResults(path)
    }
}
