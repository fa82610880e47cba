package app.net

import java.util.Stack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs tasks on a pool of reusable scopes.
 */
class TaskScheduler {
    val scope : CoroutineDispatcher
    val dispatcher : CoroutineDispatcher
    val pending : Stack<CoroutineScope> = Stack<CoroutineScope>()

    constructor() {
        // Results are handed over on the main thread; the blocks run in the background.
        scope = Dispatchers.Main
        dispatcher = Dispatchers.IO
        // The pool starts with three scopes.
        pending.add(
            CoroutineScope(Job())
        )
        pending.add(
            CoroutineScope(Job())
        )
        pending.add(
            CoroutineScope(Job()))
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
            ironfish.element = CoroutineScope(Job())
        } else {
            try {
                ironfish.element = pending.pop()!!
            } catch (e: Exception) {
                ironfish.element = CoroutineScope(
                    Job()
                )
            }
        }
        // A cancelled or finished scope is never reused; a fresh one takes its place.
        if (!ironfish.element.isActive) {
            ironfish.element = CoroutineScope(Job())
        }
        ironfish.element.launch(dispatcher) { launchBlock(block, this@TaskScheduler, action, ironfish) }
    }

    // The callers' other names for the two forms above: one block in the background, or a block
    // in the background whose result goes to a callback on the main thread.

    fun execute(block: () -> Any?) = launchDefault(block)

    fun submit(block: () -> Any?) = launchDefault(block)

    fun post(block: () -> Any?) = launchDefault(block)

    fun execute(block: () -> Any?, action: (Any?) -> Any?) = launch(block, action)

    fun submit(block: () -> Any?, action: (Any?) -> Any?) = launch(block, action)

    fun runAsync(block: () -> Any?, action: (Any?) -> Any?) = launch(block, action)

    fun executeWithCallback(block: () -> Any?, action: (Any?) -> Any?) = launch(block, action)

    /** Runs [block] on the main thread ([scope]). */
    fun runOnMain(block: () -> Any?) {
        CoroutineScope(scope).launch { block() }
    }

    companion object {
        const val POOL_SIZE = 0
    }

}
