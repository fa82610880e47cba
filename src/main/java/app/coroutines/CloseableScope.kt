/*
 * A coroutine scope that is cancelled when closed: close cancels the Job in its context, and does
 * nothing if the context has no Job.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope as l0_2
import kotlinx.coroutines.Job as t1_2
import kotlin.coroutines.CoroutineContext as l_2

class CloseableScope(override val coroutineContext: l_2) : AutoCloseable, l0_2 {

    override fun close() {
        (coroutineContext.get(t1_2) as t1_2?)?.cancel(null)
    }

    fun l(): l_2 = coroutineContext
}
