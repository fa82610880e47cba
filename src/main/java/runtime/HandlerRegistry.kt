@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.platformExceptionHandlers

/** The coroutine exception handlers the platform registered (found through ServiceLoader). */
object HandlerRegistry {
    val handlers: Collection<CoroutineExceptionHandler>
        get() = platformExceptionHandlers
}
