package state

/** A state nothing replaces. */
open class FinalState : State
