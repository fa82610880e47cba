package dispatching

/** Slot markers of DispatchedTask.reusable. */
object Markers {
    @JvmField val REUSABLE_CLAIMED = Any()
}
