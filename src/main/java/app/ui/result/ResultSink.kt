package app.ui.result

/** Editor listener of the transcript list (LrcView.setOnEditorListener); the list calls no member of it. */
interface ResultSink
