package app.recorder.ui

import androidx.lifecycle.MutableLiveData
import app.data.TaskLocks
import app.data.TaskSaveAction
import app.net.CallbackConstants
import app.task3.RecordTask
import com.google.gson.Gson
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.helper.onlinetask.TaskExtraEntity
import java.io.File
import java.util.TreeMap
import java.util.UUID

/**
 * Gets the audio path ClipConvert prepared (empty when it failed or the dialog was closed), closes
 * the progress dialog and queues the online transcription task of the file: [duration] ms of it
 * are transcribed, out of [totalDuration].
 */
class PreviewTaskAction(
    val fragment: FileSttFragment,
    val duration: Long,
    val totalDuration: Long
) : (String) -> Unit {

    override fun invoke(path: String) {
        fragment.progressDialog?.dismissDialog()
        fragment.progressDialog = null
        if (path.isEmpty() || fragment.isDetached) return
        val item = fragment.audio
        val context = App.appContext
        val extra = TaskExtraEntity(
            duration, item.getSttLanguage(2), "", context.packageName, "", "", "", "", "",
            item.audio.id.toString(), totalDuration
        )
        val sources = TreeMap<String, String>()
        sources["0"] = path
        // Columns: title is the file name, bucket the online task bucket of BucketConfigTask, user
        // type "1" for pro (no preview cutoff in SttResultHandler).
        val task = RecordTask(
            UUID.randomUUID().toString(), sources, File(item.audio.path).name,
            context.getSharedPreferences("online_task", 0).getString("bucket", null),
            if (kotlin.jvm.internal.i_2.t()) "1" else "0", Gson().toJson(extra), System.currentTimeMillis()
        )
        val manager = TaskLocks.lock
        (manager.messagesByKey as MutableMap<String, RecordTask>)[task.taskId] = task
        val tasks = manager.entries as MutableList<RecordTask>
        tasks.add(task)
        manager.dispatch(task)
        CallbackConstants.instance.execute(TaskSaveAction(0, manager, task))
        (manager.handlerStore as MutableLiveData<Any?>).postValue(tasks)
        fragment.currentTask = task
        fragment.refreshData()
    }
}
