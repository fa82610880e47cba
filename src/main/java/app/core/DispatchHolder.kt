/*
 * Adapts one untyped target object to several callback and transport interfaces. A constructor or
 * caller chooses the target and an integer kind, and each method then casts target to the single
 * type it needs. A call made on a holder built for a different target fails with
 * ClassCastException or NullPointerException. The companion keeps a lazily built
 * preferences-backed singleton, decodes base64 image data URLs, and closes trace scopes. Request
 * sending opens a trace, then kind 12 builds a fixed HTTP/2 header block and queues a
 * create-request command, while other kinds mark a PlayerHost stream ready with a path.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Handler
import android.os.SystemClock
import android.util.Base64
import android.view.MenuItem
import androidx.appcompat.view.menu.j_2
import androidx.appcompat.view.menu.MenuBuilder as p_2
import androidx.appcompat.widget.MenuItemHoverListener as k2_2
import app.bridge.ActionDelegate
import app.dispatch.CustomHealthCheckOrBuilder
import app.dispatch.DispatchRunnable
import app.dorrivia.OnIndicatorChangedListener
import buffer.Buffers
import builder.RemoteAddressBuilder
import client.ClientStreamState
import client.PlayerHost
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.google.common.base.Preconditions
import com.google.common.io.BaseEncoding
import com.welnedor.feedbacklib.activity.MessageActivity
import com.welnedor.feedbacklib.activity.PreviewPictureActivity
import com.solvavan.superrecorder.activity.VideoToAudioActivity
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource as OneDriveHelper
import message.FeedbackMessage
import io.grpc.InternalKnownTransport
import io.grpc.netty.shaded.io.netty.handler.codec.http2.Http2Headers.PseudoHeaderName
import io.grpc.InternalMetadata as HeaderSerializer
import io.grpc.internal.GrpcUtil
import androidx.media3.common.util.Log as Logger
import com.bumptech.glide.load.Options as EncodeOptions
import property.AuthCallback
import property.DeleteRequest
import com.bumptech.glide.load.engine.Resource as CachedResource
import com.bumptech.glide.load.data.DataRewinder as BufferRewinder
import io.grpc.Metadata as MetadataCarrier
import stream.OutboundBuffer
import io.grpc.netty.shaded.io.netty.util.AsciiString as HeaderString
import trace.TraceScope
import trace.Tracer
import tracking.config.TikTokConfig
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as ResourceConverter
import transport.AudioListListener
import transport.CreateRequestCommand
import transport.HeaderBuilder
import transport.MatchKind
import transport.RequestHeaders
import transport.RequestSentListener
import transport.RetryPolicyOrBuilder
import transport.ShareDialog
import util.callback.IntCallback
import writer.OutputTarget
import java.io.ByteArrayInputStream
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Outside the constructors, kind is read only by toString (14) and sendRequest (12). Every other
 * method depends solely on the runtime type of target.
 */
