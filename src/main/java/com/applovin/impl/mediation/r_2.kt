package com.applovin.impl.mediation

import app.cloudsync.CloudSyncManager
import app.cloudsync.ProviderAuthCallback
import app.net.CallbackConstants
import app.task4.SyncEnableSupplier

/**
 * Merged runnables of the shrunk build (not an AppLovin class), picked by kind. Kind 3: the user
 * chose to switch cloud sync to the newly signed-in provider and account, so sync is enabled for
 * them the same way as when sync was off.
 */
class r_2(private val target: Any, private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val controller = target as CloudSyncManager
                val providerName = first as String
                CallbackConstants.INSTANCE.launch(
                    SyncEnableSupplier(providerName, second as String),
                    ProviderAuthCallback(0, controller, providerName)
                )
            }
        }
    }
}
