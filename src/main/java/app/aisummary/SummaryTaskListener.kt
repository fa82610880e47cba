package app.aisummary

import ai.summary.api.SummaryTask

/**
 * Hears every AI summary task registered in AiSummary.listeners: cancelled, or its state changed.
 * Success goes to AiSummaryBridge.backfillSummary.
 */
interface SummaryTaskListener {
    fun onCancel(info: SummaryTask) {}

    fun onTaskChanged(info: SummaryTask) {}
}
