/*
 * Handles a finished summary task. It removes the task's request id and cancels its poll, then
 * saves the result in the background and reports success with the summary path, using an empty
 * path when the result has no summary.
 */
package ai.summary.api

import app.util2.AppUtils
import com.evvivel.ai_summary.internal.dto.ResultDataDto
import functions.FoldOperation
import core.UnitValue
import app.net.CallbackConstants

class SummaryResultHandler(val taskId: String) : FoldOperation {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // 任务完成
        val model = p1 as ResultDataDto
        val textHash = p2 as String?
        AiSummary.requestIds.remove(taskId)
        val s = model.summary
        val summaryPath = s ?: ""
        AiSummary.cancelPoll(taskId)
        val appx = AppUtils.getAiSummary()
        val taskId = taskId
        CallbackConstants.runAsync(SaveResultAction(taskId, appx, summaryPath, textHash), SuccessCallback(taskId, summaryPath))
        return UnitValue
    }
}
