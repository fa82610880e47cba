package state

/** A state replaced only by a state of higher rank. */
open class RankedState(override val rank: Int) : State
