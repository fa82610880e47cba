/*
 * Holds state for a transcription task manager, plus helper routines used by result handling.
 * Creating an instance launches a main-thread coroutine that registers a forever observer on a
 * LiveData from TaskLocks.lock. The companion parses task extra data lazily into a TaskTiming and
 * builds waiting placeholder entries. It also re-queues a task by id after resetting its records.
 */
package app.stt

import ai.summary.api.CallbackObserver
import android.text.TextUtils
import bridge.PayloadOrBuilder
import app.data.TaskLocks
import app.onlinetask.TaskManagerBase
import app.task3.RecordTask
import com.google.gson.Gson
import com.ironsource.sdk.controller.a0_2
import com.solvavan.superrecorder.helper.onlinetask.TaskExtraEntity
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import request.config.ConnectionInfo
import request.config.RequestConfig

class SttTaskManager {

    var running: Boolean = false

    var task: ConnectionInfo? = null

    val pendingTasks: LinkedHashMap<String, Any> = LinkedHashMap()

    var taskQueue: RequestConfig? = null

    var helper: PayloadOrBuilder? = null

    init {
        GlobalScope.launch(Dispatchers.Main) {
            (TaskLocks.lock.handlerStore as androidx.lifecycle.MutableLiveData<Any?>).observeForever(CallbackObserver(1, a0_2(this@SttTaskManager, 3)))
        }
    }

    companion object {

        const val STATUS_IDLE = 0

        /**
         * Parses the JSON in subtitle into a TaskTiming only when listener is still null. An
         * existing listener is kept, and an empty subtitle leaves listener null.
         */
        fun ensureTaskExtra(manager: SttTaskManager, task: RecordTask) {
            if (task.listener == null) {
                val subtitle = task.subtitle
                if (!TextUtils.isEmpty(subtitle)) {
                    val taskExtraEntity = Gson().fromJson(
                        subtitle,
                        TaskExtraEntity::class.java
                    )
                    task.listener = TaskTiming(taskExtraEntity)
                }
            }
        }

        /**
         * Builds a placeholder entry that starts at the given offset in ms, with an end of -1 and
         * the text waitSTT.
         */
        fun createWaitingData(manager: SttTaskManager, startMs: Int): ResultData {
            val resultData = ResultData()
            resultData.startMs = startMs
            resultData.endMs = -1
            resultData.kind = 19
            resultData.text = "waitSTT"
            return resultData
        }


        /**
         * Looks up the task by key and sets every record whose index is not 3 back to 0. If a
         * handler is registered for the task's state, it clears retries and dispatches the task to
         * it. An unknown id changes nothing; a missing handler leaves only the record reset.
         */
        @JvmStatic
        fun resetTask(id: String) {
            val dispatcher = TaskLocks.lock
            val task = dispatcher.findByKey(id)
            if (task != null) {
                for (record in task.records as List<app.task3.TaskRecord>) {
                    if (record.index != 3) {
                        record.index = 0
                    }
                }
                val manager = (dispatcher.handlers as Map<*, *>)[task.state] as TaskManagerBase?
                if (manager != null) {
                    task.retryCount = 0
                    manager.dispatchTask(task)
                    manager.startPending()
                }
            }
        }
    }
}
