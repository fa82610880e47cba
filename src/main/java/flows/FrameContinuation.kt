package flows

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Runs a block in another context and hands its result on to the waiting frame. */
class FrameContinuation<T>(private val completion: Continuation<T>, override val context: CoroutineContext) : Continuation<T> {
    override fun resumeWith(result: Result<T>) {
        completion.resumeWith(result)
    }
}
