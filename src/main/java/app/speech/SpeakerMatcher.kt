/*
 * Names voices. It asks the speaker models to identify a sample buffer, and when no known speaker
 * matches, it registers the result under a generated name: speaker_1 first, then speaker_2, and so
 * on.
 */
package app.speech

import app.speech.models.SpeakerModels

class SpeakerMatcher(
    val engine: SpeakerModels?,
    val embeddingDim: Int
) {

    var nextSpeakerId: Int = 1
    val embeddingBuffer: FloatArray = FloatArray(embeddingDim)

    fun identifySpeaker(sampleCount: Int): SpeechResult? {
        val portrait = engine ?: return null
        // Buffers of at least embeddingDim samples use the threshold 0.42; shorter buffers use
        // 0.1.
        val threshold = if (sampleCount >= embeddingDim) 0.42f else 0.1f
        val result = portrait.identify(threshold, sampleCount, embeddingBuffer)
        // Unknown voice: register it under a new generated speaker name
        if (result.transcript.isEmpty()) {
            val newName = "speaker_$nextSpeakerId"
            result.transcript = newName
            portrait.speakers[newName] = result
            portrait.embeddingManager.add(result.transcript, result.probabilities)
            nextSpeakerId++
        }
        return result
    }
}
