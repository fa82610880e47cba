package app.transcript

import com.solvavan.superrecorder.activity.ShareMyAudioActivity
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat
import java.io.File

/** Receives the exported transcript file (null when the export failed) and shares it. */
internal class PurchaseCallback(
    private val viewModel: ShareViewModel,
    private val activity: ShareMyAudioActivity,
    private val format: SttShareFormat,
    private val option: ShareTarget,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        ShareViewModel.shareFile(activity, format, option, p1 as File?)
        return null
    }
}
