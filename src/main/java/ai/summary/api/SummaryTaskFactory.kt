/*
 * Returns a value chosen by kind. Kind 0 loads every summary task whose status is CREATING or
 * RUNNING, oldest first, as a list of entities. Kind 1 makes a new Paint, and kind 2 sets the
 * k_ig_ntf preference to true. Any other kind builds a fixed pool of three threads.
 */
package ai.summary.api

import alts.endpoint.AdsUtils
import android.graphics.Paint
import app.cloudsync.NamedThreadFactory
import app.media.PrefsStore
import app.summary.SummaryTaskEntity
import app.tracking.RoomSqlQuery
import ads.response.AdResponseUtils
import com.evvivel.ai_summary.task.SummaryStatus
import discovery.DbCursorUtil
import functions.ResultSupplier
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class SummaryTaskFactory(val kind: Int) : ResultSupplier {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val db = AiSummary.getDatabase()
                // The IN clause is built from this list, so a status added here also gets its own
                // placeholder and binding.
                val statuses = listOf(SummaryStatus.CREATING.code, SummaryStatus.RUNNING.code)
                val builder = StringBuilder()
                builder.append("SELECT * FROM summary_task WHERE status IN (")
                val size = statuses.size
                // Placeholders are added for size values, and acquire is given the same size, so
                // each bound index from 1 to size has a slot.
                AdsUtils.appendPlaceholders(size, builder)
                val rl = RoomSqlQuery.acquire(size, builder.append(") ORDER BY createTime ASC").toString())
                // SQL bind indexes start at 1, so the two codes go into slots 1 and 2.
                var idx = 1
                for (v in statuses) {
                    // A null code binds NULL, which IN never matches.
                    if (v == null) rl.bindNull(idx) else rl.bindLong(idx, v.toLong())
                    idx++
                }
                db.database.assertNotSuspendingTransaction()
                val c = androidx.room.util.query(db.database, rl, false, null)
                return try {
                    val i0 = AdResponseUtils.getColumnIndexOrThrow(c, "taskId")
                    val i1 = AdResponseUtils.getColumnIndexOrThrow(c, "clientTag")
                    val i2 = AdResponseUtils.getColumnIndexOrThrow(c, "taskKey")
                    val i3 = AdResponseUtils.getColumnIndexOrThrow(c, "taskType")
                    val i4 = AdResponseUtils.getColumnIndexOrThrow(c, "lang")
                    val i5 = AdResponseUtils.getColumnIndexOrThrow(c, "text")
                    val i6 = AdResponseUtils.getColumnIndexOrThrow(c, "extra")
                    val i7 = AdResponseUtils.getColumnIndexOrThrow(c, "status")
                    val i8 = AdResponseUtils.getColumnIndexOrThrow(c, "summaryFilePath")
                    val i9 = AdResponseUtils.getColumnIndexOrThrow(c, "errorCode")
                    val i10 = AdResponseUtils.getColumnIndexOrThrow(c, "createTime")
                    val i11 = AdResponseUtils.getColumnIndexOrThrow(c, "updateTime")
                    val i12 = AdResponseUtils.getColumnIndexOrThrow(c, "pollAttempts")
                    // The list is presized from the cursor's row count, and rows are added in the
                    // query's ascending createTime order.
                    val res = java.util.ArrayList<SummaryTaskEntity>(c.count)
                    // Stepping with moveToNext from the start visits every row, so an empty result
                    // gives an empty list, never null.
                    while (c.moveToNext()) {
                        val one = SummaryTaskEntity()
                        one.taskId = c.getString(i0)
                        one.clientTag = c.getString(i1)
                        one.taskKey = if (c.isNull(i2)) null else c.getString(i2)
                        one.taskType = c.getString(i3)
                        one.lang = c.getString(i4)
                        one.text = c.getString(i5)
                        one.extra = c.getString(i6)
                        one.status = c.getInt(i7)
                        one.summaryFilePath = if (c.isNull(i8)) null else c.getString(i8)
                        one.errorCode = c.getInt(i9)
                        one.createTime = c.getLong(i10)
                        one.updateTime = c.getLong(i11)
                        one.pollAttempts = c.getInt(i12)
                        res.add(one)
                    }
                    res
                } finally {
                    // The cursor is closed and the query released even when a column lookup
                    // throws.
                    c.close()
                    rl.release()
                }
            }
            1 -> {
                return Paint()
            }
            2 -> {
                // Always returns true after writing the preference.
                PrefsStore.getInstance().setBooleanPref("k_ig_ntf", true)
                return true
            }
            else -> {
                // Threads are created by NamedThreadFactory with a counter starting at 0, and each
                // call builds a separate pool.
                return Executors.newFixedThreadPool(3, NamedThreadFactory(AtomicInteger(0)))
            }
        }
    }
}
