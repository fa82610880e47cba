/*
 * Keeps the saved fields and resume label of a suspended d1.e2_2.c call; on resumption it stores
 * the result and calls c again on its owner with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of a call to [d1.e2_2.c].
 */
class CloseContinuation : ContinuationImpl {
    var pending: Any? = null
    var key: un.d_2? = null
    var enqueue: Any? = null
    var transform: Int = 0
    val execute: d1.e2_2

    constructor(owner: d1.e2_2, completion: Continuation<Any?>?) : super(completion) {
        this.execute = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.enqueue = result
        // The sign bit on the label follows the Kotlin convention that separates a resumption from
        // a fresh call.
        this.transform = transform or Integer.MIN_VALUE
        return execute.c(null, this)
    }
}
