package coroutines

/** The frame a ValueStore.collect call resumes. */
interface Continuation2
