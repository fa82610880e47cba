/*
 * Finds who speaks when in an audio file and writes the result to a text file. prepareModel makes
 * sure the speaker model is present, or starts its download and waits for onReady. loadModelAsync
 * then starts a PcmLoadTask or decodes the source directly. The decoder calls onFormatReady, then
 * onBufferDecoded many times, then onDecodeFinished, which merges similar speakers, joins nearby
 * segments of the same speaker and posts the written file's path on resultLive. Decoder callbacks
 * and callers share state through volatile fields, and cancel sets flags that those callbacks
 * check.
 */
package app.core2

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.model.download.ModelDownloader2
import app.model.download.ReadyCallback
import audio.BaseAudioDecoder
import app.speech.SpeakerSegmenter
import app.speech.SpeechResult
import app.speech.SpeechSegment
import app.util2.AppUtils
import app.audio4.AppPaths
import audiodecode.AudioDecoder
import audiodecode.DecodeListener
import audiodecode.NullAudioDecoder
import com.k2fsa.sherpa.onnx.SherpaVad
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractor
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingManager
import java.io.File
import sorting.SegmentComparator
import app.speech.models.SpeakerModels

class SpeakerDiarizer(val sourcePath: String) : DecodeListener, ReadyCallback {
    /**
     * Receives the absolute path of the written speaker file, or an empty string when there is no
     * segment list or no output file.
     */
    @JvmField val resultLive = MutableLiveData<String>()
    /**
     * Only ever receives rising values from 0 to 99, through updateProgress.
     */
    @JvmField val progressLive = MutableLiveData<Int>()
    /**
     * Created in onFormatReady and cleared in onDecodeFinished. While it is non-null,
     * loadModelAsync treats a run as already in progress.
     */
    @Volatile var vadSession: SpeakerSegmenter? = null
    @Volatile var loadTask: PcmLoadTask? = null
    /**
     * Holds the duration in microseconds from onFormatReady, not a sample count. It is used only
     * as the progress denominator.
     */
    @Volatile var totalSamples: Long = 0
    @Volatile var cancelled = false
    /**
     * Starts at -1 so that a first report of 0 still counts as an increase.
     */
    @Volatile var progress = -1
    @Volatile var recognizer: BaseAudioDecoder? = null
    val defaultIndex = -1
    /**
     * When non-zero, it shifts every segment's start and end before the text is written.
     */
    val timeOffsetMs = 0
    /**
     * recognizeFile refuses to decode while this is 0.
     */
    var durationLimit: Long = 0
    /**
     * Set while a download or decode is pending. prepareModel refuses to start while it is set.
     */
    @Volatile var busy = false

