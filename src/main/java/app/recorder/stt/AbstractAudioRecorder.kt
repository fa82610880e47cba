/*
 * Times and rolls over a segmented recording. resume() resets the encoder, restarts the clock and
 * posts pollRunnable. pause() records pauseTime and removes pollRunnable, and stop() removes it
 * and freezes the elapsed time. finishSegment() either opens the next file and resumes, or hands
 * the segment list to the listener. Subclasses supply encoding through writeEncoded,
 * prepareEncoder and resetEncoder, and pause() and stop() also assume the object is an
 * AudioRecorder. Failures are not thrown out: they reach notifyError with 0 from flushEncoder, 1
 * from resume and 2 from pause or stop.
 */
package app.recorder.stt

import android.os.Handler
import android.support.v4.media.a_2
import androidx.appcompat.widget.c3_2
import androidx.appcompat.widget.m4
import app.background.Handlers
import app.billing3.BackgroundTask
import app.recorder.source.AudioRecordingManager
import app.tasks.RecorderUiTask
import com.solvavan.superrecorder.recorder.audio.encode.FinishResult
import java.io.File
import java.io.IOException

abstract class AbstractAudioRecorder {
    /**
     * resume() sets this to true and stop() sets it to false; pause() leaves it unchanged, and
     * isStopping marks the paused state instead.
     */
    var isPaused: Boolean = false
    // 标识是否处于暂停状态
    var isStopping: Boolean = false

    // 录音开始时间
    @JvmField
    var startTime: Long = 0
    // 暂停的开始时间
    var pauseTime: Long = 0
    // 当前片段总共暂停的时间
    @JvmField
    var pausedTotal: Long = 0

    // 是否取消录音
    var cancelRequested: Boolean = false
    // 录音监听器
    @JvmField
    var listener: RecordingListener? = null

    @Volatile var result = FinishResult.UNKNOWN // 录音结果

    var encoder: AudioRecordingManager? = null
    var segments: ArrayList<RecordingEntry>? = null // 用于存储所有录音片段
    var currentSegment: RecordingEntry? = null // 当前录音片段
    var outputDir: File? = null // 录音文件的存储目录
    var fileNamePrefix: String? = null // 录音文件的前缀
    var fileExtension: String? = null  // 录音文件的扩展名
    var completedSize: Long = 0 // 已录制的文件总大小
    /**
     * Milliseconds of all closed segments, which also becomes the offset of the next segment
     * opened on rollover.
     */
    var completedDuration: Long = 0 // 已录制的文件总时长
    var segmentLimitReached: Boolean = false // 是否达到录音分段上限
    var currentFile: File? = null // 当前录音文件

    // 录音配置参数
    var sampleRate: Int = 0
    var channelCount: Int = 0
    var bitRate: Int = 0
    var bitDepth: Int = 0
    var useDevice: Boolean = false
    var keepPartial: Boolean = false
    var encodeOptions: List<*>? = null

    /**
     * Handler() binds to the Looper of the thread that constructs the recorder, so construction
     * needs a thread with a Looper; pollRunnable and the segment UI task both run there.
     */
    val handler = Handler()
    val pollRunnable = c3_2(this, 4)

    /**
     * flushEncoder passes bitDepth as encode and useDevice as needsResampling.
     */
    @Throws(IOException::class)
    abstract fun writeEncoded(
        sampleRate: Int,
        channelCount: Int,
        bitRate: Int,
        encode: Int,
        needsResampling: Boolean,
        keepPartial: Boolean,
        encodeOptions: List<*>?
    )

    abstract fun prepareEncoder()
    abstract fun resetEncoder()

    /**
     * Here startTime is the segment's offset within the whole recording, not a clock time, while
     * the entry itself is stamped with the wall clock. segments must already be non-null or this
     * throws.
     */
    fun startSegment(startTime: Long, parentDir: File?, fileNamePrefix: String?, fileExtension: String?) {
        val file = File(parentDir, a_2.B(fileNamePrefix, fileExtension))
        val segment = RecordingEntry(System.currentTimeMillis())
        segment.file = file
        segment.offset = startTime
        segments!!.add(segment)
        currentFile = file
        currentSegment = segment
        handler.post(RecorderUiTask(this, 23))
    }

