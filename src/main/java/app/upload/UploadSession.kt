package app.upload

import app.stream.PairHolder
import app.support.ResponseConverter
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.datastorage.b_2
import config.RefreshConfig
import okhttp3.Call
import org.json.JSONObject
import tokencache.ResourceLoader
import java.io.File

/**
 * One resumable upload of filePath under uploadKey. start() resolves the upload location through
 * urlChecker; b_2 kind 1 then asks the server how much it holds and ResumeUploadCallback goes on
 * from there, with RestUploader (UploadEvents.events) reporting progress, failure and completion.
 */
class UploadSession(
    urlChecker: PairHolder,
    @JvmField val config: RefreshConfig,
    @JvmField val appId: String,
    @JvmField val moduleName: String,
    @JvmField val uploadKey: String,
    @JvmField val filePath: String,
    @JvmField val hash: String?,
    @JvmField val uid: String?
) : Task2(urlChecker, "") {
    /** The location request still running, cleared once the upload completes. */
    @JvmField var pendingRequest: ResourceLoader? = null
    @JvmField val storage = Storage(ResponseConverter { response ->
        // The server's reply to the last chunk describes the stored object; the local file fills
        // what it leaves out.
        val file = File(filePath)
        val body = try { JSONObject(response.body?.string() ?: "") } catch (e: Exception) { JSONObject() }
        ConvertedResponse(body.optLong("size", file.length()), body.optString("title", file.name),
            body.optString("localPath", filePath), body.optString("url", url), body.optString("hash", hash ?: ""))
    })

    /** What RestUploader converts the finished upload's response with. */
    class Storage(@JvmField val converter: Any)

    fun start() {
        val urlTask = urlChecker.resolveEntry(url, appId, moduleName, uploadKey, true)
        pendingRequest = urlTask
        urlTask.failureListener = DefaultFailureListener(this)
        urlTask.addOnSuccessListener(OnSuccessListener { b_2(this, 1).invoke(it) })
        // As in FileDownloadTask, the flags are reset after the listeners are attached.
        canceled = false
        complete = false
        enabled = true
    }

    override fun resume() {
        start()
    }

    /** Drops the running call and the session, so later messages for this key are no-ops. */
    override fun pause() {
        val uploader = UploadEvents.events
        (uploader.paths.remove(uploadKey) as Call?)?.cancel()
        uploader.tasks.remove(uploadKey)
    }

    override fun cancel() {
        pause()
    }
}
