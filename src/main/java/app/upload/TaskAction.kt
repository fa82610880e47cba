/*
 * Function object whose kind picks one of three unrelated actions on payload and the argument, and
 * every branch returns UnitValue. Kind 0 continues FileDownloadTask.start once the link is
 * resolved: it records the link, builds a ranged GET request and registers the task and its call
 * with DownloadManager. Kind 1 passes a list to an LrcView, and other kinds add a JSON node.
 */
package app.upload

import com.solvavan.superrecorder.view.LrcView
import encoding.AccessLogFilterOrBuilder
import app.files.LrcFragment
import functions.OneArgFunction
import core.UnitValue
import okhttp3.Request
import tokencache.CacheToken
import kotlinx.serialization.json.JsonElement
import java.io.File

class TaskAction(private val payload: Any?, private val kind: Int) : OneArgFunction {
    override fun invoke(p1: Any?): Any {
        val result = UnitValue
        return when (kind) {
            0 -> {
                val task = payload as FileDownloadTask
                val token = p1 as CacheToken
                val link = token.toString()
                task.result.key = link
                // The URL listener fires only when the resolved link differs from the stored one,
                // not on every restart.
                if (task.url != link) {
                    task.url = link
                    task.urlSuccessListener?.onSuccess(task.result)
                }
                val manager = DownloadManagerHolder.instance
                val key = task.taskKey
                val target = File(task.targetPath)
                // resume after the bytes already in the partial file
                val tmp = File(target.absolutePath + ".tmp")
                // A 1024-byte .tmp file gives the header bytes=1024-, and a missing file gives
                // bytes=0-.
                val start = if (tmp.exists()) tmp.length() else 0L
                val build = Request.Builder()
                build.method("GET", null)
                build.url(token.token)
                build.header("Range", "bytes=$start-")
                val request = build.build()
                val call = manager.client.newBuilder().build().newCall(request)
                manager.tasks[key] = task
                // If a call for this key is already registered, the new call is never enqueued, so
                // one key does not download twice at once; the task entry is still replaced.
                if (!manager.calls.containsKey(key)) {
                    manager.calls[key] = call
                    call.enqueue(DownloadCallback(manager, key, start, tmp, target, token.token))
                }
                result
            }

            1 -> {
                val view = payload as LrcView
                val list = p1 as List<Nothing>?
                val mode = LrcFragment.DEFAULT_MODE
                view.setData(list, false)
                result
            }

            else -> {
                val observable = payload as AccessLogFilterOrBuilder
                val key = p1 as JsonElement
                // keys must be non-empty because last() throws otherwise; the element is added
                // under the most recent key.
                observable.addNode(observable.keys.last() as String, key)
                result
            }
        }
    }
}
