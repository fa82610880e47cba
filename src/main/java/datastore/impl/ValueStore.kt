package datastore.impl

import coroutines.Continuation2
import flow.DataFlow
import functions.FoldOperation

/** A store of one value: data is its flow, collect runs a transform over it. */
interface ValueStore {
    fun collect(transform: FoldOperation, continuation: Continuation2): Any?

    fun getData(): DataFlow
}
