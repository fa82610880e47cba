/*
 * Turns buffered PCM audio into timed transcript segments. processAudio drives transcribeChunk,
 * which scans the ring buffer in 512-sample frames through the speech detector and trims leading
 * silence. It then decides whether the speech gathered so far is final or partial, runs the
 * recognizer on that span and posts the results to the listener on the main thread. Samples leave
 * the buffer only through consumeSamples or clear, and both also advance totalTimeMs so that all
 * segment times share one timeline. sampleRate and channelCount must be set before initialize, and
 * pcmBuffer and audioBuffer must be assigned before processAudio.
 */
package app.speech

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.dispatch.HeaderStore
import app.bridge.DispatchRunnable2
import app.functions.QuadFunction
import app.speech.models.SpeakerModels
import com.k2fsa.sherpa.onnx.OfflineRecognizerResult
import speech.sherpa.SherpaWhisperRecognizer

abstract class SpeechRecognizer {
    var vad: SpeechDetector? = null
    @JvmField
    var channelCount = 0
    @JvmField
    var sampleRate = 0
    /**
     * Listener calls are posted through this handler, so they run on the main thread rather than
     * on the thread that calls processAudio.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var recognizer: SherpaWhisperRecognizer? = null
    var language: String? = null
    var prompt: String? = null
    /**
     * Filled by initialize. sampleRate holds half a second of samples, the least new audio
     * required between two partial results. minSamples holds 0.7 s, the most leading silence kept
     * before speech.
     */
    val vadConfig = app.speech.AudioConfig()
    /**
     * Cut-point state for long speech. channels is a running peak of detector values above 1,
     * paddingMs is a cut position in samples, maxSilenceMs counts the samples already committed as
     * partial text, and pending holds those committed segments.
     */
    val segmentState = app.speech.RecognizerConfig(0)

    @JvmField
    var listener: QuadFunction? = null

    @JvmField
    var minSpeechFrames = 0
    /**
     * Time in milliseconds of the buffer's read position on the output timeline; it is added to
     * every segment's start and end.
     */
    @JvmField
    var totalTimeMs: Long = 0
    /**
     * Measured in samples. It bounds the silence kept before speech starts and sets the segment
     * length at which a segment is forced to be final.
     */
    @JvmField
    var minSilenceFrames = 0

    /**
     * All three counters are in samples, measured from the buffer's read position. bufferedSamples
     * is how far the scan has got, silenceFrames is the current silence run, and speechFrames is
     * the current segment's length including its kept lead-in.
     */
    var bufferedSamples = 0
    var silenceFrames = 0
    var speechFrames = 0
    val frameBuffer = FloatArray(512)
    lateinit var pcmBuffer: FloatArray
    lateinit var audioBuffer: FloatRingBuffer
    var currentSpeaker: app.speech.SpeechResult? = null
    /**
     * Offset in the buffer where speech begins within the current segment, after the kept lead-in
     * silence.
     */
    var speechStart = 0
    lateinit var speakerMatcher: app.speech.SpeakerMatcher
    /**
     * The value of speechFrames at the last partial result; the next partial needs half a second
     * more audio than this.
     */
    var lastEmitIndex = 0
    /**
     * Set when a silence frame follows short speech; later silence frames then join the segment
     * instead of ending it.
     */
    var inSpeech = false

    fun initialize(whisper: SherpaWhisperRecognizer?, detector: SpeechDetector?, models: SpeakerModels?) {
        // With sampleRate 16000: vadConfig.sampleRate is 8000, minSamples 11200, chunkSize 3840,
        // bufferSize 80000, and the embedding length 60800 samples (3.8 s).
        val half = sampleRate / 2
        vadConfig.sampleRate = half
        vadConfig.minSamples = (0.7f * sampleRate).toInt()

        val size = sampleRate.toFloat()
        segmentState.chunkSize = (0.24f * size).toInt()
        segmentState.bufferSize = sampleRate * 5

        // The detector and its counters are set only on the first call; later calls keep the
        // current detector and counters. The speaker matcher is likewise created only once.
        if (vad == null) {
            silenceFrames = 0
            speechFrames = 0
            bufferedSamples = 0
            vad = detector
        }

        recognizer = whisper

        if (!::speakerMatcher.isInitialized) {
            speakerMatcher = SpeakerMatcher(models, (size * 3.8f).toInt())
        }
    }

