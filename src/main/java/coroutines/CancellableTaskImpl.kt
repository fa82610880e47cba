package coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/**
 * The cancellable task MediaUtils.obtainCancellableTask builds or reuses around a frame, which
 * nothing calls: its state (ActiveState, CompletedState), its decision word and its cancel actions.
 */
class CancellableTaskImpl(@JvmField val mode: Int, @JvmField val frame: Continuation<*>) : CancellableTask {
    @Volatile @JvmField var state: Any? = ActiveState.INSTANCE
    @Volatile @JvmField var decision: Int = 536870911
    @JvmField val cancelActions = ArrayList<CancelAction>()

    fun registerCancelAction(action: CancelAction) {
        cancelActions.add(action)
    }

    /** Drops the frame's hold on this task: no cancel action runs any more. */
    fun release() {
        cancelActions.clear()
    }

    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<CancellableTaskImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CancellableTaskImpl::class.java, Any::class.java, "state")

        @JvmField
        val DECISION: AtomicIntegerFieldUpdater<CancellableTaskImpl> =
            AtomicIntegerFieldUpdater.newUpdater(CancellableTaskImpl::class.java, "decision")
    }
}
