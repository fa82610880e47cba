/*
 * Resumes unfinished work as a callback that takes a list of tasks. RUNNING tasks start polling
 * again with a reset attempt count, and CREATING tasks are submitted again. Any kind other than 0
 * instead checks whether a path string starts with AudioFiles/.
 */
package ai.summary.api

import androidx.lifecycle.e1_2
import app.summary.SummaryTaskEntity
import app.util2.AppUtils
import com.evvivel.ai_summary.task.SummaryStatus
import functions.OneArgFunction
import core.UnitValue

class TaskResumer(val kind: Int) : OneArgFunction {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // 任务恢复机制
                // 恢复所有未完成（CREATING/RUNNING）的任务
                val unfinishedTasks = p as List<SummaryTaskEntity>?

                unfinishedTasks?.let {
                    if (it.isNotEmpty()) {
                        e1_2.i("AiSummary", "resume unfinished tasks: ${it.size}")
                    }

                    for (task in it) {
                        // Tasks with any other status are skipped, and a null list does nothing.
                        when (task.status) {
                            SummaryStatus.RUNNING.code -> {
                                // Any existing poll for this id is cancelled and its attempt count
                                // set to 0 before polling resumes.
                                AiSummary.cancelPoll(task.taskId)
                                AiSummary.attemptCounts[task.taskId] = 0
                                AiSummary.resumePollingByTaskId(task.taskId, task.taskKey)
                            }
                            SummaryStatus.CREATING.code -> AiSummary.submitTask(task, AppUtils.getAiSummary().metricsReporter.get())
                        }
                    }
                }

                return UnitValue
            }
            else -> {
                // The prefix check is case-sensitive, and a null argument throws on the cast.
                return (p as String).startsWith("AudioFiles/", false)
            }
        }
    }
}
