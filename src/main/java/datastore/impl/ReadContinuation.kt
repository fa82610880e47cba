/*
 * Keeps the saved fields and resume label of a suspended d1.d1_2.a call; invokeSuspend stores the
 * result in token and calls a again on the owner with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of a call to [d1.d1_2.a].
 */
class ReadContinuation : ContinuationImpl {
    var file: d1.d1_2? = null
    var store: d1.x0_2? = null
    var completed: Boolean = false
    var token: Any? = null
    var isValid: Int = 0
    val completeError: d1.d1_2

    constructor(owner: d1.d1_2, completion: Continuation<Any?>?) : super(completion) {
        this.completeError = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.token = result
        // The sign bit marks the label as a resumption of this object.
        this.isValid = isValid or Integer.MIN_VALUE
        return completeError.a(null, this)
    }
}
