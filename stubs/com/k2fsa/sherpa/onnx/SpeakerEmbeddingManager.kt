// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) SpeakerEmbeddingManager: named embeddings kept in
// memory, matched by cosine similarity.
package com.k2fsa.sherpa.onnx

import kotlin.math.sqrt

class SpeakerEmbeddingManager(val dim: Int = SpeakerEmbeddingExtractor.DIM) {
    private val speakers = LinkedHashMap<String, MutableList<FloatArray>>()

    fun add(name: String, embedding: FloatArray): Boolean {
        speakers.getOrPut(name) { ArrayList() }.add(embedding.copyOf())
        return true
    }

    /** Adds each embedding under name. */
    fun add(name: String, embeddings: Array<FloatArray>): Boolean {
        for (e in embeddings) add(name, e)
        return true
    }

    /** The best-matching name whose similarity reaches threshold, or "" when none does. */
    fun search(embedding: FloatArray, threshold: Float): String {
        var best = ""
        var bestScore = threshold
        for ((name, list) in speakers) {
            for (e in list) {
                val s = cosine(e, embedding)
                if (s >= bestScore) {
                    bestScore = s
                    best = name
                }
            }
        }
        return best
    }

    fun release() {
        speakers.clear()
    }

    private fun cosine(a: FloatArray, b: FloatArray): Float {
        val n = minOf(a.size, b.size)
        var dot = 0.0
        var na = 0.0
        var nb = 0.0
        for (i in 0 until n) {
            dot += a[i] * b[i]; na += a[i] * a[i]; nb += b[i] * b[i]
        }
        return if (na == 0.0 || nb == 0.0) 0f else (dot / sqrt(na * nb)).toFloat()
    }
}
