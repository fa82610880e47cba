package editor

/**
 * Editor panel of ClickHandler's default case, which no built code constructs.
 */
abstract class EditorPanel {
    abstract val controller: Controller

    abstract fun refreshViews()

    abstract fun updateState()

    interface Controller {
        fun setMode(mode: Int)
    }
}
