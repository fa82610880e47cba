package messaging

/**
 * Keeps the observers that hear of changes.
 */
interface MessageTracker {
    fun addObserver(observer: MessageObserver)
}
