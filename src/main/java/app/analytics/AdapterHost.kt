package app.analytics

/** A player's analytics host that events are sent through. Plain declaration (PROJECT.md convention 3): only a case of app.dispatch.TaskRunnable2 that no built code constructs refers to it. */
open class AdapterHost {
    open fun newEventTime(): Any? = null

    open fun sendEvent(eventTime: Any?, eventFlag: Int, event: Any?) {
    }
}
