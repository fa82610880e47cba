package app.ui.result

/** Editor listener of the transcript list (LrcView.setOnEditorListener): told which row's text the user changed. */
interface ResultSink {
    fun onResultEdited(position: Int)
}
