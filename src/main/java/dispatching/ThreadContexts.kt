package dispatching

import kotlin.coroutines.CoroutineContext

/**
 * Thread state a coroutine context carries into the thread that runs it (MediaUtils.callWithContext),
 * which nothing calls. Contexts here carry none, so there is nothing to switch or restore.
 */
object ThreadContexts {
    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? = null

    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    }
}
