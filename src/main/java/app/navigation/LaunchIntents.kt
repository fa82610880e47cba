package app.navigation

import android.content.Context
import android.content.Intent

/**
 * The shrunk build's maker of the app's launch intent; only app.ads.DispatchRunnable op 19, which
 * no built code constructs, refers to it. Plain declaration (PROJECT.md convention 3).
 */
class LaunchIntents {
    fun create(context: Context): Intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()

    companion object {
        @JvmField val instance = LaunchIntents()
    }
}
