package com.evvivel.ai_summary.task

/**
 * State of an AI summary task; `code` is what the summary_task table stores (a new row is 0).
 */
enum class SummaryStatus(val code: Int) {
    CREATING(0),
    RUNNING(1),
    SUCCESS(2),
    FAILED(3);

    /** A finished task (done or failed) is not polled again. */
    val isTerminal: Boolean get() = this == SUCCESS || this == FAILED
}
