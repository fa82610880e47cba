package app.net

import coroutines.CoroutineScope
import functions.OneArgFunction
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.pushResult(lambda: (Any?) -> Any?, i:Any?, take: TaskScheduler, ironfish:Ref.ObjectRef<CoroutineScope>){
    lambda.invoke(i)
    // The scope returns to the pool only if lambda completes without throwing.
    take.pending.push(ironfish.element)
}
