/*
 * Keeps the saved fields and resume label of a suspended d1.v0_2.c call; on resumption it stores
 * the result in transformAsync and calls the static c with the owner, a null middle argument and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspended state of a call to [d1.v0_2.c].
 */
class UpdateContinuation : ContinuationImpl {
    var ioPoolJob: Any? = null
    var job: d1.v0_2? = null
    var produceTransform: ln.v_2? = null
    var transformAsync: Any? = null
    var attributes: Int = 0
    val updateData: d1.v0_2

    constructor(owner: d1.v0_2, completion: Continuation<Any?>?) : super(completion) {
        this.updateData = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.transformAsync = result
        // The sign bit marks the label so that the re-entered call resumes instead of starting
        // over.
        this.attributes = attributes or Integer.MIN_VALUE
        return d1.v0_2.c(updateData, null, this)
    }
}