class DispatchHolder(var target: Any?, var kind: Int) : k2_2, ResourceConverter<android.graphics.Bitmap, android.graphics.drawable.BitmapDrawable>, BufferRewinder<ByteBuffer>, AuthCallback, IntCallback, OnIndicatorChangedListener {
    companion object {
        /**
         * Volatile is what makes the double-checked read in getInstance see a fully built holder
         * rather than a partly published one.
         */
        @Volatile
        var instance: DispatchHolder? = null

        /**
         * The unlocked check skips the lock once the instance exists, and the second check inside
         * the lock stops two racing threads from both constructing one. The context is used only
         * on the first successful call, and the result is always the kind-0 preferences holder.
         */
        @JvmStatic
        fun getInstance(context: Context): DispatchHolder {
            if (instance == null) {
                synchronized(DispatchHolder::class.java) {
                    if (instance == null) {
                        instance = DispatchHolder(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * The checks run in order: prefix, comma, then metadata suffix. For
         * "data:image/png;base64,XXXX" the metadata is "data:image/png;base64" and the payload is
         * everything after the first comma.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun decodeDataUrl(dataUrl: String): ByteArrayInputStream {
            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            val commaIndex = dataUrl.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            val metaData = dataUrl.substring(0, commaIndex)
            if (!metaData.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            val base64Data = dataUrl.substring(commaIndex + 1)
            // Android's Base64.decode throws IllegalArgumentException on malformed input, which is
            // covered by the declared @Throws.
            val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
            return ByteArrayInputStream(decodedBytes)
        }

        // Closes the trace scope, attaching a failure from close() to the pending exception if any.
        @JvmStatic
        fun closeSuppressed(ex: Throwable?) {
            val scope = TraceScope.instance
            // When ex is set, a close failure is attached to ex, so the caller's rethrow keeps ex
            // as the primary error. Without ex, a close failure propagates as is.
            if (ex != null) {
                try {
                    scope.close()
                } catch (suppressed: Throwable) {
                    ex.addSuppressed(suppressed)
                }
            } else {
                scope.close()
            }
        }
    }

    /**
     * Every kind except 15 starts with a fresh empty ArrayList as target, and kind 15 leaves
     * target null.
     */
    constructor(kind: Int) : this(null, kind) {
        if (kind != 15) {
            target = ArrayList<Any?>()
        }
    }

    /**
     * Kind 7 pairs with transcode, which needs Resources.
     */
    constructor(resources: Resources) : this(resources, 7)

    /**
     * The int argument is discarded, and the result equals the one-argument form.
     */
    constructor(holder: ActionDelegate, @Suppress("UNUSED_PARAMETER") ignored: Int) : this(holder)

    @Suppress("UNCHECKED_CAST")
    constructor(holder: ActionDelegate) : this(null, 14) {
        val list = holder.target as List<String?>
        target = list.toTypedArray()
    }

    /**
     * Kind 12 routes sendRequest to sendUnaryRequest, which casts target to MatchKind.
     */
    constructor(stream: MatchKind) : this(stream, 12)

    /**
     * Mode 0 is a private preferences file. Any failure is swallowed and leaves target null, so
     * saveGaid later fails and swallows its own exception.
     */
    constructor(context: Context) : this(null, 0) {
        try {
            target = context.applicationContext.getSharedPreferences("com.tiktok.sdk.ids", 0)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Kind 4 pairs with onAudioSinkError.
     */
    constructor(renderer: CustomHealthCheckOrBuilder) : this(renderer, 4)

    /**
     * Wraps the bitmap resource using the Resources target, and options are ignored. This needs
     * the kind-7 holder.
     */
    override fun transcode(input: CachedResource<android.graphics.Bitmap>, options: EncodeOptions): CachedResource<android.graphics.drawable.BitmapDrawable>? {
        val resources = target as Resources
        return OneDriveHelper.obtain(resources, input)
    }

    /**
     * Nothing is released; the ByteBuffer stays in target.
     */
    override fun cleanup() {

    }

    /**
     * All pending callbacks are cleared first, because a null token matches everything. Then the
     * hovered menu is located, and an h_2 runnable for the following entry is posted 200 ms later.
     * For entries [A, B, C], hovering B's menu gives index 1 with C next, and hovering C gives
     * null next. If no entry matches, the method returns without posting, but the earlier
     * callbacks are already gone.
     */
    override fun onItemHoverEnter(callback: p_2, guide: MenuItem) {
        val beans = target as j_2
        val handler = beans.g
        handler.removeCallbacksAndMessages(null)
        val targetIns = beans.i
        // Find the shown entry whose menu is the hovered one, compared by identity.
        var targetIndex = 0
        while (true) {
            if (targetIndex >= targetIns.size) {
                targetIndex = -1
                break
            }
            if (callback === (targetIns.get(targetIndex) as androidx.appcompat.view.menu.i_2).b) {
                break
            }
            targetIndex++
        }
        if (targetIndex == -1) return
        val nextIns = if (targetIndex + 1 < targetIns.size) targetIns.get(targetIndex + 1) as androidx.appcompat.view.menu.i_2 else null
        val runnable = androidx.appcompat.view.menu.h_2(this, nextIns, guide, callback)
        val uptimeMillis = SystemClock.uptimeMillis() + 200
        // Posting with the hovered menu as token lets onItemHoverExit cancel just this callback.
        beans.g.postAtTime(runnable, callback, uptimeMillis)
    }

    /**
     * Only position is reset to 0, and limit is left as it was. Calling through Buffer binds to
     * Buffer.position(int), which exists on every runtime, unlike the covariant ByteBuffer
     * override added in Java 9.
     */
    override fun rewindAndGet(): ByteBuffer {
        return (target as ByteBuffer).also {
            (it as Buffer).position(0)
        }
    }

    /**
     * Returns the output buffer of a RemoteAddressBuilder only when it has content. An empty
     * buffer or any other OutputTarget gives null, and a target that is not an OutputTarget
     * throws.
     */
    fun getContentBuilder(): StringBuilder? {
        val start = target as OutputTarget
        if(start is RemoteAddressBuilder) {
            val b = start.output.buffer
            if (b.length == 0) {
                return null
            }
            return b
        } else {
            return null
        }
    }

    /**
     * Removes only callbacks posted with this menu as token, which cancels the delayed runnable
     * queued by onItemHoverEnter for the same menu.
     */
    override fun onItemHoverExit(callback: p_2, item: MenuItem) {
        (target as j_2).g.removeCallbacksAndMessages(callback)
    }

    /**
     * Always logs the error, then forwards it on the dispatcher's handler as a DispatchRunnable.
     * With a null handler the error is only logged.
     */
    fun onAudioSinkError(e: Exception) {
        Logger.e("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as CustomHealthCheckOrBuilder).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(0, dispatcher, e))
        }
    }

    /**
     * Delegates to the introspector held by the DeleteRequest target.
     */
    override fun findPropertyViews(member: AnnotatedMember): Any? {
        return (target as DeleteRequest).introspector.findViews(member)
    }

    /**
     * A null message does nothing. Otherwise the preview opens with a one-element path list and
     * index 0, so it always shows just this message's content.
     */
    override fun onIndex(index: Int) {
        val message = (target as MessageActivity).adapter.messages.messages[index] as FeedbackMessage?
        if (message != null) {
            val activity: Activity = target as MessageActivity
            val requestCode = PreviewPictureActivity.requestCode
            val paths = ArrayList<Any?>()
            paths.add(message.content)
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtra("image_path", paths)
            intent.putExtra("image_index", 0)
            activity.startActivity(intent)
        }
    }

    override fun onProgressChanged(progress: Long, fromPlayback: Boolean) {
        // Only changes not flagged fromPlayback pause playback and seek; the time label is updated
        // either way.
        if (!fromPlayback) {
            // The !! throws if the activity has no video view yet, and the pause, flag and seek
            // run only for user-driven changes.
            val videoView = (target as VideoToAudioActivity).videoView!!
            videoView.player.M()
            videoView.dorriViaPlaying = true
            (target as VideoToAudioActivity).videoView!!.seekTo(progress, false)
        }
        (target as VideoToAudioActivity).infoText!!.text =
            "${kotlin.jvm.internal.i_2.A(progress)} / ${kotlin.jvm.internal.i_2.A((target as VideoToAudioActivity).dorriViaView!!.timeline.maxDuration)}"
    }

    /**
     * A negative delta throws IllegalArgumentException before anything is queued. A null stream
     * uses the empty buffer, which has zero bytes and so takes the branch without a listener. For
     * a 512-byte buffer, queuedBytes grows by 512 and AudioListListener receives (512, delta).
     */
    fun requestWindowUpdate(
        stream: OutboundBuffer?,
        updateConnectionWindow: Boolean,
        updateStreamWindow: Boolean,
        delta: Int
    ) {
        Preconditions.checkArgument(delta >= 0)
        val connectionTargetId = if (stream == null) {
            Buffers.empty
        } else {
            (stream as RetryPolicyOrBuilder).buffer.unwrap()
        }
        val inc = connectionTargetId.byteCount()
        if (inc > 0) {
            val flowControl = (target as MatchKind).streamState()
            // queuedBytes is raised under the flow-control lock before the write is queued, so the
            // count already includes these bytes when the listener runs.
            synchronized(flowControl.lock) {
                flowControl.queuedBytes += inc
            }
            (target as MatchKind).writeQueue.enqueue(
                HeaderBuilder(
                    (target as MatchKind).state,
                    connectionTargetId,
                    updateConnectionWindow
                ), updateStreamWindow
            ).addListener(
                AudioListListener(this, inc,
                    delta
                )
            )
        } else {
            (target as MatchKind).writeQueue.enqueue(
                HeaderBuilder(
                    (target as MatchKind).state,
                    connectionTargetId,
                    updateConnectionWindow
                ), updateStreamWindow
            )
        }
    }

    /**
     * For ["a","1","b","2"] the output is "a: 1\nb: 2\n". An odd-length array drops its last
     * element because size / 2 rounds down, and null entries print as "null".
     */
    override fun toString(): String {
        return if(kind==14) {
            val b = StringBuilder()
            for (i in 0 until (target as Array<String>).size / 2) {
                b.append(((target as Array<String?>).getOrNull(2 * i)))
                    .append(": ")
                    .append(((target as Array<String?>).getOrNull(2 * i + 1))).append("\n");
            }
            b.toString()
        }else{
            super.toString()
        }
    }

    /**
     * Every failure is swallowed, including a null target, which makes the cast throw. apply()
     * commits the edit to disk asynchronously, so this returns before the write finishes.
     */
    fun saveGaid(gaid: String?, t_enable: Boolean) {
        try {
            if ((target as SharedPreferences?) == null) {
                try {
                    val init = TikTokConfig.isInitialized
                } catch (_: Throwable) {
                }
            }
            (target as SharedPreferences).edit().putString("gaid", gaid).putBoolean("t_enable", t_enable).apply()
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Both branches begin a trace and close the scope on every exit. On failure the exception is
     * rethrown, with any close error attached as suppressed.
     */
    fun sendRequest(headers: MetadataCarrier?, body: ByteArray?) {
        if(kind==12) {
            Tracer.begin()
            try {
                sendUnaryRequest(headers, body)
            } catch (exception: Throwable) {
                closeSuppressed(exception)
                throw exception
            }
            closeSuppressed(null)
            return
        }else {
            Tracer.begin()
            val scope = TraceScope.instance
            try {
                (target as PlayerHost).let {
                    // A present body switches the stream to GET and appends the body as standard
                    // padded base64. A 3-byte body adds "?" plus 4 characters.
                    var path = "/" + it.descriptor.fullName
                    if (body != null) {
                        it.useGet = true
                        path += "?" + BaseEncoding.base64().encode(body)
                    }
                    // Marking the stream ready happens under the stream state's lock.
                    synchronized(it.state.lock) {
                        ClientStreamState.streamReady(it.state, headers, path)
                    }
                }
            } catch (exception: Throwable) {
                try {
                    scope.close()
                } catch (suppressed: Throwable) {
                    exception.addSuppressed(suppressed)
                }
                throw exception
            }
            scope.close()
        }
    }

    /**
     * The base path is cached per transport ordinal. The first call for an ordinal builds "/" +
     * fullName and stores it with lazySet, and later calls reuse it. The query form is never
     * cached.
     */
    fun sendUnaryRequest(metadata:MetadataCarrier?, body: ByteArray?) {
        val q: ActionDelegate = MatchKind.transportHolder
        // The request path is cached per transport kind.
        var requestUrl: HeaderString? = (target as MatchKind).descriptor.pathCache
            .get((q.target as InternalKnownTransport).ordinal) as HeaderString?
        if (requestUrl == null) {
            requestUrl =
                HeaderString("/" + (target as MatchKind).descriptor.fullName)
            (target as MatchKind).descriptor.pathCache
                .lazySet(
                    (q.target as InternalKnownTransport).ordinal,
                    requestUrl
                )
        }
        // With a body, the request uses GET and carries the body as a base64 query string. Without
        // one, it is a POST.
        val hasRequestBody = body != null
        var method: HeaderString?
        if (hasRequestBody) {
            requestUrl =
                HeaderString(requestUrl.toString() + "?" + BaseEncoding.base64().encode(body))
            method = ShareDialog.methodGet
        } else {
            method = ShareDialog.methodPost
        }
        // The array holds seven name/value pairs. The four pseudo-headers come first, as HTTP/2
        // requires them before regular fields.
        val headers = arrayOfNulls<HeaderString?>(14)
        val scheme = (target as MatchKind).scheme
        val nullableN = (target as MatchKind).authority
        val nullableP = (target as MatchKind).userAgent
        // Authority, path and method must be non-null, while user-agent is not checked and may be
        // null.
        Preconditions.checkNotNull(requestUrl, "defaultPath")
        Preconditions.checkNotNull(nullableN, "authority")
        Preconditions.checkNotNull(method, "method")
        // metadata must be non-null. Content-type, te and user-agent are removed from the caller's
        // own object, so they cannot duplicate the fixed entries below.
        metadata!!.removeAll(GrpcUtil.CONTENT_TYPE_KEY)
        metadata.removeAll(GrpcUtil.TE_HEADER)
        metadata.removeAll(GrpcUtil.USER_AGENT_KEY)
        // Serialization runs after the removals, so only the remaining custom headers follow the
        // fixed pairs.
        val serialized = HeaderSerializer.serialize(metadata)
        headers[0] = PseudoHeaderName.AUTHORITY.value()
        headers[1] = nullableN
        headers[2] = PseudoHeaderName.PATH.value()
        headers[3] = requestUrl
        headers[4] = PseudoHeaderName.METHOD.value()
        headers[5] = method
        headers[6] = PseudoHeaderName.SCHEME.value()
        headers[7] = scheme
        headers[8] = ShareDialog.contentTypeKey
        headers[9] = ShareDialog.contentTypeGrpc
        headers[10] = ShareDialog.teKey
        headers[11] = ShareDialog.teTrailers
        headers[12] = ShareDialog.userAgentKey
        headers[13] = nullableP
        val http2Headers =
            RequestHeaders(
                headers,
                serialized
            )
        // The second enqueue argument is false only when the descriptor type reports a single
        // client message and there is no body. A bodiless single-message call passes false, while
        // any GET passes true.
        val listener = RequestSentListener(this)
        (target as MatchKind).writeQueue.enqueue(
            CreateRequestCommand(
                http2Headers,
                (target as MatchKind).state,
                (target as MatchKind).countsForInUse,
                hasRequestBody
            ),
            !(target as MatchKind).descriptor.type.clientSendsOneMessage() || hasRequestBody
        ).addListener(listener)
    }
}
