package app.listeners

import app.adapter.MediaListener

/**
 * Holds one registered listener; released once it is removed.
 */
class ListenerHolder(@JvmField val listener: MediaListener?) {
    @JvmField
    var released = false
}
