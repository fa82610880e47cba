package app.ads

import dramerex.ay1
import dramerex.r43

/** Runs tasks safely. */
interface SafeRunner {

    /**
     * Runs a task safely, catching any exceptions that occur.
     *
     * @param major The label reported together with a caught exception.
     * @param task The task to run.
     * @return The task's result, or null if it threw.
     */
    fun runSafely(major: String?, task: () -> Any?): Any? {
        // Only Exception is caught; Errors still propagate. A null result looks the same whether
        // the task returned null or threw.
        return try {
            task()
        } catch (e: Exception) {
            (this as r43).a(major, e)
            null
        }
    }

    companion object {
        suspend fun runReporting(runner: SafeRunner, tag: String?, block: ay1): Any? {
            return try {
                // The same reporting applies to a suspending block, under a caller-supplied tag.
                block.invoke()
            } catch (e: Exception) {
                (runner as r43).a(tag, e)
                null
            }
        }
    }
}
