/*
 * Adapts one wrapped object, held in target, to many callback, codec and lifecycle interfaces,
 * each method casting target to the single type it needs, so calling a method that does not match
 * the wrapped type throws ClassCastException. The secondary constructor picks target by kind,
 * while other targets come in through the primary constructor. Most lifecycle and menu methods
 * only forward to the wrapped object. The rest carry logic: copying a stream into a file through a
 * pooled buffer, ending billing and sign flows, choosing the trim source after a conversion, and
 * writing a ranged download into a shared random-access file.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioAttributes
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.appcompat.view.menu.a0_2
import androidx.appcompat.widget.m_2
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
import app.core2.ResultListener
import app.core2.ResultRef
import app.dialog.ArrearsDialog
import app.dialog.BaseDialog
import app.launch.ViewCallback
import app.recorder.stt.StreamCallback
import app.ui2.DismissListener
import app.util2.AppUtils
import cache.SizedCache
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.ImageHeaderParser
import com.bytedance.sdk.component.hn.hnj.fc_2
import com.bytedance.sdk.component.hn.hnj.hn_2
import com.bytedance.sdk.component.hn.hnj.mjg
import com.bytedance.sdk.component.hn.hnj.qor
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.google.android.gms.internal.play_billing.zzc
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.SignActivity
import com.solvavan.superrecorder.activity.TrimAudioActivity
import download.DownloadTask
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import dispatch.PendingEntry
import callback.ResultCallback
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuPresenterCallback
import lifecycle.ActivityStateListener
import audio.AudioAttributesBuilder
import cache.CharBuffers
import reuse.ReusableItem
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.ImageHeaderParser as ImageTypeReader
import encoding.ResourceDecoder
import com.bumptech.glide.load.Encoder as ResourceEncoder
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Queue

/**
 * target is fixed at construction, and its runtime type decides which of the overrides below can
 * be called without a cast failure.
 */
