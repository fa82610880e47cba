package video

import android.os.Handler
import android.view.Surface

/**
 * Video output state: the surface frames go to, where its events are posted, and dropped-buffer
 * counts.
 */
open class VideoRenderer(
    @JvmField val surface: Surface,
    @JvmField val eventDispatcher: EventDispatcher,
) {
    @JvmField
    var firstFrameRendered: Boolean = false

    @JvmField
    var droppedInputBufferCount: Int = 0

    @JvmField
    var droppedBufferCount: Int = 0

    @JvmField
    var consecutiveDroppedFrameCount: Int = 0

    @JvmField
    var maxConsecutiveDroppedBufferCount: Int = 0

    /**
     * Input buffers dropped before decoding count only once; all dropped buffers also extend the
     * current run of consecutive drops.
     */
    fun updateDroppedBufferCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        this.droppedInputBufferCount += droppedInputBufferCount
        val droppedBufferCount = droppedInputBufferCount + droppedDecoderBufferCount
        this.droppedBufferCount += droppedBufferCount
        consecutiveDroppedFrameCount += droppedBufferCount
        maxConsecutiveDroppedBufferCount = maxOf(consecutiveDroppedFrameCount, maxConsecutiveDroppedBufferCount)
    }

    /** Posts renderer events on handler; a null handler means nobody listens. */
    class EventDispatcher(@JvmField val handler: Handler?)
}
