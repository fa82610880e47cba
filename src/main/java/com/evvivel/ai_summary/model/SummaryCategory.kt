/*
 * Groups a list of SummaryTemplate entries under an id and title.
 */
package com.evvivel.ai_summary.model

data class SummaryCategory(
    val id: String,
    val title: String,
    val items: List<SummaryTemplate>
)
