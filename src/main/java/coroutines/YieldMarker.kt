package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks a yield dispatch (MediaUtils.yieldUndispatched); an unconfined dispatcher sets unconfined. */
class YieldMarker(key: CoroutineContext.Key<YieldMarker>) : AbstractCoroutineContextElement(key) {
    @JvmField var unconfined = false

    companion object KEY : CoroutineContext.Key<YieldMarker>
}
