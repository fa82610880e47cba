package setup

import android.content.Context
import config.SetupOptions

/**
 * The shrunk build's set-up of a context; only app.ads.DispatchRunnable3 kind 1, which no built
 * code constructs, refers to it. Plain declaration (PROJECT.md convention 3).
 */
object ContextSetup {
    @JvmField val defaults: Any? = null

    @JvmStatic
    fun apply(context: Context, options: SetupOptions, defaults: Any?, force: Boolean) {
    }
}
