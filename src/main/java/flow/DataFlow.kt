package flow

/** The flow of a ValueStore's values. */
interface DataFlow
