/*
 * Holds one action item's text fields plus its language, all as non-null strings.
 */
package app.aisummary

data class SummaryAction(
    @JvmField val task: String,
    @JvmField val owner: String,
    @JvmField val deadline: String,
    @JvmField val deliverable: String,
    @JvmField val blocker: String,
    @JvmField val notes: String,
    val lang: String
)
