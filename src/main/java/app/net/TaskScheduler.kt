package app.net

import ads.util.AdsUtils
import builders.Builders
import coroutines.CallbackDispatcher
import coroutines.CoroutineScope
import functions.OneArgFunction
import functions.ResultSupplier
import elretra.InternalUtils
import java.util.Stack
import kotlin.jvm.internal.Ref
import loader.BackgroundDispatcher
import scheduling.MainDispatcher

/**
 * Runs tasks on a pool of reusable scopes.
 */
class TaskScheduler {
    val scope : CallbackDispatcher
    val dispatcher : MainDispatcher
    val pending : Stack<CoroutineScope> = Stack<CoroutineScope>()

    constructor() {
        scope = BackgroundDispatcher.instance
        dispatcher = MainDispatcher.Companion.instance
        // The pool starts with three scopes.
        pending.add(
            InternalUtils.createScope(AdsUtils.createEmptyJob())
        )
        pending.add(
            InternalUtils.createScope(AdsUtils.createEmptyJob())
        )
        pending.add(
            InternalUtils.createScope(AdsUtils.createEmptyJob()))
    }

    /**
     * The result is discarded, since kind 0 ignores its argument.
     */
    fun launchDefault(block: () -> Any?) {
        val func = FunctionDispatch(0)
        launch(block, func)
    }

    /**
     * Runs [block] on [dispatcher] in a pooled scope, then passes its result to [action]
     * on [scope] and returns the scope to the pool.
     */
    fun launch(block: () -> Any?, action: (Any?) -> Any?)
    {
        val ironfish = Ref.ObjectRef<CoroutineScope>()
        // With an empty pool a fresh scope is made. It is pushed back when done, so the pool grows
        // to the peak number of concurrent tasks.
        if (pending.empty()) {
            ironfish.element = InternalUtils.createScope(AdsUtils.createEmptyJob())
        } else {
            try {
                ironfish.element = pending.pop()!!
            } catch (e: Exception) {
                ironfish.element = InternalUtils.createScope(
                    AdsUtils.createEmptyJob()
                )
            }
        }
        // A cancelled or finished scope is never reused; a fresh one takes its place.
        if (!InternalUtils.isScopeActive(ironfish.element)) {
            ironfish.element = InternalUtils.createScope(AdsUtils.createEmptyJob())
        }
        Builders.launch(ironfish.element, dispatcher) { launchBlock(block, this@TaskScheduler, action, ironfish) }
    }
    companion object {
        const val POOL_SIZE = 0
    }

}
