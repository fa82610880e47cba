package coroutinecontext

/** The context a coroutine runs in, under the name the shrunk build gave it. */
typealias JobContext = kotlin.coroutines.CoroutineContext
