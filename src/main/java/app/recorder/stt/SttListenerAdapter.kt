package app.recorder.stt

import app.background.Handlers
import app.core2.SttCallback

/**
 * Listener of the recorder's live recognizers: hands their events to the session on the main
 * thread. With a null session the events are dropped.
 */
class SttListenerAdapter(@JvmField val session: SttCallback?) : SttCallback {
    override fun onStart(actualFormat: Int) {
        val target = session ?: return
        Handlers.main().post { target.onStart(actualFormat) }
    }

    override fun onProgress(progress: Int) {
        val target = session ?: return
        Handlers.main().post { target.onProgress(progress) }
    }

    override fun onResult(edsByteCount: Int, transcripts: List<*>, model: Boolean) {
        val target = session ?: return
        Handlers.main().post { target.onResult(edsByteCount, transcripts, model) }
    }

    override fun onError(errorCode: Int) {
        val target = session ?: return
        Handlers.main().post { target.onError(errorCode) }
    }
}
