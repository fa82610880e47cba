package video

import android.view.Surface

/**
 * One renderer event posted on the dispatcher's handler; kind 0 is the first rendered frame on
 * surface at timeMs.
 */
class DispatcherTask(
    @JvmField val dispatcher: VideoRenderer.EventDispatcher,
    @JvmField val surface: Surface,
    @JvmField val timeMs: Long,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
    }
}
