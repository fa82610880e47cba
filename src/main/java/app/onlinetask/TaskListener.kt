/*
 * Handles responses for HandlerTaskQueue requests, resolving each request id to a task through the
 * queue's maps. On success it parses the body and either replaces files directly or, for content
 * type 1, writes them asynchronously before saving. Parse failures enter onFailure with negative
 * codes, and onFailure retries with growing delays until it gives up.
 */
package app.onlinetask

import app.config.ResponseCallback
import app.dispatch.DispatchRunnable
import app.net.CallbackConstants
import app.stt.TaskTiming
import app.util2.AppUtils
import org.json.JSONException

class TaskListener(@JvmField val queue: HandlerTaskQueue) : ResponseCallback {

    override fun onSuccess(id: Int, body: String) {
        val h = queue
        try {
            // An unmapped id leaves task null, and parseList still receives it.
            val task = h.idToTaskId[id]?.let { h.findTask(it as String) }
            val result = h.requestBuilder.parseList(task, body)
            if (result == null) {
                // A body that parses to null reports -5; a JSONException reports -3.
                onFailure(id, -5)
                return
            }
            if (h.config.contentType != 1) {
                HandlerTaskQueue.replaceFiles(h, id, result, 0)
            } else {
                CallbackConstants.runAsync(
                    FileWriteTask(this, id, result),
                    SaveResultCallback(this, id, result)
                )
            }
        } catch (ignored: JSONException) {
            onFailure(id, -3)
        }
    }

    override fun isSuccess(id: Int): Boolean {
        for (sid in queue.codes) {
            if (id == sid) return true
        }
        return false
    }

    override fun onFailure(id: Int, code: Int) {
        val h = queue
        // The mapping is removed first, so a second failure for the same id returns here without
        // scheduling another retry.
        val taskId = h.idToTaskId.remove(id) as String?
        if (taskId == null) return
        h.taskToRequestId.remove(taskId)
        val task = h.findTask(taskId) ?: return
        val pending = h.pendingMap

        // Codes 5 and 11 finish at once; any other code is retried with a delay that depends on the attempt count.
        if (code != 5 && code != 11) {
            val cnt = ((pending[taskId] as Int?) ?: 0) + 1
            pending[taskId] = cnt
            var delay: Long
            // Attempt 1 waits 10 s, or 1.2× the listener's processing time for a TaskTiming (5000
            // ms gives 6000, raised to 10000). Attempts 2–4 wait 5 s, 5–9 wait 10 s, 10–19 wait 30
            // s and 20–29 wait 60 s. The 30th attempt gives up.
            when {
                cnt < 2 -> {
                    delay = 10000
                    val t = task.listener
                    if (t is TaskTiming) {
                        delay = (t.processDurationMs * 1.2).toLong()
                        if (delay < 10000) {
                            delay = 10000
                        }
                        delay = AppUtils.minLong(delay, 30000)
                    }
                }
                cnt < 5 -> delay = 5000
                cnt < 10 -> delay = 10000
                cnt < 20 -> delay = 30000
                cnt < 30 -> delay = 60000
                else -> delay = -1
            }
            if (delay != -1L) {
                h.mainHandler.postDelayed(DispatchRunnable(8, h, task), delay)
                return
            }
        }
        // Giving up clears the attempt count and stores the code on the task before finishing it.
        pending.remove(taskId)
        task.count = code
        h.finishTask(5, taskId)
    }
}
