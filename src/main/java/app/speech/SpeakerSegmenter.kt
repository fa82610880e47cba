/*
 * Collects audio samples in a ring buffer sized for one four-second hop and names the speaker of
 * what it holds. identifySpeaker drains the buffer and asks the speaker models for a match at
 * threshold 0.42. An unmatched voice is registered under a new numbered name. The result is stored
 * with a start time in milliseconds, and the buffer is emptied for the next hop.
 */
package app.speech

import com.k2fsa.sherpa.onnx.SherpaVad
import app.speech.models.SpeakerModels

class SpeakerSegmenter(
    vad: SherpaVad,
    val sr: SpeakerModels,
    val sampleRate: Int,
    pcmBufferSize: Int
) {
    val vad: SpeechDetector = vad
    /**
     * In samples. At 16000 Hz, one hop is 64000 samples.
     */
    val hopSize = sampleRate * 4 // 4 seconds
    val minSilence = sampleRate * 3 // 3 seconds
    var sampleOffset = 0L
    
    // Buffer config
    var firstSegment = true
    /**
     * Sized for one hop plus one 512-sample window.
     */
    val ringBuffer = FloatRingBuffer(hopSize + 512)
    val bufferFloatArray = FloatArray(hopSize + 512)
    var speakerCounter = 1
    val pcmBuffer = ByteArray(pcmBufferSize + 1024)
    var offsetIndex = 0
    val window = FloatArray(512)

    val segments = mutableListOf<SpeechSegment>()
    var result: SpeechSegment? = null
    var active = false

    fun identifySpeaker() {
        var duration = ringBuffer.available()
        // read may return fewer samples than were available, so duration holds the count actually
        // read.
        duration = ringBuffer.read(bufferFloatArray, 0, duration)
        val segment = sr.identify(0.42f, duration, bufferFloatArray)
        if (segment.transcript.isEmpty()) {
            // Numbering starts at 1: the first unmatched voice becomes Speaker_1, the next
            // Speaker_2. The new name is then stored in the speaker map and the embedding store.
            segment.transcript = "Speaker_$speakerCounter"
            sr.speakers[segment.transcript] = segment
            sr.embeddingManager.add(segment.transcript, segment.probabilities)
            speakerCounter++
        }
        // Start in ms = (sampleOffset − duration) / sampleRate × 1000. For example, an offset of
        // 80000, a duration of 64000 and a rate of 16000 Hz give 1000 ms.
        result = SpeechSegment(((sampleOffset - duration).toFloat() / sampleRate * 1000).toLong(), segment)
        // Cleared so the next identification works only on samples added after this one.
        ringBuffer.clear()
        firstSegment = false
    }
}
