package ai.summary.api

import com.evvivel.ai_summary.task.SummaryStatus

/**
 * Summary 任务信息对象
 */
data class SummaryTask(
    val taskId: String,
    val clientTag: String,
    val taskType: String,
    val lang: String,
    val text: String,
    val status: SummaryStatus,
    val summaryFilePath: String?,
    val errorCode: Int,
    val createTime: Long,
    val updateTime: Long
)
