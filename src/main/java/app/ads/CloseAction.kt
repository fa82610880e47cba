package app.ads

import dramerex.ct0
import dramerex.lr0
import dramerex.ns
import dramerex.vo0

/**
 * Handles close messages: when the message carries a broker, sets its t to ns.CUSTOM and calls
 * finish on its l if present.
 */
class CloseAction : MessageHandler {
    override val type: lr0 = lr0.GMSG_CLOSE

    override suspend fun handle(message: ct0, extras: Map<String, Any?>) {
        message.m?.let { broker ->
            (broker as vo0).t = ns.CUSTOM
            broker.l?.finish()
        }
    }
}
