/*
 * Describes one summary template by id, title and intro, with a preview that callers may omit.
 */
package com.evvivel.ai_summary.model

data class SummaryTemplate(
    val id: String,
    val title: String,
    val intro: String,
    val preview: String = ""
)
