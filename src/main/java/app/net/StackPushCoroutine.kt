/*
 * Delivers the result to the lambda, then, only if that returns, pushes the borrowed scope back
 * onto the scheduler's pending pool.
 */
package app.net

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.pushResult(lambda: (Any?) -> Any?, i:Any?, take: TaskScheduler, ironfish:Ref.ObjectRef<CoroutineScope>){
    lambda.invoke(i)
    take.pending.push(ironfish.element)
}
