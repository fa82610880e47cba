/*
 * Process-wide entry point for AI summary tasks: it signs and submits tasks to a server, polls for
 * their results on the main thread with a staged delay, and sends each status change to global and
 * per-task listeners. init must run before the other methods. It stores appContext, which
 * getDatabase requires, runs AppUtils.getAiSummary and ConfigFunction(0) on the main thread, and
 * starts SummaryTaskFactory(0) and TaskResumer(0) through runAsync. submitTask and
 * resumePollingByTaskId each build a sorted parameter map, sign it, send it with enqueueMultipart
 * and store the returned id in requestIds. schedulePoll, cancelPoll and cancelTask share
 * pendingPolls, attemptCounts and requestIds, all keyed by task id.
 */
package ai.summary.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.e1_2
import functions.ResultSupplier
import app.aisummary.SummaryTaskListener
import app.billing4.BillingRouteHelper
import identity.security.CryptoUtils
import androidx.room.Room
import app.net.CallbackConstants
import app.net.OkHttpRequester
import app.summary.SummaryTaskDao
import app.summary.SummaryTaskEntity
import app.summary2.CreateDataConsumer
import app.summary2.DataTransformer
import app.summary2.ResponseListener
import app.summary2.ResultHandler
import app.util2.AppUtils
import com.evvivel.ai_summary.data.SummaryDatabase
import com.evvivel.ai_summary.task.SummaryStatus
import app.ads.DispatchRunnable
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * AiSummary 的进程级单例门面（静态工具入口）。
 */
object AiSummary {

    /** 全局初始化标记，保证 init 幂等。 */
    @JvmField
    @Volatile
    var initialized = false

    /** Application Context（避免持有 Activity）。 */
    @JvmField
    @Volatile
    var appContext: Context? = null

