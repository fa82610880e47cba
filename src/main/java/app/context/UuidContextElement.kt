/*
 * Lets a coroutine carry a context snapshot: each time it runs on a thread, updateThreadContext
 * attaches the snapshot, and restoreThreadContext later receives the scope returned from that
 * call.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import snapshot.ContextScope
import snapshot.ContextSnapshot
import snapshot.ContextSnapshotOps

class UuidContextElement(val uuid: ContextSnapshot) : ThreadContextElement<ContextScope> {
    companion object Key : CoroutineContext.Key<UuidContextElement>

    override val key: CoroutineContext.Key<*>
        get() = Key

    override fun updateThreadContext(context: CoroutineContext): ContextScope {
        return ContextSnapshotOps.attach(uuid)
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: ContextScope) {
        // Closing that scope ends the attach made when this coroutine entered the thread.
        oldState.close()
    }
}
