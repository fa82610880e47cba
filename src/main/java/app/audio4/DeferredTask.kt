package app.audio4

import app.markdown2.MarkdownBlocks
import app.transcript.ShareTarget
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import formatting.SttTextFormatter

/** Background work whose [kind] picks the job: 1 gives the transcript items as the markdown nodes a share lays out as a PDF. */
class DeferredTask(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The PDF export lays out markdown nodes: the lines become paragraphs, as the transcript screen's PDF export makes them.
        1 -> MarkdownBlocks.parse(SttTextFormatter().sttToString((target as ShareTarget).items.filterIsInstance<ResultData>()).replace("\n", "\n\n"))
        else -> null
    }
}
