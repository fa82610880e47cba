package coroutines

/** The state of a CancellableTaskImpl that has not completed. */
class ActiveState private constructor() {
    companion object {
        @JvmField val INSTANCE = ActiveState()
    }
}
