package coroutines

/** The state of a completed CancellableTaskImpl; token is set while a resume is pending. */
class CompletedState(@JvmField val token: Any?)
