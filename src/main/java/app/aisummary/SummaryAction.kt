package app.aisummary

/**
 * Every field is a non-null string, so absent values must be empty strings.
 */
data class SummaryAction(
    val task: String,
    val owner: String,
    val deadline: String,
    val deliverable: String,
    val blocker: String,
    val notes: String,
    val lang: String
)
