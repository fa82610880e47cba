/*
 * Identifies one started flow; putFlowParams copies most fields onto events.
 */
package app.analytics

data class BqFlowContext(
    val flowId: String,
    val flowName: String,
    val module: String,
    val entrySource: String?,
    val sourceContext: BqSourceContext?,
    val startUptimeMs: Long,
)
