/*
 * Runs offline speech recognition with sherpa-onnx, choosing at construction between a SenseVoice
 * model and a Whisper model according to whether whisperType is set. The constructor validates the
 * model directory, builds the model file paths and the recognizer, and records in ready whether
 * the native recognizer is usable. transcribe then decodes one sample buffer per call under lock,
 * can override the language and pass Chinese output through DurationConversions.s2t, and returns a
 * list holding one result, or an empty list when not ready or on any failure.
 */
package speech.sherpa

import android.content.res.AssetManager
import android.util.Log
import app.util.AbstractJsonWriter
import com.k2fsa.sherpa.onnx.OfflineModelConfig
import com.k2fsa.sherpa.onnx.OfflineRecognizer
import com.k2fsa.sherpa.onnx.OfflineRecognizerConfig
import com.k2fsa.sherpa.onnx.OfflineRecognizerResult
import com.k2fsa.sherpa.onnx.OfflineSenseVoiceModelConfig
import com.k2fsa.sherpa.onnx.OfflineStream
import com.k2fsa.sherpa.onnx.OfflineWhisperModelConfig
import com.k2fsa.sherpa.onnx.getFeatureConfig
import common.DurationConversions

class SherpaWhisperRecognizer(
    language: String,
    modelPath: String,
    whisperType: String?,
    val assetManager: AssetManager,
    val sampleRate: Int
) {
    /**
     * Serializes transcribe calls, since each call can rewrite the shared recognizer config and
     * drives the single recognizer.
     */
    val lock = Any()
    val usesWhisper: Boolean
    val recognizer: OfflineRecognizer
    /**
     * Stays false when the native recognizer failed to build; transcribe then returns empty lists
     * without touching it.
     */
    var ready = false

    init {
        // A directory that fails isModelDirValid aborts construction with IllegalStateException.
        if (!AbstractJsonWriter.isModelDirValid(modelPath, whisperType)) {
            throw IllegalStateException(
                "sherpa-onnx offline model incomplete at '" +
                    "$modelPath' (whisperType=$whisperType)"
            )
        }
        // Keeps only the base language, so "zh-TW" becomes "zh"; a tag without a dash is used as
        // is.
        val lang = if (language.contains('-')) {
            language.substringBefore('-')
        } else {
            language
        }
        val modelConfig: OfflineModelConfig
        // A null or empty whisperType selects SenseVoice with model.int8.onnx and tokens.txt.
        // Otherwise each file name is prefixed by the type; for example, "tiny" gives
        // tiny-encoder.int8.onnx, tiny-decoder.int8.onnx and tiny-tokens.txt.
        if (whisperType.isNullOrEmpty()) {
            modelConfig = OfflineModelConfig(
                senseVoice = OfflineSenseVoiceModelConfig(
                    model = "$modelPath/model.int8.onnx",
                    language = lang
                ),
                tokens = "$modelPath/tokens.txt"
            )
            usesWhisper = false
        } else {
            modelConfig = OfflineModelConfig(
                whisper = OfflineWhisperModelConfig(
                    encoder = "$modelPath/$whisperType-encoder.int8.onnx",
                    decoder = "$modelPath/$whisperType-decoder.int8.onnx",
                    language = lang
                ),
                modelType = "whisper",
                tokens = "$modelPath/$whisperType-tokens.txt"
            )
            usesWhisper = true
        }
        // Set before the recognizer is built so that the value is part of the config it receives.
        modelConfig.numThreads = 2
        recognizer = OfflineRecognizer(
            null,
            OfflineRecognizerConfig(
                featConfig = getFeatureConfig(sampleRate, 80),
                modelConfig = modelConfig
            )
        )
        ready = recognizer.isValid()
        if (!ready) {
            Log.e("LibWhisper", "SherpaRecognizer init failed: recognizer ptr is invalid")
        }
    }

    fun transcribe(
        language: String?,
        mappedLanguage: String?,
        samples: FloatArray,
        sampleRate: Int
    ): ArrayList<OfflineRecognizerResult> {
        synchronized(lock) {
            if (!ready) return arrayListOf()
            var stream: OfflineStream? = null
            val results: ArrayList<OfflineRecognizerResult> = try {
                // A non-null language overwrites both models' language fields in
                // recognizer.config, whichever model is active, replacing the base language
                // derived in init.
                if (language != null) {
                    recognizer.config.modelConfig.whisper.language = language
                    recognizer.config.modelConfig.senseVoice.language = language
                }
                // A null stream is turned into an exception so the catch below handles it like any
                // other failure.
                stream = recognizer.createStream()
                    ?: throw IllegalStateException("SherpaRecognizer stream is null")
                // Passes both the buffer's own rate and the rate the recognizer was built with.
                stream.acceptWaveform(samples, sampleRate, this.sampleRate)
                recognizer.decode(stream)
                // Whisper results are read with getResultUTF and SenseVoice results with
                // getResult, following usesWhisper set in init.
                val result = if (usesWhisper) {
                    recognizer.getResultUTF(stream)
                } else {
                    recognizer.getResult(stream)
                }
                // Conversion depends on the language argument: "zh" is converted only when
                // mappedLanguage contains 繁體, "yue" is always converted, and a null language never
                // is.
                if (language == "zh") {
                    if (mappedLanguage != null && mappedLanguage.contains("繁體")) {
                        val converted = DurationConversions.s2t(assetManager, result.text)
                        result.text = converted
                    }
                } else if (language == "yue") {
                    val converted = DurationConversions.s2t(assetManager, result.text)
                    result.text = converted
                }
                arrayListOf(result)
            } catch (e: Throwable) {
                Log.e("LibWhisper", "SherpaRecognizer transcribe failed", e)
                arrayListOf()
            } finally {
                // Release runs on both success and failure; a failing release is only logged, so
                // it cannot replace the result.
                try {
                    stream?.release()
                } catch (e: Throwable) {
                    Log.e("LibWhisper", "SherpaRecognizer stream release failed", e)
                }
            }
            return results
        }
    }
}
