package task

import android.content.Context
import preload.PreloadListener

/** The preload task of one model and its listeners. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
class PreloadTask(@JvmField val context: Context, @JvmField val model: Any?) {
    @JvmField val listeners = ArrayList<PreloadListener>()

    fun addListener(listener: PreloadListener) {
        listeners.add(listener)
    }
}
