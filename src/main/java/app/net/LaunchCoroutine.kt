package app.net

import builders.Builders
import coroutines.CoroutineScope
import functions.OneArgFunction
import functions.ResultSupplier
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.launchBlock(
    block: () -> Any?, this0: TaskScheduler, lambda: (Any?) -> Any?,
    ref: Ref.ObjectRef<CoroutineScope>
) {
    // block runs on the launching dispatcher, and its result is handed over on this0.scope.
    val i = block.invoke()
    Builders.withContext(this0.scope) {
       pushResult(lambda, i, this0, ref)
    }
}
