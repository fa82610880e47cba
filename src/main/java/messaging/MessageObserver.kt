package messaging

/**
 * Hears the changes a MessageTracker reports.
 */
interface MessageObserver
