package datastore.impl

/**
 * Suspend function that runs the wrapped block and returns its result.
 */
class SingleArgSuspendLambda(val block: suspend () -> Any?) : suspend () -> Any? {
    /**
     * Runs block again on every call; no result is kept.
     */
    override suspend fun invoke(): Any? = block()
}
