package app.aisummary

/** Summary text and its action items. */
data class SummaryResult(val summary: String? = null, val actions: List<*> = emptyList<Any?>())