    /** 主线程 Looper Handler。 */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())


    /** 全局状态监听器列表。 */
    @JvmField
    val listeners = CopyOnWriteArraySet<SummaryTaskListener>()

    /** 单任务监听器表（taskId -> 监听器集合）。 */
    @JvmField
    val taskListeners = HashMap<String, MutableSet<SummaryTaskListener>>()


    /** 每个任务当前待执行的轮询任务。 */
    @JvmField
    val pendingPolls = HashMap<String, Runnable>()

    /** 每个任务的轮询尝试次数，用于按阶段决定间隔。 */
    @JvmField
    val attemptCounts = HashMap<String, Int>()

    /** 每个任务的远端请求 id。 */
    @JvmField
    val requestIds = HashMap<String, Int>()

    /**
     * Typed as Any? so that sources of any value type can be added to it; it holds no value until
     * a source emits.
     */
    @JvmField
    val liveData = MediatorLiveData<Any?>()


    /**
     * 把任务参数签名后提交到服务端，并记下该任务的请求 id。
     */
    @JvmStatic
    fun submitTask(task: SummaryTaskEntity, userType: String) {
        // A new BillingRouteHelper around the shared AiSummary object supplies appCode, platform,
        // signKey, baseUrl and submitPath for this one request.
        val client = BillingRouteHelper(AppUtils.getAiSummary())
        val taskId = task.taskId
        val lang = task.lang
        val text = task.text
        val taskType = task.taskType
        val extra = task.extra
        val onSuccess = com.google.firebase.datastorage.a_2(task, 1)
        // Built around the task, so the failure branch of the ResponseListener below knows which
        // task it belongs to.
        val onFailure = TaskFailedCallback(task)
        // A TreeMap keeps its keys sorted, so the eight parameters are signed and sent in a fixed
        // key order, whatever order the lines below put them in.
        val params = TreeMap<String, String>()
        params["task_id"] = taskId
        params["app_code"] = client.config.appCode
        params["platform"] = client.config.platform
        params["lang"] = lang
        params["text"] = text
        params["task_type"] = taskType
        params["user_type"] = userType
        params["extra"] = extra
        // Called only after every parameter is in the map, so all eight entries are present when
        // signRequest reads it.
        CryptoUtils.signRequest(params, client.config.signKey, null)
        val requester = OkHttpRequester.getInstance()
        val config = client.config
        val url = config.baseUrl + config.submitPath
        val consumer = DataTransformer(client, 0)
        val transformer = CreateDataConsumer(onSuccess)
        // The !! throws NullPointerException if getInstance returns null. The DataTransformer
        // (named consumer) and the CreateDataConsumer wrapping onSuccess (named transformer) go to
        // the listener together with the failure callback.
        val requestId = requester!!.enqueueMultipart(url, params, null, ResponseListener(client, consumer, onFailure, transformer))
        // A later submit or poll for the same task replaces this id; cancelTask removes it.
        requestIds[task.taskId] = requestId
    }

    /**
     * 进程级初始化入口。
     */
    @JvmStatic
    fun init(context: Context) {
        // Every later call returns here, so the setup below is not repeated.
        if (initialized) return
        initialized = true
        // getDatabase reads this field and throws until it has been set.
        appContext = context.applicationContext
        // AppUtils.getAiSummary() is always first called on the main thread: directly when already
        // there, otherwise posted to mainHandler.
        // The task list (ConfigFunction 0) feeds liveData from the main thread too.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            AppUtils.getAiSummary()
            ConfigFunction(0).invoke()
        } else {
            mainHandler.post { AppUtils.getAiSummary(); ConfigFunction(0).invoke() }
        }
        // Called right after the main-thread work is run or posted. When init runs off the main
        // thread, this can start before the posted block has run.
        CallbackConstants.instance.runAsync(SummaryTaskFactory(0), TaskResumer(0))
    }

    /**
     * 懒加载的进程级数据库实例。
     */
    @JvmStatic
    fun getDatabase(): SummaryTaskDao {
        // error throws IllegalStateException when init has not run yet.
        val ctx = appContext
            ?: error("AiSummary 未初始化，请先调用 AiSummary.init(...)")

        // Double-checked locking. The unlocked read handles the common case. The second read
        // inside the lock stops two threads that both saw null from each building a database.
        val database = SummaryDatabase.instance ?: synchronized(SummaryDatabase.lock) {
            SummaryDatabase.instance ?: Room.databaseBuilder(
                ctx.applicationContext,
                SummaryDatabase::class.java,
                "ai_summary.db"
            ).let { builder ->
                builder.allowMainThreadQueries()
                // The builder allows main-thread queries, so Room does not throw when DAO methods
                // are called from the main thread.
                builder.build() as SummaryDatabase
            }.also { SummaryDatabase.instance = it }
        }
        // The DAO is fetched from the cached database on every call; only the database itself is
        // cached.
        return database.getSummaryDao()
    }

    /**
     * Notifies the global listeners and then the task's own listeners with onCancel, and then
     * drops the task's pending poll, attempt count, request id and listener set. The stored
     * request id is only removed from the map; it is not passed to any cancel call.
     */
    @JvmStatic
    fun cancelTask(task: SummaryTaskEntity) {
        val info = task.toTaskInfo()

        // 通知全局监听器
        listeners.forEach { it.onCancel(info) }
        // 通知该任务自己的监听器，并在通知后一次性清理。
        taskListeners[task.taskId]?.toList()?.forEach { it.onCancel(info) }

        val taskId = task.taskId
        // Removes the queued poll runnable from mainHandler, so a poll that has not run yet will
        // not fire.
        cancelPoll(taskId)
        requestIds.remove(taskId)

        // Runs only after the loop above, so the per-task listeners still receive onCancel before
        // their set is dropped.
        taskListeners.remove(taskId)
    }

    /**
     * 通知任务状态变更（业务内部调用），把最新状态分发给所有监听器。
     */
    @JvmStatic
    fun notifyTaskChanged(task: SummaryTaskEntity) {
        // The entity is converted once, and the same snapshot goes to every listener.
        val info = task.toTaskInfo()
        listeners.forEach { it.onTaskChanged(info) }

        // toList copies the set first, so a listener that adds or removes per-task listeners
        // during its callback does not disturb this loop.
        taskListeners[task.taskId]?.toList()?.forEach { it.onTaskChanged(info) }

    }

    /**
     * 在后台执行任务，完成后交给 [consumer] 处理。
     */
    @JvmStatic
    fun enqueueTask(
        task: SummaryTaskEntity,
        consumer: ResultSupplier,
    ) {
        // consumer is not called here; it is passed, wrapped, to runAsync together with
        // DispatchFunction(task, 0).
        CallbackConstants.instance.runAsync(
            DispatchFunction(task, 0),
            com.ironsource.sdk.controller.a0_2(consumer, 1)
        )
    }

    /** 启动下一轮延迟轮询；超过最大次数时以失败终态收口。 */
    @JvmStatic
    fun schedulePoll(taskId: String, historyId: String) {
        // The count starts at 1 on a task's first schedule. cancelPoll removes it, so the next
        // schedule starts again at 1.
        val attempt = (attemptCounts[taskId] ?: 0) + 1
        attemptCounts[taskId] = attempt

        val policy = AppUtils.getAiSummary().pollConfig
        // Example: attempts 1 and 2 wait firstDelayMs, attempts 3 to 28 wait secondDelayMs, and
        // later attempts wait intervalMs. The maxAttempts check comes first, so with maxAttempts
        // 10 the eleventh call gets -1 and polling stops.
        val delayMs = when {
            attempt > policy.maxAttempts -> -1L
            attempt <= 2 -> policy.firstDelayMs
            attempt <= 28 -> policy.secondDelayMs
            else -> policy.intervalMs
        }
        // A negative delay is the stop marker. cancelPoll clears the queued runnable and the count
        // before the task is handed to the failure actions.
        if (delayMs < 0L) {
            // 轮询上限到达，以失败终态收口。
            cancelPoll(taskId)
            cancelPoll(taskId)
            // MarkFailedAction and LogFailedAction both receive the task id and the same code -3
            // through runAsync.
            CallbackConstants.instance.runAsync(
                MarkFailedAction(taskId, -3),
                LogFailedAction(taskId, -3)
            )
            return
        }
        e1_2.i("AiSummary", "poll schedule id=$taskId attempt=$attempt delay=${delayMs}ms")
        // The runnable captures historyId and passes it on as the taskKey of the next query.
        val runnable = Runnable { resumePollingByTaskId(taskId, historyId) }
        // Only the latest runnable for each task is kept here, and cancelPoll can remove only that
        // one from mainHandler.
        pendingPolls[taskId] = runnable
        mainHandler.postDelayed(runnable, delayMs)
    }

    /**
     * Asks the server for the result of a running task. A finished task goes to
     * SummaryResultHandler; an answer with an error code goes to StatusCallback, which polls again
     * or ends the task.
     */
    @JvmStatic
    fun resumePollingByTaskId(taskId: String, taskKey: String?) {
        val client = BillingRouteHelper(AppUtils.getAiSummary())
        val config = client.config
        val params = TreeMap<String, String>()
        params["task_id"] = taskId
        // A null taskKey is sent as an empty string, so the task_key entry is always present in
        // the signed map.
        params["task_key"] = taskKey ?: ""
        params["app_code"] = config.appCode
        params["platform"] = config.platform
        CryptoUtils.signRequest(params, config.signKey, null)
        val listener = ResponseListener(client, ResultHandler(client, 0), StatusCallback(taskId, taskKey), SummaryResultHandler(taskId))
        // Replaces the id that submitTask or an earlier poll stored for this task with the id of
        // this query.
        requestIds[taskId] = OkHttpRequester.getInstance()!!.enqueueMultipart(config.baseUrl + config.queryPath, params, null, listener)
    }

    /** 取消该任务已排队但尚未执行的轮询，并清理尝试计数。 */
    @JvmStatic
    fun cancelPoll(taskId: String) {
        // removeCallbacks runs only when a runnable was stored. For an unknown id this call only
        // clears a count, if one exists.
        pendingPolls.remove(taskId)?.let { mainHandler.removeCallbacks(it) }
        attemptCounts.remove(taskId)
    }

    /** 数据库实体 -> 对外基础数据类型。 */
    @JvmStatic
    fun SummaryTaskEntity.toTaskInfo(): SummaryTask {
        // A status code that matches no SummaryStatus entry falls back to CREATING instead of
        // throwing.
        val status = SummaryStatus.entries
            .firstOrNull { it.code == this.status }
            ?: SummaryStatus.CREATING
        // The arguments are positional, so their order must match SummaryTask's constructor.
        return SummaryTask(taskId,clientTag, taskType, lang, text,status,summaryFilePath,errorCode,createTime,updateTime,)
    }
}
