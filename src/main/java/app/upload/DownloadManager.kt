/*
 * Routes download progress, failure and completion messages to the FileDownloadTask registered
 * under the message's task key. Tasks are added to tasks and their in-flight OkHttp calls to calls
 * elsewhere. Both maps are cleared here once a message finishes a download or refers to a task
 * that is no longer registered.
 */
package app.upload

import com.evvivel.task.httprest.rest.RestStorageException
import app.net.MessageCallback
import okhttp3.Call
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class DownloadManager : MessageCallback {

    /**
     * Registered tasks by task key; when a key is missing here, a progress message for it also
     * drops that key's call entry.
     */
    val tasks = HashMap<String, FileDownloadTask>()
    val calls = HashMap<String, Call>()
    /**
     * Connect and read timeouts are both 6 seconds, and clients derived with newBuilder keep these
     * settings.
     */
    val client: OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(6000, TimeUnit.MILLISECONDS)
        readTimeout(6000, TimeUnit.MILLISECONDS)
    }.build()

    // what: 0 and 3 report progress, 1 a failure, 2 a finished download
    override fun onMessage(what: Int, arg1: Int, arg2: Int, arg3: Any?) {
        if (what == 0) {
            val key = arg3 as String
            val task = tasks[key]
            if (task == null) {
                calls.remove(key)
                tasks.remove(key)
                return
            }
            // arg1 carries the total and arg2 the bytes so far, so arg1=2048 with arg2=512 reports
            // 512 of 2048 bytes.
            task.result.uploaded = arg2.toLong()
            task.result.total = arg1.toLong()
            task.resultListener?.onResult(task.result)
        } else if (3 == what) {
            val key = arg3 as String
            val task = tasks[key]
            if (task == null) {
                calls.remove(key)
                tasks.remove(key)
                return
            }
            task.result.uploaded = arg2.toLong()
            task.result.total = arg1.toLong()
            task.resultListener?.onResult(task.result)
        } else if (1 == what) {
            // Failures carry the DownloadResult in arg3 and a code in arg1, which becomes the
            // exception's first argument; fail does nothing if the task was canceled.
            if (arg3 !is DownloadResult) return
            calls.remove(arg3.key)
            val task = tasks.remove(arg3.key)
            task?.fail(
                RestStorageException(
                    arg1,
                    "RestStorageException upload failed",
                    null
                )
            )
        } else if (2 == what) {
            if (arg3 !is DownloadResult) return
            val task = tasks.remove(arg3.key)
            if (task != null) {
                val path = arg3.file.absolutePath
                val length = arg3.file.length()
                val response = ConvertedResponse(length, "", path, "", "")
                // A canceled task gets no success callback, yet the call entry below is still
                // removed even when no task was found.
                if (!task.canceled) {
                    task.complete = true
                    task.result.response = response
                    task.exception = null
                    task.onSuccessListener?.onSuccess(task.result)
                }
            }
            calls.remove(arg3.key)
        }
    }

}
