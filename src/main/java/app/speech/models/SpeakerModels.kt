package app.speech.models

import app.speech.SpeechResult
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractor
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractorConfig
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingManager

/**
 * The speaker model of one diarization: computes the voice embedding of a piece of audio and
 * matches it against the speakers found so far.
 */
class SpeakerModels(val modelPath: String, val sampleRate: Int) {
    @JvmField
    val embeddingExtractor = SpeakerEmbeddingExtractor(null, SpeakerEmbeddingExtractorConfig(model = modelPath))

    @JvmField
    val embeddingManager = SpeakerEmbeddingManager(embeddingExtractor.dim())

    /** Speakers by name, with the result that first registered them. */
    @JvmField
    val speakers = HashMap<String, SpeechResult>()

    /**
     * Embedding of the first sampleCount samples; the transcript is the matching speaker's name,
     * or "" when no speaker reaches threshold.
     */
    fun identify(threshold: Float, sampleCount: Int, samples: FloatArray): SpeechResult {
        val stream = embeddingExtractor.createStream()
        stream.acceptWaveform(samples.copyOf(minOf(maxOf(sampleCount, 0), samples.size)), sampleRate)
        val embedding = if (embeddingExtractor.isReady(stream)) embeddingExtractor.compute(stream)
        else FloatArray(embeddingExtractor.dim())
        stream.release()
        val result = SpeechResult(arrayOf(embedding))
        result.transcript = embeddingManager.search(embedding, threshold)
        return result
    }
}
