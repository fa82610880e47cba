/*
 * A resumable file download exposed as a Task. start resolves the download link through the shared
 * PairHolder, and on success TaskAction kind 0 enqueues the HTTP request in the shared
 * DownloadManager. pause and cancel both stop the in-flight call and unregister the task, so later
 * progress messages for its key are dropped; only cancel also submits a further callback.
 */
package app.upload

import com.google.firebase.sessions.f_2
import app.net.CallbackConstants
import app.stream.PairHolder

class FileDownloadTask(
    urlChecker: PairHolder,
    val taskId: String,
    val fileKey: String,
    val taskKey: String,
    val targetPath: String,
    lastUri: String
) : Task2(urlChecker, lastUri) {

    override fun resume() {
        start()
    }

    override fun pause() {
        val manager = DownloadManagerHolder.instance
        if (manager.calls.containsKey(taskKey)) {
            val call = manager.calls.remove(taskKey)
            call?.cancel()
        }
        manager.tasks.remove(taskKey)
    }

    override fun cancel() {
        val manager = DownloadManagerHolder.instance
        if (manager.calls.containsKey(taskKey)) {
            val call = manager.calls.remove(taskKey)
            call?.cancel()
        }
        manager.tasks.remove(taskKey)
        CallbackConstants.submit(f_2(this, 1), EntryFormatter(0))
    }

    fun start() {
        val urlTask = urlChecker.resolveEntry(
            url,
            taskId,
            fileKey,
            taskKey,
            false
        )
        urlTask.failureListener = RestFailureListener(this)
        val action = TaskAction(this, 0)
        val action2 = CallbackSuccessListener(action)
        urlTask.addOnSuccessListener(action2)
        // Flags are reset on every start, so a restarted task is no longer seen as canceled or
        // complete.
        canceled = false
        complete = false
        enabled = true
    }
}