    fun setLanguage(languageTag: String, promptText: String) {
        // "en-US" gives "en", a tag without "-" is kept whole, and the code "iw" is changed to
        // "he".
        val base = languageTag.substringBefore("-")
        val iso = if (base == "iw") "he" else base
        language = iso
        prompt = promptText
    }

    fun release() {
        recognizer?.let { nativeRecognizers ->
            synchronized(nativeRecognizers.lock) {
                // ready is cleared inside the lock before the native release. A second call, or
                // one racing on another thread, therefore skips the release. A failure is logged
                // and not rethrown.
                if (nativeRecognizers.ready) {
                    nativeRecognizers.ready = false
                    try {
                        nativeRecognizers.recognizer.release()
                    } catch (throwable: Throwable) {
                        Log.e("LibWhisper", "SherpaRecognizer release failed", throwable)
                    }
                }
            }
        }
        vad?.close()
    }

    fun processAudio(isLastFrame: Boolean, wasStopped: Boolean): Boolean {
        // Without a recognizer nothing is transcribed. The last frame still triggers the final
        // listener call; any other call sleeps 100 ms. Both paths return false.
        recognizer ?: run {
            if (isLastFrame) {
                if (listener != null) {
                    mainHandler.post { listener?.invoke(null, null, false, true) }
                }
            } else {
                try {
                    Thread.sleep(100L)
                } catch (ignored: InterruptedException) {
                }
            }
            return false
        }

        val allComplete = isLastFrame || wasStopped
        val segmentHolder = HeaderStore(2)

        // Reset at the start of every pass. The recursive passes inside transcribeChunk keep
        // whatever value the previous pass left.
        inSpeech = false
        transcribeChunk(segmentHolder, allComplete)

        // On stop or end of input, the remaining audio is discarded and the scan counters start
        // over.
        if (allComplete) {
            if (isLastFrame) {
                vad?.close()
            } else {
                // This must run before silenceFrames is reset below. For example, 8000 silent
                // samples at 16 kHz mono add 500 ms to the timeline.
                val deltaMsFloat = silenceFrames.toFloat() / sampleRate / channelCount * 1000.0f
                totalTimeMs += deltaMsFloat.toInt().toLong()
            }
            audioBuffer.clear()
            bufferedSamples = 0
            silenceFrames = 0
            speechFrames = 0
        }

        if (listener != null && isLastFrame) {
            mainHandler.post { listener?.invoke(null, null, false, true) }
        }

        // True only when this call produced at least one final segment; partial results do not
        // count.
        return segmentHolder.target != null
    }

    /**
     * Drops [count] samples from the front of the audio buffer, shifts the frame counters and
     * advances the timeline by the dropped duration.
     */
    fun consumeSamples(count: Int) {
        val audio = audioBuffer
        // Under the buffer's lock, the read index moves forward by at most the number of available
        // samples and wraps at capacity. The time added below uses the full count: for example,
        // 1600 samples at 16 kHz mono add 100 ms.
        synchronized(audio.lock) {
            audio.readIndex = (audio.readIndex + count.coerceAtMost(audio.available())) % audio.capacity
        }
        speechFrames = (speechFrames - count).coerceAtLeast(0)
        // Keeps bufferedSamples relative to the new read position and never larger than what is
        // still buffered.
        bufferedSamples = minOf(audioBuffer.available(), (bufferedSamples - count).coerceAtLeast(0))
        totalTimeMs += ((count.toFloat() / sampleRate / channelCount * 1000.0f).toInt()).toLong()
    }