open class CallbackHub(@JvmField val target: Any) : a0_2, MenuPresenterCallback,
    AudioAttributesBuilder, ActivityStateListener, ViewCallback, ResourceEncoder<Any>, ResourceDecoder,
    qor, AudienceNetworkActivityApi, ResultListener, StreamCallback, ResultCallback {

    /**
     * Kind 4 wraps a cache sized 9, kind 9 wraps an empty reusable-item queue for recycle, and any
     * other kind wraps a fresh AudioAttributes.Builder for setLegacyStreamType2 and build.
     */
    constructor(kind: Int) : this(
        when (kind) {
            4 -> SizedCache(9)
            9 -> {
                // Touches the shared char table before the queue is created
                CharBuffers.CHARS
                ArrayDeque<ReusableItem>(0)
            }
            else -> AudioAttributes.Builder()
        }
    )

    /**
     * Synchronized on this hub, so concurrent returns to the shared queue are serialized; data and
     * header are cleared first so a queued item holds no references while it waits to be reused.
     */
    @Synchronized
    fun recycle(poolItem: ReusableItem) {
        poolItem.data = null
        poolItem.header = null
        val queue = target as Queue<ReusableItem>
        queue.offer(poolItem)
    }

    /**
     * Copies the whole input stream into file and reports success as true; any IOException is
     * logged only at debug level and turns into false rather than propagating.
     */
    final override fun encode(obj: Any, file: File, options: EncodeOptions): Boolean {
        val inputStream = obj as InputStream
        val byteArrayPool = target as BufferPool
        // Borrows a 65536-byte array from the pool, and the finally block returns it on success
        // and on failure alike, so a caller should not keep a reference to it.
        var internalData = byteArrayPool.get(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        return try {
            fos = FileOutputStream(file)
            var b: Int
            while ((inputStream.read(internalData).also { b = it }) != -1) {
                fos.write(internalData, 0, b)
            }
            fos.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                // Do nothing.
            }
            byteArrayPool.put(internalData)
        }
    }

    /**
     * Reads from the argument, not from the wrapped target, because the parameter shadows the
     * field; the same holds for getCount.
     */
    final override fun isComplete(target: Any): Boolean {
        val futureTask = target as PendingEntry
        return futureTask.complete
    }

    final override fun getCount(target: Any): Int {
        val futureTask = target as PendingEntry
        return futureTask.count
    }

    @Throws(IOException::class)
    final override fun getImageType(parser: ImageTypeReader): ImageHeaderParser.ImageType {
        val bytes = target as ByteBuffer
        return parser.getType(bytes)
    }

    /**
     * Returns this hub rather than the platform builder so calls can be chained before build.
     */
    final override fun setLegacyStreamType2(streamType: Int): AudioAttributesBuilder {
        (target as AudioAttributes.Builder).setLegacyStreamType(streamType)
        return this
    }

    /**
     * Each call builds a new platform AudioAttributes from the current builder state and wraps it
     * in a new API 21 implementation object.
     */
    override fun build(): AudioAttributesImpl {
        val builder = target as AudioAttributes.Builder
        return AudioAttributesImplApi21().also { it.mAudioAttributes = builder.build() }
    }

    /**
     * Passes the response code and the result intent's extras to the activity's receiver when one
     * is set, then finishes the activity whatever the outcome.
     */
    final override fun handleBillingResult(result: Any?) {
        val target = target as ProxyBillingActivityV2
        val result = result as ActivityResult
        val activity = target

        val data = result.data
        val responseCode = zzc.zzi(data,"ProxyBillingActivityV2").a
        val receiver = activity.g
        receiver?.send(responseCode, data?.extras)

        // A log line is written when either the activity result is not RESULT_OK or the billing
        // code is not OK, so a canceled dialog with an OK code still logs.
        if (result.resultCode != Activity.RESULT_OK || responseCode != BillingResponseCode.OK) {
            zzc.zzo("ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode "
                    + result.resultCode
                    + " and billing's responseCode: "
                    + responseCode);
        }
        activity.finish();
    }

    /**
     * Always returns true, and a missing window callback is skipped without an error.
     */
    final override fun onOpenSubMenu(menu: androidx.appcompat.view.menu.MenuBuilder): Boolean {
        val target = target as ToolbarActionBar

        val cb: Window.Callback? = target.windowCallback
        // 108 is the support action bar feature id
        cb?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Code 2016 shows the arrears dialog and returns early, so the sign activity stays open; every
     * other code finishes it.
     */
    final override fun onError(code: Int) {
        val target = target as m_2
        val sign = target.b as SignActivity
        if (code == 2016){
            var dlg: BaseDialog = ArrearsDialog(sign)
            dlg.addDismissListener(DismissListener(this, 0))
            sign.showDialogSafely(dlg.buildDialog())
            return
        }
        // Code 2005 makes one extra call before falling through to the same finish, failure
        // message and error log as any other code.
        if (code == 2005){
            kotlin.jvm.internal.i_2.F0(sign, "sign", "none")
        }

        sign.finish()
        kotlin.jvm.internal.i_2.G0(R.string.sttstatusfailed)

        Log.e("STT_ERR", "onUpdateTokenFail")
    }

    /**
     * Hands the order key and offset back to the caller as the token and expiredTime extras with
     * RESULT_OK, then closes the sign activity.
     */
    final override fun onResult(result: ResultRef) {
        val intent = Intent()
        intent.putExtra("token", result.orderKey)
        intent.putExtra("expiredTime", result.offsetMillis)
        val target = target as m_2
        (target.b as SignActivity).setResult(Activity.RESULT_OK, intent)
        (target.b as SignActivity).finish()
    }

    final override fun onStarted() {
        // Nothing to do.
    }

    /**
     * A cancelled conversion returns at once and leaves convertTask set; any other completion
     * clears it before trimming starts.
     */
    final override fun onConvertFinished(path: String?, success: Boolean, cancelled: Boolean) {
        if (cancelled) {
            return
        }
        val activity = target as TrimAudioActivity
        activity.convertTask = null
        // When the converted path qualifies, the output path keeps everything except its last four
        // characters and gains ".m4a", so "/rec/a.mp3" becomes "/rec/a.m4a"; outputPath must be
        // non-null here or the !! throws.
        if (!TextUtils.isEmpty(path) && com.google.android.gms.internal.measurement.a_2.t(path)) {
            val output = activity.outputPath!!
            activity.outputPath = AppUtils.resolveFile(output.substring(0, output.length - 4) + ".m4a").absolutePath
            activity.startTrim(path)
        } else {
            // Without a usable converted file the trim falls back to the original source.
            activity.startTrim(activity.sourcePath)
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AudienceNetworkActivity.`access$1101`(target as AudienceNetworkActivity, requestCode, resultCode, data)
    }

    final override fun dump(
        prefix: String,
        fd: FileDescriptor?,
        writer: PrintWriter,
        args: Array<String>
    ) {
        AudienceNetworkActivity.`access$1201`(target as AudienceNetworkActivity, prefix, fd, writer, args)
    }

    /**
     * resultCode is ignored; the forward takes only the activity.
     */
    final override fun finish(resultCode: Int) {
        AudienceNetworkActivity.`access$601`(target as AudienceNetworkActivity)
    }

    final override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(target as AudienceNetworkActivity)
    }

    final override fun onCloseMenu(menu: androidx.appcompat.view.menu.MenuBuilder, allMenusAreClosing: Boolean) {
        val target = target as ToolbarActionBar
        target.closeActionMenu(menu)
    }

    final override fun onConfigurationChanged(newConfig: Configuration?) {
        AudienceNetworkActivity.`access$901`(target as AudienceNetworkActivity, newConfig)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        AudienceNetworkActivity.`access$001`(target as AudienceNetworkActivity, savedInstanceState)
    }

    final override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(target as AudienceNetworkActivity)
    }

    final override fun onPause() {
        AudienceNetworkActivity.`access$201`(target as AudienceNetworkActivity)
    }

    final override fun onResume() {
        AudienceNetworkActivity.`access$301`(target as AudienceNetworkActivity)
    }

    final override fun onSaveInstanceState(outState: Bundle?) {
        AudienceNetworkActivity.`access$501`(target as AudienceNetworkActivity, outState)
    }

    final override fun onStart() {
        AudienceNetworkActivity.`access$101`(target as AudienceNetworkActivity)
    }

    final override fun onStop() {
        AudienceNetworkActivity.`access$401`(target as AudienceNetworkActivity)
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        return AudienceNetworkActivity.`access$1001`(target as AudienceNetworkActivity, event)
    }

    /**
     * A failed request is reported with code 30000 and the exception message.
     */
    final override fun hnj(request: hn_2, exception: IOException) {
        val target = target as DownloadTask
        DownloadTask.reportError(target, 30000, exception.message)
    }

    /**
     * Reads the response body and writes it into the task's random-access file starting at
     * startOffset, reporting each failure path through reportError with its own code.
     */
    final override fun hnj(request: hn_2, response: mjg?) {
        if (response == null) {
            DownloadTask.reportError(target as DownloadTask, 30002, "response is empty");
            return
        }

        var `is` : InputStream? = null
        var body: fc_2? = null

        val target = target as DownloadTask

        // Closes the stream, body and response in that order and signals completion only when the
        // request succeeded and the file length equals contentLength; any error while closing is
        // swallowed.
        fun closeAll() {
            try {
                `is`?.close()
                body?.close()
                response.close()
                if (target.success && target.targetFile.length() == target.contentLength) {
                    DownloadTask.notifyComplete(target)
                }
            } catch (e: Throwable) {
            }
        }

        try {
            target.success = response.gjv();
            if (target.success) {
                body = response.dkl();
            } else {
                DownloadTask.reportError(target, response.qor(), response.sk());
                return;
            }

            // contentLength becomes an absolute end position: with startOffset 1000 and a body
            // length of 20000 it is 21000.
            if (target.success && body != null) {
                target.contentLength = body.hnj() + target.startOffset
                `is` = body.qor()
            }

            if (`is` == null) {
                DownloadTask.reportError(target, 30003, "input_stream is empty");
                return;
            }

            val bufferSize = AppUtils.bufferSize
            val bytes = ByteArray(bufferSize)
            var offset = target.startOffset
            val expectedTotal = target.contentLength
            val initialOffset = target.startOffset
            target.k.jip()
            var transferred = 0
            var total: Long = 0
            var line: Int
            // Reads fill the buffer from transferred onward, so with bufferSize 8192 and 20000
            // bytes to fetch, writes happen when total reaches 8192, 16384 and 20000, at file
            // offsets 1000, 9192 and 17576.
            while (`is`.read(bytes, transferred, bufferSize - transferred).also { line = it } != -1) {
                transferred += line
                total += line
                // 更新(节流), 避免频繁更新
                val needWrite =
                    total % bufferSize == 0L || total == target.contentLength - target.startOffset
                val finalTotal = target.contentLength
                val alreadyDownloadBytes = target.waitOffset
                // The seek and write run under target.lock so tasks sharing the file do not
                // interleave; a write error sets success to false before rethrowing, which also
                // stops completion in closeAll.
                if (needWrite) {
                    synchronized(target.lock) {
                        val randomAccessFile = target.randomAccessFile
                        target.k.uua()
                        try {
                            randomAccessFile.seek(offset)
                            randomAccessFile.write(bytes, 0, transferred)
                        } catch (writeError: Throwable) {
                            target.success = false
                            throw writeError
                        }
                        if (target.awaiting && target.waitOffset > -1) {
                            // 一段文件下载完成,通知其它任务解除等待
                            if (target.startOffset + total >= target.waitOffset) {
                                (target.lock as java.lang.Object).notify()
                            }
                        }
                    }
                    // offset advances only by what was written, and transferred resets so the next
                    // read starts at the front of the buffer.
                    offset += transferred
                    transferred = 0
                }
            }
            val start = target.startOffset
            val end =target.contentLength
            val final = target.contentLength
            val threadStart = target.startOffset
        } catch (e: Throwable) {
            // Any failure during reading or writing is reported with code 30001, and the finally
            // block still closes everything.
            DownloadTask.reportError(target, 30001, e.message)
        } finally {
            closeAll();
        }

    }
}
