package com.solvavan.superrecorder.helper.aisummary

import com.solvavan.superrecorder.R

/** The file formats a summary can be exported in. */
object SummaryExporter {
    /** A format: its file extension (with the dot), MIME type and menu label. */
    enum class Format(val ext: String, val mime: String, val labelRes: Int) {
        PDF(".pdf", "application/pdf", R.string.export_format_pdf),
        WORD(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", R.string.export_format_word),
        MARKDOWN(".md", "text/markdown", R.string.export_format_markdown),
        TXT(".txt", "text/plain", R.string.export_format_txt)
    }
}
