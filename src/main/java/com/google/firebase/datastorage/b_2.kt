/*
 * Dispatches a one-argument call by [a] to one of seven actions: a data-store handler taking a
 * Context, a resumable-upload status query, refreshing a summary screen with new text, toggling a
 * promo view, writing a speaker's text to a file as parsed markdown, showing a text result on an
 * activity, and building a Throwable through a one-argument constructor. Depending on the action,
 * a branch returns Unit, null or the built error.
 */
package com.google.firebase.datastorage

import android.app.Activity
import android.content.Context
import android.view.View
import com.solvavan.superrecorder.activity.SummaryResultActivity
import tokencache.CacheToken
import app.upload.ResumeUploadCallback
import app.upload.UploadEvents
import app.upload.UploadSession
import java.io.File
import java.lang.reflect.Constructor
import app.transcript.CachedSpeaker
import kotlin.jvm.internal.i_2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import app.files.FilesFragment
import tb.TextMetricsHolder
import app.markdown2.MarkdownBlocks

// Several one-argument callbacks share this class; [a] selects the one that runs on [b].
class b_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> JavaDataStorage.a(b as JavaDataStorage, input as Context)
            1 -> {
                val session = b as UploadSession
                val urlResult = input as CacheToken
                val url = urlResult.toString()
                val uploadResult = session.result
                uploadResult.key = url
                // The listener fires only when the url differs from the stored one, so a repeated
                // delivery of the same url notifies only once.
                if (session.url != url) {
                    session.url = url
                    val listener = session.urlSuccessListener
                    if (listener != null) {
                        listener.onSuccess(uploadResult)
                    }
                }
                val uploader = UploadEvents.events
                val uploadKey = session.uploadKey
                val file = File(session.filePath)
                val request = Request.Builder()
                val location = urlResult.token
                request.url(location)
                request.header("Content-Length", "0")
                request.header("Content-Range", "bytes */" + file.length())
                // OkHttp rejects a PUT without a body, so a zero-length body with no media type is
                // attached.
                val requestBody = RequestBody.create(null, ByteArray(0))
                request.method("PUT", requestBody)
                // Empty PUT asks the server how much of the file it already holds.
                val call = uploader.httpClient.newBuilder().build()
                    .newCall(request.build())
                // Session and call are stored under uploadKey before enqueue, so both are
                // registered before any response can arrive.
                uploader.tasks.put(uploadKey, session)
                uploader.paths.put(uploadKey, call)
                call.enqueue(ResumeUploadCallback(uploader, uploadKey, location, file, session))
                Unit
            }
            2 -> {
                val activity = b as SummaryResultActivity
                val text = input as String?
                activity.finishWhenEmpty = true
                activity.rawText = text
                // Both fields are set before refreshState, so the refresh sees the new text and
                // the flag.
                activity.refreshState()
                Unit
            }
            3 -> {
                val adapter = b as FilesFragment
                val shown = input as Boolean?
                val promoView = adapter.promoView
                if (promoView != null) {
                    // A null or false value hides the view, and only true shows it.
                    promoView.setVisibility(
                        if (shown == true) View.VISIBLE else View.GONE
                    )
                }
                null
            }
            4 -> {
                val speaker = b as CachedSpeaker
                val file = input as File
                TextMetricsHolder.writeDocument(
                    file,
                    MarkdownBlocks.parse(speaker.listText)
                )
                Unit
            }
            5 -> {
                val activity = b as Activity
                val text = input as String?
                if (!activity.isDestroyed) {
                    // Nothing runs once the activity is destroyed. A null text takes a different
                    // call than a present one.
                    if (text == null) {
                        i_2.G0(2131951932)
                    } else {
                        i_2.x0(activity, null, text)
                    }
                }
                null
            }
            else -> {
                val cause = input as Throwable
                // The constructor takes only the message, and the cause is attached afterwards
                // with initCause.
                val error = (b as Constructor<*>).newInstance(cause.message) as Throwable
                error.initCause(cause)
                error
            }
        }
    }
}
