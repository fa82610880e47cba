package app.ui.result

/** Source of the time shown over MyProgressView's thumb (an AudioProgressView). */
interface ProgressTitleProvider
