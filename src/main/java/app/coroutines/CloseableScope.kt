package app.coroutines

import coroutines.l0_2
import coroutines.s1_2
import coroutines.t1_2
import qm.l_2

class CloseableScope(val coroutineContext: l_2) : AutoCloseable, l0_2 {

    /**
     * Does nothing when the context holds no element under s1_2.a.
     */
    override fun close() {
        (coroutineContext.get(s1_2.a) as t1_2?)?.cancel(null)
    }

    override fun l(): l_2 = coroutineContext
}
