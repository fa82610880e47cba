/*
 * Runs one-time startup under double-checked locking. It stores the init listener on AppUtils,
 * touches AiSummary.mainHandler, and then initialises AiSummary with the application context.
 */
package app.bootstrap

import ai.summary.api.AiSummary
import android.content.Context
import app.poll.config.InitListener
import app.util2.AppUtils

object AppBootstrap {

    @Volatile
    @JvmField
    var initialized = false

    @JvmStatic
    fun init(context: Context, listener: InitListener) {
        if (initialized) {
            return
        }
        synchronized(this) {
            if (!initialized) {
                AppUtils.initListener = listener
                AiSummary.mainHandler
                AiSummary.init(context.applicationContext)
                // Set only after setup, so the unsynchronized fast path skips init only once setup
                // has completed.
                initialized = true
                return
            }
        }
    }
}
