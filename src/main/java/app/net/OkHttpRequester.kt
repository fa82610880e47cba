/*
 * Sends GET and multipart POST requests through one shared OkHttp client and tracks each one by an
 * int id. Every enqueue stores the call and the listener under a fresh id, hands the requester and
 * that id to its response callback, and returns the id. onMessage, given a message type, an id and
 * a payload, forwards the result to the stored listener and drops both entries for that id. A
 * lazily created shared instance comes from getInstance, and classifyError reduces network
 * exceptions to short tags.
 */
package app.net

import android.util.SparseArray
import java.io.EOFException
import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.connection.RealCall

class OkHttpRequester : MessageCallback {
    val client: OkHttpClient
    /**
     * Both arrays are keyed by request id; entries are added at enqueue and removed together in
     * onMessage for types 1 and 2 only.
     */
    val calls = SparseArray<RealCall>()
    val callbacks = SparseArray<JsonListener?>()
    /**
     * Next id to hand out; it grows by one for each request actually enqueued.
     */
    var requestId: Int

    init {
        requestId = 0
        val builder = OkHttpClient.Builder()
        // Connect and read each time out after 10 seconds; the other timeouts keep the OkHttp
        // defaults.
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
        builder.readTimeout(10000L, TimeUnit.MILLISECONDS)
        client = builder.build()
    }

    fun enqueueGet(
        url: String?,
        listener: JsonListener?
    ): Int {
        // Wraps before use, so the id after Int.MAX_VALUE - 1 is 0 and Int.MAX_VALUE itself is
        // never handed out.
        if (requestId == Int.MAX_VALUE) {
            requestId = 0
        }
        val currentId = requestId
        requestId += 1
        val requestBuilder = Request.Builder()
        requestBuilder.url(url!!)
        requestBuilder.method("GET", null)
        val request = requestBuilder.build()
        val call = client.newCall(request) as RealCall
        // Both entries are stored before enqueue, so they already exist when any response arrives.
        calls.put(currentId, call)
        callbacks.put(currentId, listener)
        call.enqueue(StringResponseCallback(this@OkHttpRequester, currentId))
        return currentId
    }

    /**
     * A null or empty map sends the url unchanged. Pairs are joined without encoding, e.g. {a=1, b=2}
     * gives "url?a=1&b=2".
     */
    fun enqueueGetWithParams(
        url: String,
        params: Map<String, String>?,
        listener: JsonListener?
    ): Int {
        if (params.isNullOrEmpty()) {
            return enqueueGet(url, listener)
        }
        // Each pair is prefixed with "&" and the first "&" is removed by deleteCharAt(0) below; a
        // null value is written as the text "null".
        val builder = StringBuilder()
        for (key in params.keys) {
            builder.append("&").append(key).append("=")
            builder.append(params[key])
        }
        return enqueueGet(
            StringBuilder(url).append("?").append(builder.deleteCharAt(0))
                .toString(), listener
        )
    }

    /**
     * Builds a form-data body from the text fields and then the files, both in the sorted key
     * order of the TreeMaps, posts it and registers it like enqueueGet. A null url reports an
     * error to the listener under the current counter value and returns that value without sending
     * anything or using up an id.
     */
    fun enqueueMultipart(
        url: String?,
        fields: TreeMap<String, String>,
        fileLists: TreeMap<String, ArrayList<File>>?,
        listener: JsonListener?
    ): Int {
        if (requestId == Int.MAX_VALUE) {
            requestId = 0
        }
        if (url == null) {
            listener!!.onError(
                requestId,
                "url == null"
            )
            return requestId
        }
        val builder = MultipartBody.Builder()
        val type = MultipartBody.FORM
        require(type.type == "multipart") { "multipart != $type" }
        builder.setType(type)
        for (key in fields.keys) {
            // Fields with a null value are skipped; every other value becomes a part with no
            // filename and no content type.
            val value = fields[key] ?: continue
            builder.addPart(
                MultipartBody.Part.createFormData(
                    key, null, value.toRequestBody(null)
                )
            )
        }
        if (fileLists != null) {
            for (key in fileLists.keys) {
                val fileList: MutableList<File>? =
                    fileLists[key]
                if (fileList == null) {
                    continue
                }
                for (file in fileList) {
                    val name = file.name
                    val sub = file.asRequestBody("*/*".toMediaType())
                    builder.addPart(
                        MultipartBody.Part.createFormData(key, name, sub)
                    )
                }
            }
        }
        val body = builder.build()
        // The id is taken only after build(), which throws when there are no fields and no files,
        // so that failure uses no id and registers nothing.
        val currentId = requestId
        requestId += 1
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.post(body)
        val request = requestBuilder.build()
        val call = client.newCall(request) as RealCall
        calls.put(currentId, call)
        callbacks.put(currentId, listener)
        call.enqueue(SafeResponseCallback(this@OkHttpRequester, currentId))
        return currentId
    }

    /**
     * Type 1 passes arg1 as the response text to the listener stored for id args. Type 2 expects
     * arg1 as a string array with a first element and an optional second, e.g. ["timeout"] gives
     * onErrorDetail(id, "timeout", null). Both types remove the entries for the id even when no
     * listener was stored; arg0 is not read and other types change nothing.
     */
    override fun onMessage(
        messageType: Int,
        args: Int,
        arg0: Int,
        arg1: Any?
    ) {
        if (messageType == 1) {
            val callback = callbacks.get(args)
            if (callback != null) {
                callback.onResponse(args, arg1 as String?)
            }
            calls.remove(args)
            callbacks.remove(args)
        } else if (messageType == 2) {
            val callback: JsonListener? = callbacks.get(args)
            if (callback != null) {
                @Suppress("UNCHECKED_CAST")
                val detail =
                    arg1 as Array<String?>
                callback.onErrorDetail(
                    args, detail[0],
                    if (detail.size > 1) detail[1] else null
                )
            }
            calls.remove(args)
            callbacks.remove(args)
        }
    }

    companion object {
        /**
         * Volatile so the double-checked creation in getInstance makes the finished instance
         * visible to other threads.
         */
        @Volatile
        @JvmField
        var instance: OkHttpRequester? = null

        /**
         * Maps a network exception to a short tag.
         */
        @JvmStatic
        fun classifyError(e: Throwable): String {
            // ConnectException is a subclass of SocketException, so it must be matched before the
            // general SocketException branch or it would be tagged "conn_reset".
            return when (e) {
                is SocketTimeoutException -> "timeout"
                is UnknownHostException -> "dns"
                is ConnectException -> "conn_refused"
                is SSLException -> "ssl"
                is SocketException -> "conn_reset"
                is EOFException -> "eof"
                else -> {
                    // Unlisted exceptions are tagged from their simple class name, e.g.
                    // IllegalStateException gives "net_IllegalStateException"; anonymous classes
                    // have an empty simple name and give "req_failed".
                    val simple2 = e.javaClass.simpleName
                    if (simple2.isEmpty()) "req_failed" else "net_" + simple2
                }
            }
        }

        /**
         * Checks once without the lock and again inside it, so threads racing on the first call
         * create only one instance.
         */
        @JvmStatic
        fun getInstance(): OkHttpRequester? {
            if (instance == null) {
                synchronized(OkHttpRequester::class.java) {
                    if (instance == null) {
                        instance = OkHttpRequester()
                    }
                }
            }
            return instance
        }
    }
}
