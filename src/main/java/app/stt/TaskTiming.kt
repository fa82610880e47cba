/*
 * Pairs a task's parsed extra data with a mutable start time and processing duration, both
 * starting at zero.
 */
package app.stt

import com.solvavan.superrecorder.helper.onlinetask.TaskExtraEntity

data class TaskTiming(
    val taskExtra: TaskExtraEntity,
    var startTimeMs: Long = 0L,
    var processDurationMs: Long = 0L
) {
    override fun toString(): String = "TaskExtraAndTimeEntity(taskExtraEntity=$taskExtra, startTimeMs=$startTimeMs, processDurationMs=$processDurationMs)"

}