    fun transcribeChunk(out: HeaderStore, endOfSpeech: Boolean) {
        // Returns until at least a tenth of a second of samples is buffered, which is 1600 samples
        // at 16 kHz.
        if (audioBuffer.available() < sampleRate / 10) {
            return
        }

        // Each frame is read at offset bufferedSamples, just past the part already scanned. The
        // loop stops as soon as fewer than 512 samples come back.
        while (audioBuffer.read(frameBuffer, bufferedSamples, 512) == 512) {
            bufferedSamples += 512
            val state = vad!!.getSpeechSamples(frameBuffer)
            // A detector value of 0 is handled as silence; any other value is handled as speech.
            if (state == 0) {
                if (speechFrames == 0) {
                    // Before any speech, the counted silence is dropped once it exceeds
                    // minSilenceFrames, and the current frame starts a new silence run.
                    if (silenceFrames > minSilenceFrames) {
                        consumeSamples(silenceFrames)
                        silenceFrames = 512
                    } else {
                        silenceFrames += 512
                    }
                } else if (inSpeech) {
                    speechFrames += 512
                } else if (speechFrames < sampleRate * 1.2f) {
                    inSpeech = true
                    silenceFrames = 0
                    speechFrames += 512
                } else {
                    vad!!.pop()
                    silenceFrames = 512
                    break
                }
            } else {
                // Detector values above 1 build a running peak. When a value no longer raises the
                // peak and no cut point is set, the peak is compared with chunkSize, which is
                // halved once the segment exceeds bufferSize (3840 at 16 kHz, 1920 after 5 s). A
                // peak above it makes the current length the cut point, and the peak then starts
                // again from 0.
                if (state != 1) {
                    if (state > segmentState.channels) {
                        segmentState.channels = state
                    } else if (segmentState.paddingMs == 0) {
                        val threshold = if (speechFrames > segmentState.bufferSize) segmentState.chunkSize / 2 else segmentState.chunkSize
                        if (segmentState.channels > threshold) {
                            segmentState.paddingMs = speechFrames
                        }
                        segmentState.channels = 0
                    }
                }
                inSpeech = false
                if (silenceFrames == 0) {
                    speechFrames += 512
                } else {
                    // Speech after silence keeps at most minSamples of that silence as lead-in.
                    // With 16384 silent samples and minSamples 11200, 5184 samples are dropped,
                    // speechStart becomes 11200 and speechFrames becomes 11712.
                    if (silenceFrames > vadConfig.minSamples) {
                        speechStart = vadConfig.minSamples
                        consumeSamples(silenceFrames - speechStart)
                    } else {
                        speechStart = silenceFrames
                    }
                    silenceFrames = 0
                    speechFrames = speechStart + 512
                }
            }
        }

        // No speech was found, so the method sleeps 100 ms and returns without transcribing.
        if (speechFrames == 0) {
            try {
                Thread.sleep(100L)
            } catch (interrupted: InterruptedException) {
                interrupted.printStackTrace()
            }
            return
        }

        // The segment is final when the input ends, when trailing silence ended it, or when it has
        // reached minSilenceFrames samples. Otherwise the span is transcribed as a partial result.
        val shouldEmit = !(!endOfSpeech && silenceFrames == 0 && speechFrames < minSilenceFrames)
        // Start offset and length of the part of the buffer that is transcribed now
        var length = speechFrames
        var offset = 0
        // A partial covers only the part after the text already committed, which starts at offset.
        // The first partial needs 1.5 s of speech, or minSpeechFrames if that is larger; later
        // partials need 1.2 s beyond the offset. Each partial also needs half a second of new
        // audio since the last one. A set cut point skips these checks and ends the span at the
        // cut point.
        if (!shouldEmit) {
            offset = segmentState.maxSilenceMs
            val minChunk = if (offset == 0) {
                maxOf(minSpeechFrames, (1.5f * sampleRate).toInt())
            } else {
                length -= offset
                (1.2f * sampleRate).toInt()
            }
            if (segmentState.paddingMs != 0) {
                val delta = segmentState.paddingMs - offset
                length = delta
            } else if (length < minChunk || speechFrames - lastEmitIndex < vadConfig.sampleRate) {
                return
            }
            lastEmitIndex = speechFrames
        } else {
            // A final segment discards all partial-result state.
            lastEmitIndex = 0
            segmentState.pending.clear()
            segmentState.paddingMs = 0
            segmentState.maxSilenceMs = 0
            segmentState.channels = 0
        }

        // Once 3.8 s of speech follow the lead-in, the speaker is identified early from that
        // stretch and kept for the final segment.
        if (currentSpeaker == null && speechFrames - speechStart >= speakerMatcher.embeddingDim) {
            val embeddingDim = speakerMatcher.embeddingBuffer.size.coerceAtMost(speakerMatcher.embeddingDim)
            audioBuffer.read(speakerMatcher.embeddingBuffer, speechStart, embeddingDim)
            currentSpeaker = speakerMatcher.identifySpeaker(embeddingDim)
        }

        val duration = length.toFloat()
        Log.i("LibWhisper", "pcmToText speechDuration:" + (duration / sampleRate))
        // Reads length samples starting at offset. The recognizer then receives a copy of exactly
        // length samples.
        audioBuffer.read(pcmBuffer, offset, length)
        val pcm = pcmBuffer

        val transcript = recognizer?.let { recognizer ->
            val begin = SystemClock.elapsedRealtime()
            val list = ArrayList<OfflineRecognizerResult>()
            val results = try {
                recognizer.transcribe(language, prompt, pcm.copyOf(length), sampleRate)
            } catch (throwable: Throwable) {
                Log.e("LibWhisper", "transcribeDataToSegment failed", throwable)
                null
            }
            if (results != null) {
                for (result in results) {
                    if (!TextUtils.isEmpty(result.text)) {
                        list.add(result)
                    }
                }
            }
            Log.i("LibWhisper", "soundToText loseTime= " + (SystemClock.elapsedRealtime() - begin) + "ms")
            if (list.isNotEmpty()) {
                Log.i("LibWhisper", "soundToText segment ======> ${list[0]}")
                val resultHolder = HeaderStore(2)
                val merged = ArrayList<OfflineRecognizerResult>(list.size)
                var previous: OfflineRecognizerResult? = null
                // Segments whose start and end are both above 0 are kept as timed segments.
                // Untimed segments are chained into one pending segment, which starts at the last
                // kept end and collects their text until the next timed segment closes it at that
                // segment's start. A segment with the same duration and text as the pending one is
                // skipped.
                for (element in list) {
                    if (previous != null &&
                        previous.end - previous.start == element.end - element.start &&
                        previous.text == element.text
                    ) {
                        continue
                    }
                    if (element.start > 0L && element.end > 0L) {
                        if (previous != null) {
                            previous.end = element.start
                            merged.add(previous)
                            previous = null
                        }
                        merged.add(element)
                    } else if (previous == null) {
                        element.start = if (merged.isEmpty()) 0L else merged[merged.size - 1].end
                        previous = element
                    } else {
                        previous.text += element.text
                    }
                }
                previous?.let {
                    // A pending segment still open at the end is closed at the chunk's duration:
                    // 32000 samples at 16 kHz mono give 2000 ms.
                    it.end = ((duration / sampleRate / channelCount * 1000.0f).toInt()).toLong()
                    merged.add(it)
                }
                if (merged.isNotEmpty()) {
                    // Shifts the times from chunk-relative values onto the stream timeline kept in
                    // totalTimeMs.
                    for (item in merged) {
                        item.start += totalTimeMs
                        item.end += totalTimeMs
                    }
                    if (shouldEmit) {
                        resultHolder.target = merged
                    } else {
                        resultHolder.headerStore = merged
                    }
                }
                // Only final text removes its samples from the buffer; partial text leaves them in
                // place so they are transcribed again.
                if (resultHolder.target != null) {
                    consumeSamples(length)
                }
                resultHolder
            } else {
                // A final span that produced no text is still dropped, so the scan moves past it.
                if (shouldEmit) {
                    consumeSamples(length)
                }
                null
            }
        }

        transcript?.let { info ->
            if (info.target != null && listener != null) {
                val pcmLocal = pcmBuffer
                val speechLength = length - speechStart
                // Without an early match, the speaker is identified from the segment's speech
                // after the lead-in. An early match is used once and then cleared for the next
                // segment.
                val speaker = if (currentSpeaker == null) {
                    if (speechLength > 0) {
                        val copyLen = minOf(speechLength, speakerMatcher.embeddingBuffer.size)
                        System.arraycopy(pcmLocal, speechStart, speakerMatcher.embeddingBuffer, 0, copyLen)
                        speakerMatcher.identifySpeaker(copyLen)?.transcript
                    } else {
                        null
                    }
                } else {
                    val name = currentSpeaker?.transcript
                    currentSpeaker = null
                    name
                }
                // The listener receives the final segments, the speaker name, true and false; the
                // end-of-input call in processAudio passes null, null, false and true instead.
                mainHandler.post { listener?.invoke(info.target, speaker, true, false) }
            }

            if (info.headerStore != null) {
                run {
                    if (!shouldEmit) {
                        @Suppress("UNCHECKED_CAST")
                        val buffered = info.headerStore as ArrayList<Any?>
                        // Without a cut point, a partial of up to 16 s is shown after the
                        // committed text but is not itself committed. Once a cut point is set or
                        // the span exceeds 16 s (256000 samples at 16 kHz), its segments join
                        // pending and the offset moves past them. The last committed text then has
                        // its final character replaced by a space.
                        if (segmentState.paddingMs == 0) {
                            if (!(duration / sampleRate > 16.0f)) {
                                buffered.addAll(0, segmentState.pending)
                                return@run
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        val work = info.headerStore as ArrayList<OfflineRecognizerResult>
                        segmentState.paddingMs = 0
                        segmentState.channels = 0
                        if (!work.isEmpty()) {
                            segmentState.maxSilenceMs += length
                            segmentState.pending.addAll(work)
                            val last = work[work.size - 1]
                            val text = last.text
                            if (text.isNotEmpty()) {
                                last.text = text.substring(0, text.length - 1) + " "
                            }
                        }
                        info.headerStore = ArrayList(segmentState.pending)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (info.headerStore as ArrayList<Any?>).addAll(0, segmentState.pending)
                    }
                }
                if (listener != null) {
                    mainHandler.post(DispatchRunnable2(15, this, info))
                }
            }

            // Final segments are collected into out, which sets processAudio's return value, and
            // they end the partial-result cycle.
            if (info.target != null) {
                if (out.target == null) {
                    out.target = ArrayList<Any?>()
                }
                @Suppress("UNCHECKED_CAST")
                (out.target as ArrayList<Any?>).addAll(info.target as Collection<Any?>)
                segmentState.pending.clear()
                segmentState.paddingMs = 0
                segmentState.maxSilenceMs = 0
                segmentState.channels = 0
            }

            // Partial segments are collected into out as well, but they do not affect the return
            // value of processAudio.
            if (info.headerStore != null) {
                if (out.headerStore == null) {
                    out.headerStore = ArrayList<Any?>()
                }
                @Suppress("UNCHECKED_CAST")
                (out.headerStore as ArrayList<Any?>).addAll(info.headerStore as Collection<Any?>)
            }
        }

        // Trailing silence means a segment has just ended, so the scan resumes on the rest of the
        // buffer.
        if (silenceFrames != 0) {
            transcribeChunk(out, endOfSpeech)
        }
    }
}
