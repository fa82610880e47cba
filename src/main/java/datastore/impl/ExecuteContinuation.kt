/*
 * Keeps the saved fields and resume label of a suspended d1.v0_2.d call; on resumption it stores
 * the result and passes the owner and itself to the static d.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of a call to [d1.v0_2.d].
 */
class ExecuteContinuation : ContinuationImpl {
    var exceptionHandler: d1.v0_2? = null
    var reference: un.d_2? = null
    var offerInternal: Any? = null
    var successful: Int = 0
    val runFinally: d1.v0_2

    constructor(owner: d1.v0_2, completion: Continuation<Any?>?) : super(completion) {
        this.runFinally = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.offerInternal = result
        // The sign bit on the label tells the re-entered call that this object is resuming.
        this.successful = successful or Integer.MIN_VALUE
        return d1.v0_2.d(runFinally, this)
    }
}
