package tb

import app.markdown.MarkdownNode
import java.io.File

/**
 * Writes parsed Markdown blocks to a document file.
 */
object TextMetricsHolder {
    /**
     * One paragraph per block, in order, separated by a blank line; the file is UTF-8 text.
     */
    @JvmStatic
    fun writeDocument(file: File, nodes: List<MarkdownNode>) {
        file.writeText(nodes.joinToString("\n\n") { it.text })
    }
}
