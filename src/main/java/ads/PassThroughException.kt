package ads

/** A failure that the ads span wrappers rethrow unchanged instead of wrapping it. */
class PassThroughException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
