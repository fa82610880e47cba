package state

/** A state any new state may replace. */
open class ResettableState : State
