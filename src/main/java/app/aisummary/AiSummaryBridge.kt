/*
 * Writes a finished summary task's file path back onto its recording and, for logged-out users,
 * counts summaries per day. The path comes from the task, or else from AppUtils by the same id,
 * and the item is re-notified as summary_updated. Any exception is only logged.
 */
package app.aisummary

import ai.summary.api.SummaryTask
import android.text.format.DateUtils
import androidx.lifecycle.e1_2
import app.audio4.AudioManager2
import app.util2.AppUtils
import com.solvavan.superrecorder.App

/**
 * AI总结 –> 录音项联动:
 * - 用任务的 clientTag(=录音 id) 把总结文件路径写回 audio.summaryPath
 * - 未登录用户按天累计本地总结次数
 */
class AiSummaryBridge : SummaryTaskListener {
    companion object {

    @JvmStatic
    fun backfillSummary(task: SummaryTask) {
        try {
            val id = task.clientTag
            // The id must parse as a Long. A non-numeric tag returns here, so the daily count
            // below is skipped too.
            if (id.toLongOrNull() == null) return // 无关联录音,跳过

            val am = AudioManager2.getInstance()
            val item = am.findById(id)
            if (item == null) {
                e1_2.i("AiSummary", "bridge: audio not found id=$id, skip backfill")
            } else {
                var path: String? = task.summaryFilePath
                if (path == null) {
                    val element = AppUtils.getSummaryFile(id)
                    if (element != null) path = element.absolutePath
                }
                if (!path.isNullOrEmpty()) {
                    item.audio.summaryPath = path
                    am.notifyChanged(item, "summary_updated")
                }
            }

            // This counts even when no recording was found. A stored time from an earlier day
            // resets the base: yesterday's count of 3 gives 1, while today's 3 gives 4.
            if (!kotlin.jvm.internal.isLoggedIn()) {
                val sp = App.appContext.getSharedPreferences("summarySP", 0)
                var p = 0
                val lastTime = sp.getLong("last_get_time", 0)
                if (DateUtils.isToday(lastTime)) {
                    p = sp.getInt("day_p_times", 0)
                }
                p++
                App.appContext.getSharedPreferences("summarySP", 0)
                    .edit()
                    .putInt("day_p_times", p)
                    .putLong("last_get_time", System.currentTimeMillis())
                    .apply()
            }
        } catch (e: Exception) {
            e1_2.i("AiSummary", "bridge onSuccess err=" + e.message)
        }
    }
}
}
