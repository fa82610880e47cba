package contexts

import kotlin.coroutines.CoroutineContext

/** Fold step of MediaUtils.foldContexts: kind 0 adds each element to the accumulated context. */
class ContextMerger(private val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return acc + element
    }
}
