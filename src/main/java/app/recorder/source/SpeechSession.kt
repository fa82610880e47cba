/*
 * Holds one recording's speech-to-text state. It buffers downsampled audio while no type-1
 * recognizer exists, starts recognizers on request and shifts their results onto the timeline of
 * the saved entries. AudioRecordingManager feeds it through onRawAudio, drains the buffer in
 * flushPendingAudio and closes it in finishRecording. The recognizer manager reports back through
 * the SttCallback methods, which export local results and notify the manager's sttCallbacks views.
 * Per-type offsets from emitSegment and result counts tie these paths together.
 */
package app.recorder.source

import com.solvavan.superrecorder.helper.stt.bean.ResultData
import app.net.CallbackConstants
import java.util.ArrayList
import java.util.HashMap
import k.ExportController
import app.recorder.stt.BaseRecognizer
import app.core2.SttCallback
import app.core2.SttConfig
import speech.recognition.WhisperRecognizer
import app.recorder.stt.AbstractAudioRecorder
import app.recorder.stt.AudioRecorder
import app.recorder.stt.RecognizerManager
import app.recorder.stt.RecordingEntry
import app.recorder.stt.SttListenerAdapter
import app.task4.StreamingSpeechSession
import app.media.PrefsStore

/**
 * Buffers the recorded audio of a session for the speech-to-text engines
 * and shifts their results onto the timeline of the saved recordings.
 */
