package app.ui.result

/**
 * Hears the time range of a TimePicker change: start and end in seconds, and whether the start
 * thumb is the one that moved.
 */
interface PickerTimeListener {
    fun b(start: Float, end: Float, startSelected: Boolean)
}
