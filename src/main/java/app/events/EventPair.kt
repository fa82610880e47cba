package app.events

/** Two values handed on together. Plain declaration (PROJECT.md convention 3): only a case of app.ads.TaskDispatcher that no built code constructs refers to it. */
class EventPair(@JvmField val first: Any?, @JvmField val second: Any?)
