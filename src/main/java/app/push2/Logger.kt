package app.push2

import android.util.Log

/** Log lines of the app's helpers (e.g. the audio focus manager's unknown events). */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
