package state

/** Marks a holder whose value is a flow of State. */
interface StateHolder
