/*
 * Runs the block on the current dispatcher, then switches to this0.scope to deliver the result
 * through pushResult.
 */
package app.net

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.launchBlock(
    block: () -> Any?, this0: TaskScheduler, lambda: (Any?) -> Any?,
    ref: Ref.ObjectRef<CoroutineScope>
) {
    val i = block.invoke()
    withContext(this0.scope) {
       pushResult(lambda, i, this0, ref)
    }
}
