package app.events

/** Takes two values. Plain declaration (PROJECT.md convention 3): only a case of app.ads.TaskDispatcher that no built code constructs refers to it. */
interface PairCallback {
    fun onPair(first: Any?, second: Any?)
}