    /**
     * Appends `offset` bytes of 16-bit PCM to pcmBuffer after any bytes left from the previous
     * call. It processes whole 512-sample windows, then moves the leftover bytes to the front. It
     * always returns -1.
     */
    override fun onBufferDecoded(offset: Int, start: Long, data: ByteArray): Long {
        val session = vadSession
        if (session != null && !cancelled) {
            val buffer = session.pcmBuffer
            // pcmBuffer must have room for offsetIndex + offset bytes, since nothing here checks
            // the bounds.
            System.arraycopy(data, 0, buffer, session.offsetIndex, offset)
            session.offsetIndex += offset
            // Two bytes per sample. Example: 1500 bytes give 750 samples, so one window is
            // processed and 238 samples (476 bytes) wait for the next call.
            var sampleCount = session.offsetIndex / 2
            var processed = 0

            // The loop also stops once cancel has set session.active.
            while (sampleCount >= 512 && !session.active) {
                val floats = session.window
                for (i in 0 until 512) {
                    // Samples are little-endian, low byte first. Masking with 255 stops sign
                    // extension. Example: lo 0x34 and hi 0x12 give 0x1234 = 4660, and the Short
                    // cast restores negative values.
                    val lo = buffer[2 * (i + processed)].toInt() and 255
                    val hi = buffer[2 * (i + processed) + 1].toInt() and 255
                    val sample = ((hi shl 8) or lo).toShort()
                    floats[i] = sample / 26213.0f
                }

                // sampleOffset counts every sample consumed so far, and the segment end times are
                // computed from it.
                session.sampleOffset += 512
                processed += 512
                sampleCount -= 512

                if (session.vad.isSpeech(floats)) {
                    // In the firstSegment state, a speech window either triggers identifySpeaker
                    // once the ring buffer holds at least hopSize, or is stored in the ring
                    // buffer. In the first case the current window is not stored.
                    if (session.firstSegment) {
                        if (session.ringBuffer.available() >= session.hopSize) {
                            session.identifySpeaker()
                        } else {
                            val rb = session.ringBuffer
                            // Writes happen under rb.lock, so code that reads the ring buffer
                            // under the same lock never sees a half-written window.
                            synchronized(rb.lock) {
                                var remaining = rb.capacity - rb.writePos
                                if (remaining >= 512) {
                                    for (j in 0 until 512) {
                                        rb.buffer[rb.writePos++] = floats[j]
                                    }
                                    // If the window exactly fills the rest of the buffer, the
                                    // write position wraps to the start.
                                    if (rb.writePos == rb.capacity) rb.writePos = 0
                                } else {
                                    // Splits the window across the wrap. Example: capacity 1000
                                    // and writePos 800 give remaining 200, so floats 0..199 go to
                                    // 800..999, floats 200..511 go to 0..311, and writePos ends at
                                    // 312.
                                    if (remaining >= 0) System.arraycopy(floats, 0, rb.buffer, rb.writePos, remaining)
                                    rb.writePos = 0
                                    while (remaining < 512) {
                                        rb.buffer[rb.writePos++] = floats[remaining]
                                        remaining++
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Silence either flushes the buffered speech to identifySpeaker, if it is
                    // longer than minSilence, or throws away too-short speech.
                    if (session.firstSegment) {
                        if (session.ringBuffer.available() > session.minSilence) {
                            session.identifySpeaker()
                        } else {
                            session.ringBuffer.clear()
                        }
                    } else {
                        // Outside firstSegment, silence pops the VAD and re-enters firstSegment
                        // for the next stretch of speech.
                        session.vad.pop()
                        session.firstSegment = true
                    }

                    // Closes any open result at the current position in milliseconds. Example:
                    // 48000 samples at 16000 Hz give endSample = 3000.
                    session.result?.let {
                        it.endSample = (session.sampleOffset / session.sampleRate.toFloat() * 1000.0f).toLong()
                        session.segments.add(it)
                        session.result = null
                    }
                }
            }

            // Skipped once active is set, so the bytes after a cancel are left in place.
            if (processed != 0 && !session.active) {
                val consumed = processed * 2
                session.offsetIndex -= consumed
                // Example: offsetIndex 1500 and consumed 1024 move 476 bytes down to index 0.
                for (i in 0 until session.offsetIndex) {
                    buffer[i] = buffer[i + consumed]
                }
            }

            val total = totalSamples
            // Maps start onto 15..100, and updateProgress then caps the value at 99. Example:
            // start 500 and total 1000 give 42 + 15 = 57.
            if (total > 0 && start > 0) {
                updateProgress(((85L * start).toDouble() / total).toInt() + 15)
            }
        }
        return -1L
    }

    /**
     * Runs at the end of decoding and from cancel. Clearing vadSession and recognizer first lets
     * loadModelAsync start a new run later.
     */
    override fun onDecodeFinished() {
        busy = false
        val session = vadSession
        vadSession = null
        recognizer = null
        if (session != null) {
            session.offsetIndex = 0
            // Flushes the speech still buffered at the end, using the same rule as a silence
            // window.
            if (session.firstSegment && session.ringBuffer.available() > session.minSilence) {
                session.identifySpeaker()
            }

            session.result?.let {
                it.endSample = (session.sampleOffset / session.sampleRate.toFloat() * 1000.0f).toLong()
                session.segments.add(it)
                session.result = null
            }

            // The VAD and both model objects are released before the cancelled check, so they are
            // released on cancel too.
            session.vad.close()
            (session.sr.embeddingManager as SpeakerEmbeddingManager).release()
            (session.sr.embeddingExtractor as SpeakerEmbeddingExtractor).release()
            if (cancelled) return
            var segments = session.segments
            if (segments == null) {
                resultLive.postValue("")
            } else {
                if (segments.size >= 2) {
                    // Keeps one SpeechResult per distinct speaker label, in first-seen order. Each
                    // is taken from that label's first segment.
                    val results = LinkedHashMap<String, SpeechResult>()
                    for (seg in segments) {
                        if (!results.containsKey(seg.segment.transcript)) {
                            results[seg.segment.transcript] = seg.segment
                        }
                    }
                    if (results.size >= 2) {
                        val names = ArrayList(results.keys)
                        val embeds = arrayOfNulls<FloatArray>(results.size)
                        for (i in 0 until results.size) {
                            // The first probabilities array serves as the label's embedding. A
                            // missing one stays null, and that label is never merged.
                            embeds[i] = results[names[i]]?.probabilities?.get(0)
                        }
                        // Union-find parents: at the start each label is its own root.
                        val union = IntArray(results.size) { it }
                        for (i in 0 until results.size) {
                            if (embeds[i] != null) {
                                for (j in i + 1 until results.size) {
                                    val other = embeds[j]
                                    if (other != null) {
                                        // cosine similarity of the two speaker embeddings
                                        val current = embeds[i]
                                        // Vectors of different lengths, or a zero vector, get
                                        // similarity 0 and so are never joined.
                                        val similarity = if (current != null && current.size == other.size) {
                                            var dot = 0.0
                                            var normA = 0.0
                                            var normB = 0.0
                                            for (k in current.indices) {
                                                val x = current[k]
                                                val y = other[k]
                                                dot += (x * y).toDouble()
                                                normA += (x * x).toDouble()
                                                normB += (y * y).toDouble()
                                            }
                                            if (normA != 0.0 && normB != 0.0) {
                                                (dot / (Math.sqrt(normB) * Math.sqrt(normA))).toFloat()
                                            } else {
                                                0.0f
                                            }
                                        } else {
                                            0.0f
                                        }
                                        // Pairs at or above 0.38 are joined. Roots are found with
                                        // path halving, and the smaller index becomes the root, so
                                        // a group takes the label seen earliest.
                                        if (similarity >= 0.38f) {
                                            var ri = i
                                            var rj = j
                                            while (union[ri] != ri) {
                                                union[ri] = union[union[ri]]
                                                ri = union[ri]
                                            }
                                            while (union[rj] != rj) {
                                                union[rj] = union[union[rj]]
                                                rj = union[rj]
                                            }
                                            if (ri != rj) {
                                                if (ri < rj) {
                                                    union[rj] = ri
                                                } else {
                                                    union[ri] = rj
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Renames each non-root label's stored SpeechResult to its root label.
                        // Example: with labels A, B, C and A similar to C, union[2] = 0, so C
                        // becomes A.
                        for (i in 0 until results.size) {
                            var root = i
                            while (union[root] != root) {
                                union[root] = union[union[root]]
                                root = union[root]
                            }
                            if (root != i) {
                                results[names[i]]!!.transcript = names[root]
                            }
                        }
                    }
                }
                // After sorting with SegmentComparator(3), each segment is compared with the last
                // kept one.
                if (segments.size >= 2) {
                    val sorted = ArrayList(segments)
                    sorted.sortWith(SegmentComparator(3))

                    val merged = ArrayList<SpeechSegment>(sorted.size)
                    var last = sorted[0]
                    for (i in 1 until sorted.size) {
                        val current = sorted[i]
                        val sameSpeaker = last.segment.transcript == current.segment.transcript
                        // A gap of at most 1500 counts as close. Overlapping segments give a
                        // negative gap, so they are joined too. Example: last ends at 4000 and a
                        // same-speaker 5200–7000 follows, so last now ends at 7000.
                        val gapClose = current.startSample - last.endSample <= 1500L
                        if (sameSpeaker && gapClose) {
                            // Keeps the later end, so a segment lying inside the previous one does
                            // not shorten it.
                            if (current.endSample > last.endSample) {
                                last.endSample = current.endSample
                            }
                        } else {
                            merged.add(last)
                            last = current
                        }
                    }
                    // The segment still open after the loop must be added here, or the final
                    // segment would be lost.
                    merged.add(last)
                    segments = merged
                }
                if (timeOffsetMs != 0) {
                    for (seg in segments) {
                        seg.endSample += timeOffsetMs.toLong()
                        seg.startSample += timeOffsetMs.toLong()
                    }
                }
                // Each line reads like "[1.5 -> 3.2] A", with times divided by 1000.
                val sb = StringBuilder()
                for (seg in segments) {
                    sb.append("[")
                    sb.append(seg.startSample / 1000.0f)
                    sb.append(" -> ")
                    sb.append(seg.endSample / 1000.0f)
                    sb.append("] ")
                    sb.append(seg.segment.transcript)
                    sb.append("\n")
                }
                val file = getOutputFile()
                if (file == null) {
                    resultLive.postValue("")
                } else {
                    val parent = file.parentFile
                    // Creates the cache directory if it is missing, before writing.
                    if (!parent.exists()) {
                        parent.mkdirs()
                    }
                    AppUtils.writeStringToFile(file, sb.toString(), false)
                    resultLive.postValue(file.absolutePath)
                }
            }
        }
    }

    /**
     * Called before any buffers arrive, so vadSession exists by the time onBufferDecoded runs. If
     * the model path is a non-empty directory, its first entry is used. listFiles gives no fixed
     * order.
     */
    override fun onFormatReady(sampleRate: Int, channelCount: Int, durationUs: Long) {
        totalSamples = durationUs
        val context = AppPaths.app.context
        val modelPath = ModelDownloader2.getInstance().validateMode("speakerPack", ModelDownloader2.getInstance().modes["speakerPack"]).path
        val dir = File(modelPath)
        val contents = if (dir.isDirectory) dir.listFiles() else null
        val path = if (contents != null && contents.isNotEmpty()) contents[0].absolutePath else modelPath

        vadSession = SpeakerSegmenter(
            SherpaVad(context.assets, sampleRate, 2, 0.7f),
            SpeakerModels(path, sampleRate),
            sampleRate,
            sampleRate
        )
    }

    /**
     * The cache directory is named from the source file's last-modified time and length, so an
     * edited file gets a fresh location. Returns null when the path is empty or the file is
     * missing.
     */
    fun getOutputFile(): File? {
        if (!TextUtils.isEmpty(sourcePath)) {
            val src = File(sourcePath)
            if (src.exists()) {
                val cacheDir = AppPaths.app.dirFor("${src.lastModified()}_${src.length()}")
                return File(cacheDir, "speaker.txt")
            }
        }
        return null
    }

    /**
     * Clamps to 0..99 and posts only increases. Nothing is posted after cancel.
     */
    fun updateProgress(pct: Int) {
        if (cancelled) return
        val clamped = Math.max(0, Math.min(99, pct))
        if (clamped > progress) {
            progress = clamped
            progressLive.postValue(clamped)
        }
    }

    /**
     * The listener is removed and cancelled is set before the cleanup, so the onDecodeFinished
     * call below releases the models but posts no result.
     */
    fun cancel() {
        ModelDownloader2.getInstance().progressListeners.remove(this)
        cancelled = true

        val task = loadTask
        if (task != null) {
            // The runner exists only once the task has started converting.
            try {
                task.runner.cancel()
            } catch (e: UninitializedPropertyAccessException) {
            }
            task.cancel(true)
            loadTask = null
            // After this, vadSession is null, so the active flag below only matters when no load
            // task was running.
            onDecodeFinished()
        }

        recognizer?.stop()

        val session = vadSession
        if (session != null) {
            session.active = true
        }
    }

    /**
     * Returns false when there is no source, a run is pending, or the run was cancelled. If the
     * model state is 5, it loads right away. Otherwise it marks busy, registers for onReady and
     * starts the download when the network allows.
     */
    fun prepareModel(): Boolean {
        if (TextUtils.isEmpty(sourcePath) || busy || cancelled) return false
        val current = ModelDownloader2.getInstance().validateMode("speakerPack", ModelDownloader2.getInstance().modes["speakerPack"])
        val state = current?.state ?: 0
        if (state == 5) {
            return loadModelAsync()
        }
        busy = true
        ModelDownloader2.getInstance().addProgressListener(this)
        val downloader = ModelDownloader2.getInstance()
        val model = downloader.validateMode("speakerPack", ModelDownloader2.getInstance().modes["speakerPack"])
        if (model == null || model.state != 5) {
            if (downloader.checkNetworkAvailable("speakerPack")) {
                downloader.clearCooldown("speakerPack")
                downloader.startDownload("speakerPack")
                downloader.notifyStateChanged()
            }
        }
        return true
    }

    /**
     * Any name ending in .wav, in any case, uses NullAudioDecoder(2), and everything else uses
     * AudioDecoder. The listener is set before decode so every callback reaches this object.
     */
    fun recognizeFile(path: String): Boolean {
        if (durationLimit == 0L) return false
        val decoder: BaseAudioDecoder = if (path.lowercase().endsWith(".wav")) {
            NullAudioDecoder(2)
        } else {
            AudioDecoder()
        }
        recognizer = decoder
        decoder.listener = this
        val result = decoder.decode(path)
        busy = result
        return result
    }

    /**
     * Synchronized so that onReady and prepareModel cannot both start a run. Returns true when a
     * run already exists.
     */
    @Synchronized
    fun loadModelAsync(): Boolean {
        if (cancelled) return false
        if (loadTask != null || recognizer != null || vadSession != null) return true
        Handler(Looper.getMainLooper()).post(androidx.media3.ui.f_2(this, 23))
        // If no temp file can be made, the source is decoded directly without PcmLoadTask.
        val temp = AppUtils.createTempFile(".wav") ?: return recognizeFile(sourcePath)
        busy = true
        val task = PcmLoadTask(this)
        loadTask = task
        // The task gets the source path and the temp .wav path as its two arguments.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf(sourcePath, temp.absolutePath))
        return true
    }

    /**
     * Starts loading only when nothing is running yet and the model's state has reached 5.
     */
    override fun onReady() {
        if (loadTask == null && recognizer == null && vadSession == null) {
            val downloader = ModelDownloader2.getInstance()
            val mode = downloader.validateMode("speakerPack", downloader.modes["speakerPack"])
            if (mode != null && mode.state == 5) {
                loadModelAsync()
            }
        }
    }
}
