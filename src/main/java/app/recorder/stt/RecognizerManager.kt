/*
 * Keeps a group of speech engines keyed by getType() and forwards their results and errors to one
 * listener. Engines added while running is false wait in pendingRecognizers; the others start at
 * once and go into activeRecognizers, which pause, resume, lookup and removal all search.
 * pausedTypes remembers which types were paused, so resumeType only resumes those.
 */
package app.recorder.stt

import app.core2.SttCallback
import app.core2.SttEngine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RecognizerManager : SttCallback {
    val pausedTypes: ConcurrentHashMap.KeySetView<Int, Boolean> = ConcurrentHashMap.newKeySet()
    val activeRecognizers = CopyOnWriteArrayList<SttEngine>()
    val pendingRecognizers = CopyOnWriteArrayList<SttEngine>()
    var listener: SttCallback? = null
    var channelCount = 1
    var sampleRate = 16000
    var downsampleBuffer = ShortArray(0)
    var byteBuffer = ByteArray(0)

    var running = false

    override fun onResult(type: Int, result: List<*>, isFinal: Boolean) {
        listener?.onResult(type, result, isFinal)
    }

    /**
     * The error code is matched against engine types, and the first active engine of that type is
     * dropped. -1 goes to the listener only once the last active engine is gone, and an empty list
     * on entry reports nothing.
     */
    override fun onError(error: Int) {
        val list = activeRecognizers
        if (list.isEmpty()) return

        // 查找出错的引擎
        val recognizer = list.firstOrNull { it.getType() == error }
        if (recognizer != null) {
            list.remove(recognizer)
        }

        if (list.isEmpty()) {
            listener?.onError(-1)
        }
    }

    /**
     * Only a type that was paused is resumed, and only while running; the listener hears onStart
     * either way.
     */
    fun resumeType(type: Int) {
        if (pausedTypes.remove(type) && running) {
            findRecognizer(type)?.resume()
        }
        listener?.onStart(type)
    }

    fun addRecognizer(recognizer: SttEngine): Boolean {
        val list = activeRecognizers
        // 无锁快速检查（CopyOnWriteArrayList）
        if (list.contains(recognizer)) return false

        // 配置引擎
        recognizer.setBufferSize(sampleRate, channelCount)
        recognizer.setListener(this)

        // 根据当前状态决定放入 pending 还是 active
        if (running) {
            recognizer.start()
            list.add(recognizer)
        } else {
            pendingRecognizers.add(recognizer)
        }
        return true
    }

    /**
     * Only an active engine of this type is marked paused; onProgress is sent even when none is
     * found.
     */
    fun pauseType(type: Int) {
        val recognizer = findRecognizer(type)
        if (recognizer != null) {
            pausedTypes.add(type)
            recognizer.pause()
        }
        listener?.onProgress(type)
    }

    fun forEachRecognizer(consumer: (SttEngine) -> Any?) {
        for (recognizer in activeRecognizers) {
            consumer.invoke(recognizer)
        }
    }

    /** Stops and drops the engine of this type, active or waiting. */
    fun removeSpeechRecognizer(type: Int) {
        val recognizer = findRecognizer(type)
        if (recognizer != null) {
            recognizer.stop()
            activeRecognizers.remove(recognizer)
        }
        pendingRecognizers.removeAll { it.getType() == type }
        pausedTypes.remove(type)
    }

    fun findRecognizer(type: Int): SttEngine? {
        return activeRecognizers.firstOrNull { it.getType() == type }
    }

    /**
     * Averages interleaved channels into one sample per frame and drops a trailing partial frame.
     * Example: size 7, channels 2 and samples 10,20,30,-10,5,6,9 give 15,10,5 by integer division.
     * Mono input is returned as is, with size ignored; otherwise the result is the shared
     * downsampleBuffer, which the next call overwrites.
     */
    fun downsample(buffer: ShortArray, size: Int, channels: Int): ShortArray {
        if (channels != 1) {
            val alignedSize = size - size % channels
            val frameCount = alignedSize / channels
            if (frameCount != downsampleBuffer.size) {
                downsampleBuffer = ShortArray(frameCount)
            }
            val progression = 0 until alignedSize step channels
            var i = progression.first
            val last = progression.last
            val step = progression.step
            if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                var k = 0
                while (true) {
                    var sum = 0
                    // 多声道平均
                    for (ch in 0 until channels) {
                        sum += buffer[i + ch].toInt()
                    }
                    downsampleBuffer[k] = (sum / channels).toShort()
                    k++
                    if (i == last) break
                    i += step
                }
            }
            return downsampleBuffer
        }
        return buffer
    }
}
