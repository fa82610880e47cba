/*
 * Room entity for summary_task rows, keyed by taskId. The defaults give a no-argument constructor
 * that the DAO and callable fill column by column through mutable @JvmField properties. Only
 * taskKey and summaryFilePath may hold null.
 */
package app.summary

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "summary_task")
data class SummaryTaskEntity(
    @PrimaryKey @JvmField var taskId: String = "",

    @JvmField var clientTag: String = "",

    @JvmField var taskKey: String? = null,

    @JvmField var taskType: String = "",

    @JvmField var lang: String = "",

    @JvmField var text: String = "",

    @JvmField var extra: String = "",

    @JvmField var status: Int = 0,
    @JvmField var summaryFilePath: String? = null,
    @JvmField var errorCode: Int = 0,
    @JvmField var createTime: Long = 0L,
    @JvmField var updateTime: Long = 0L,
    @JvmField var pollAttempts: Int = 0,
)
