/*
 * Keeps the saved fields and resume label of a suspended d1.e2_2.a call; invokeSuspend stores the
 * result and calls a again on its owner with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of a call to [d1.e2_2.a].
 */
class WriteContinuation : ContinuationImpl {
    var value: Any? = null
    var hasProtoServiceConfiguration: un.d_2? = null
    var put: Boolean = false
    var data: Int = 0
    val writer: d1.e2_2

    constructor(owner: d1.e2_2, completion: Continuation<Any?>?) : super(completion) {
        this.writer = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        // The sign bit on the label signals a resumption of this continuation.
        this.data = data or Integer.MIN_VALUE
        return writer.a(null, this)
    }
}
