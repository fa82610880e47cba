package flow

/** A flow's collector of any value, under the name the shrunk build gave it. */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