class SpeechSession(
    recorder: AbstractAudioRecorder,
    speechEngine: RecognizerManager,
    sampleRate: Int,
    channelCount: Int
) : SttCallback {

    /**
     * Decimated samples counted while not paused. It can pass maxSamples by the last chunk.
     */
    @JvmField
    var bufferedSamples: Int = 0

    @JvmField
    var pendingSegments: ArrayList<Any?>? = null

    /**
     * onResult shifts and exports results only when lastSegment is set, and uses firstSegment for
     * results that start before lastSegment.
     */
    @JvmField
    var firstSegment: RecordingEntry? = null

    @JvmField
    var lastSegment: RecordingEntry? = null

    /**
     * Its owner must be an AudioRecordingManager, because onResult, onStart and onProgress cast it
     * to reach sttCallbacks.
     */
    @JvmField
    var sttBridge: ExportController? = null

    /**
     * Set when buffering ended at maxSamples; finishRecording then emits the trailing type-1
     * segment.
     */
    @JvmField
    var sttStopped: Boolean = false

    /**
     * While true, onRawAudio neither counts nor stores audio.
     */
    @JvmField
    var paused: Boolean = false

    /** Set once offline recognition ran in this session, so a later resume first covers the gap. */
    @JvmField
    var started: Boolean = false

    @JvmField
    var lastResultEnd: Int = 0

    @JvmField
    val speechEngine: RecognizerManager = speechEngine

    @JvmField
    val recorder: AbstractAudioRecorder = recorder

    /**
     * Millisecond shift per type, accumulated by emitSegment and added to result times in
     * onResult.
     */
    @JvmField
    val offsets: HashMap<Int, Int> = HashMap()

    /**
     * Local results received per type, reset to 0 when startStt adds that recognizer.
     */
    @JvmField
    val resultCounts: HashMap<Int, Int> = HashMap()

    @JvmField
    val maxSamples: Int

    /**
     * When true, onRawAudio returns at once. ready, by contrast, only stops copying into
     * sampleBuffer while counting goes on.
     */
    @JvmField
    var finished: Boolean = false

    @JvmField
    var ready: Boolean = false

    @JvmField
    val frameSize: Int

    @JvmField
    val sampleBuffer: ShortArray

    init {
        val manager: RecognizerManager = (recorder as AudioRecorder).sttManager
        val adapter: SttListenerAdapter = SttListenerAdapter(this)
        manager.listener = adapter
        if (PrefsStore.getInstance().prefs.getBoolean("auto_stt", true)) {
            startStt(1)
        }
        // With a type-1 recognizer already present, or when i_2.t() is true, nothing is buffered:
        // the buffer is empty and the session is finished and ready from the start.
        if (speechEngine.findRecognizer(1) != null || kotlin.jvm.internal.i_2.t()) {
            maxSamples = 0
            finished = true
            ready = true
            frameSize = 1
        } else if (sampleRate > 16000) {
            // Buffer at most 1,920,000 samples, reduced to roughly 16 kHz.
            frameSize = Math.round(sampleRate.toFloat() / 16000) * channelCount
            maxSamples = 1920000
        } else {
            // Every frame is kept, and 120 seconds' worth is buffered: 8,000 Hz gives 960,000
            // samples.
            frameSize = channelCount
            maxSamples = sampleRate * 120
        }
        sampleBuffer = ShortArray(maxSamples)
    }

    /**
     * Results are first moved by the type's stored offset. If the first one then starts before
     * lastSegment, all of them belong to firstSegment, otherwise to lastSegment, and times become
     * relative to that entry. With no offset, the first entry at 0 and the last at 60,000, a
     * result at 70,000 becomes 10,000 under the last entry. Only local results are counted and
     * exported, and type 1 also sets lastResultEnd. Matching views are notified in every case.
     */
    public override fun onResult(`sttType`: Int, `rawResults`: List<*>, `fromLocal`: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val `results`: List<ResultData> = `rawResults` as List<ResultData>
        val lastSeg: RecordingEntry? = lastSegment
        if (!`results`.isEmpty() && lastSeg != null) {
            val storedOffset: Int? = offsets[`sttType`]
            val offsetMs: Long = storedOffset?.toLong() ?: 0L
            val firstResultMs: Long = `results`[0].startMs + offsetMs
            val lastSegStart: Long = lastSeg.startMs
            val first: RecordingEntry? = firstSegment
            val msOffset: Long
            val segmentId: Long
            if (firstResultMs < lastSegStart && first != null) {
                msOffset = offsetMs - first.startMs
                segmentId = first.id
            } else {
                msOffset = offsetMs - lastSegStart
                segmentId = lastSeg.id
            }
            for (result: ResultData in `results`) {
                result.startMs = (result.startMs + msOffset).toInt()
                result.endMs = (result.endMs + msOffset).toInt()
            }
            if (`fromLocal`) {
                val count: Int? = resultCounts[`sttType`]
                resultCounts[`sttType`] = `results`.size + (count ?: 0)
                if (`sttType` == 1) {
                    lastResultEnd = `results`[`results`.size - 1].endMs
                }
                CallbackConstants.INSTANCE.execute(ExportTask(`sttType`, `results`, segmentId))
            }
        }
        val bridge: ExportController? = sttBridge
        if (bridge != null) {
            for (recognizer: SourceSelectionView? in (bridge.owner as AudioRecordingManager).sttCallbacks) {
                if (recognizer != null && recognizer.getSelectedIndex() == `sttType`) {
                    recognizer.onItemsUpdated(`results`, `fromLocal`)
                }
            }
        }
    }

    /**
     * Any error replaces the manager's adapter with one wrapping null, so this session is no
     * longer the registered listener for any type.
     */
    public override fun onError(`sttType`: Int) {
        val manager: RecognizerManager = (recorder as AudioRecorder).sttManager
        val adapter: SttListenerAdapter = SttListenerAdapter(null)
        manager.listener = adapter
    }

    /**
     * Forwarded only to views whose selected index equals sttType; onProgress does the same with
     * onSttChanged.
     */
    public override fun onStart(`sttType`: Int) {
        val bridge: ExportController? = sttBridge
        if (bridge != null) {
            for (recognizer: SourceSelectionView? in (bridge.owner as AudioRecordingManager).sttCallbacks) {
                if (recognizer != null && recognizer.getSelectedIndex() == `sttType`) {
                    recognizer.onSttResumed()
                }
            }
        }
    }

    public override fun onProgress(`sttType`: Int) {
        val bridge: ExportController? = sttBridge
        if (bridge != null) {
            for (recognizer: SourceSelectionView? in (bridge.owner as AudioRecordingManager).sttCallbacks) {
                if (recognizer != null && recognizer.getSelectedIndex() == `sttType`) {
                    recognizer.onSttChanged()
                }
            }
        }
    }

    /**
     * A recognizer is built only when app.core2.RecognizerManager has a config for the type: type
     * 2 gets StreamingSpeechSession, any other type gets WhisperRecognizer. Returns whether this
     * session's manager accepted it, and resets that type's result count when it did.
     */
    fun startStt(`sttType`: Int): Boolean {
        val engine: RecognizerManager = speechEngine
        val model: SttConfig? = app.core2.RecognizerManager.getInstance().getRecognizer(`sttType`, null)
        var recognizer: BaseRecognizer? = null
        if (model != null) {
            val created: BaseRecognizer = if (`sttType` == 2) {
                StreamingSpeechSession()
            } else {
                WhisperRecognizer()
            }
            created.setOptions(model)
            recognizer = created
        }
        if (recognizer != null) {
            val accepted: Boolean = engine.addRecognizer(recognizer)
            if (accepted) {
                resultCounts[`sttType`] = 0
            }
            return accepted
        }
        return false
    }

    /**
     * With a real endMs, the segment length is first added to the type's offset, and the new
     * offset is subtracted from both ends. endMs -1 keeps the stored offset. Example: with no
     * offset, emitSegment(2, 0, 5000, -1) stores 5000 and reports -5000 to 0.
     */
    fun emitSegment(`sttType`: Int, `startMs`: Int, `endMs`: Int, `durationSec`: Int) {
        val stored: Int? = offsets[`sttType`]
        val shift: Int
        if (`endMs` != -1) {
            shift = `endMs` - `startMs` + (stored ?: 0)
            offsets[`sttType`] = shift
        } else {
            shift = stored ?: 0
        }
        val segments: ArrayList<ResultData> = ArrayList<ResultData>()
        segments.add(ResultData.createTimed(`startMs` - shift, `endMs` - shift, `durationSec`))
        speechEngine.onResult(`sttType`, segments, true)
    }
}
