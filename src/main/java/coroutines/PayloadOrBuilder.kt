package coroutines

/** The type FunctionDispatcher kind 1 lets through; nothing else in the code names it. */
interface PayloadOrBuilder
