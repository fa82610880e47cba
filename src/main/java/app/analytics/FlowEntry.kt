/*
 * Pairs a cached flow with the uptime it was stored, for TTL checks.
 */
package app.analytics

data class FlowEntry(
    val flow: BqFlowContext,
    val createdMs: Long,
)
