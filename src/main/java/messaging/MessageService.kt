package messaging

import app.net.MessageCallback

/**
 * The bound service a client registers its callback with; the answer is the client's key.
 */
interface MessageService {
    fun resolveKey(callback: MessageCallback, name: String): Any?
}
