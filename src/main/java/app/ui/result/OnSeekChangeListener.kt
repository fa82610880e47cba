package app.ui.result

/** Told where the user moved TimePicker's playback cursor, in ms, and whether the drag goes on. */
interface OnSeekChangeListener {
    fun updateProgress(progressMs: Int, dragging: Boolean)
}
