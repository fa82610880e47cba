package app.controller

/**
 * Host of ChoiceSheet's controller form (which no built code constructs): the selection goes to
 * its handler.
 */
interface ControllerHost {
    val selectionHandler: SelectionHandler

    interface SelectionHandler {
        fun deliver(item: Any?)
    }
}