    fun getRecordedDuration(): Long {
        // A nonzero cachedDuration, set by stop(), takes precedence; otherwise the time is
        // computed live. Example: startTime 1000, pauseTime 5000 and pausedTotal 500 while
        // isStopping give 3500. A cache of exactly 0 counts as empty and is recomputed.
        var duration = cachedDuration
        if (duration == 0L) {
            // 暂停中按暂停时刻计算，否则按当前时间计算
            duration = if (isStopping) {
                pauseTime - startTime - pausedTotal
            } else {
                System.currentTimeMillis() - startTime - pausedTotal
            }
        }
        return duration
    }

    var cachedDuration: Long = 0L

    fun getTotalDuration(): Long {
        return getRecordedDuration() + completedDuration
    }

    /**
     * On rollover, the closed file's length and duration are added to the totals and a segment is
     * started with the prefix plus "_" and the current count, e.g. "rec_2" when two segments
     * exist; writeEncoded then runs and timing restarts. Otherwise the recording ends, and a
     * pending cancel first deletes every segment file, so the listener receives an empty list.
     */
    fun finishSegment() {
        // 设置当前录音片段的时长
        currentSegment?.duration = getRecordedDuration()
        if (segmentLimitReached) {
            // 录音已达到分段上限
            completedSize += if (currentFile == null) 0 else currentFile!!.length()

            currentSegment?.also {
                completedDuration += it.duration
            }

            // 创建新的录音片段
            startSegment(completedDuration, outputDir, fileNamePrefix + "_" + segments!!.size, fileExtension)

            flushEncoder()
            resume()
        } else {
            val cancelled = cancelRequested
            if (cancelled) {
                // The flag is cleared before notifying so that the next finish is not treated as
                // cancelled.
                cancelRequested = false

                // 删除所有录音文件
                segments?.also { list ->
                    for (segment in list) {
                        if (segment.file?.exists() == true) {
                            segment.file!!.deleteRecursively()
                        }
                    }
                }
                segments!!.clear()
                listener?.onCancel()
            }
            listener?.onFinished(segments ?: arrayListOf(), cancelled, startTime)
        }
    }

    fun notifyError(errorCode: Int, errorMessage: String?) {
        Handlers.main().post(BackgroundTask(this, errorCode, errorMessage, 2))
    }

    /**
     * Only `AudioRecorder` can pause; on any other subclass the cast throws and error 2 is
     * reported.
     */
    fun pause() {
        try {
            val recorder = this as AudioRecorder
            recorder.capturing = false
            recorder.pauseRequested = true
            Handlers.worker().post(m4(recorder, 18))

            // 暂停语音识别
            val recognizers = recorder.sttManager
            for (recognizer in recognizers.activeRecognizers) {
                recognizer.pause()
            }
            recognizers.running = false

            isStopping = true

            // 停止轮询
            handler.removeCallbacks(pollRunnable)

            // 保存暂停时间
            pauseTime = System.currentTimeMillis()

            listener?.onPaused()
        } catch (e: Exception) {
            notifyError(2, e.message)
        }
    }

    fun flushEncoder(): Boolean {
        var success = true
        try {
            writeEncoded(
                sampleRate,
                channelCount,
                bitRate,
                bitDepth,
                useDevice,
                keepPartial,
                encodeOptions
            )
        } catch (e: Exception) {
            notifyError(0, e.message)
            success = false
        }
        return success
    }

    fun resume(): Boolean {
        // 重置状态
        result = FinishResult.UNKNOWN
        var success = true
        try {
            // resetEncoder runs first; if it throws, the timing fields below stay untouched and
            // error 1 is reported.
            resetEncoder()

            // 重置时间
            cachedDuration = 0L
            pausedTotal = 0
            pauseTime = 0
            startTime = System.currentTimeMillis()

            isPaused = true
            isStopping = false

            // 轮询更新录音状态
            handler.post(pollRunnable)
        } catch (e: Exception) {
            notifyError(1, e.message)
            success = false
        }
        return success
    }

    fun stop() {
        try {
            segmentLimitReached = false
            isPaused = false

            // 停止轮询
            handler.removeCallbacks(pollRunnable)

            // This freezes the duration before isStopping is cleared, so a paused recording keeps
            // its pause-time value instead of counting on to now.
            cachedDuration = getRecordedDuration()

            listener?.onStopped()

            (this as AudioRecorder).running = false
            isStopping = false
        } catch (exception: Exception) {
            notifyError(2, exception.message)
        }
    }
}
