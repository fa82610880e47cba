package app.summary

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaults let the DAO build an empty instance and then set each column.
 */
@Entity(tableName = "summary_task")
data class SummaryTaskEntity(
    @PrimaryKey var taskId: String = "",

    var clientTag: String = "",

    var taskKey: String? = null,

    var taskType: String = "",

    var lang: String = "",

    var text: String = "",

    var extra: String = "",

    var status: Int = 0,
    var summaryFilePath: String? = null,
    var errorCode: Int = 0,
    var createTime: Long = 0L,
    var updateTime: Long = 0L,
    var pollAttempts: Int = 0,
)
