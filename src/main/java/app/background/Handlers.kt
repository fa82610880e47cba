package app.background

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * Shared handlers of the recorder: the main thread, and one worker thread started on first use.
 */
object Handlers {
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val workerHandler: Handler by lazy {
        val thread = HandlerThread("recorder-worker")
        thread.start()
        Handler(thread.looper)
    }

    @JvmStatic
    fun main(): Handler = mainHandler

    @JvmStatic
    fun worker(): Handler = workerHandler
}
