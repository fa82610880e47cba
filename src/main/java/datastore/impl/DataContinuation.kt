/*
 * Carries the saved fields and resume label of a suspended d1.d1_2.b call; invokeSuspend stores
 * the outcome in nextEpoch and calls b again on the owner with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of a call to [d1.d1_2.b].
 */
class DataContinuation : ContinuationImpl {
    var nextEpoch: Any? = null
    var cachedValue: d1.d1_2? = null
    var source: Any? = null
    var target: Any? = null
    var reason: d1.f1_2? = null
    var ext: Int = 0
    val loader: d1.d1_2

    constructor(owner: d1.d1_2, completion: Continuation<Any?>?) : super(completion) {
        this.loader = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.nextEpoch = result
        // The sign bit marks this call as a resumption, not a new start.
        this.ext = ext or Integer.MIN_VALUE
        return loader.b(null, this)
    }
}
