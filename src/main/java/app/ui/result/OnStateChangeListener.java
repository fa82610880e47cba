package app.ui.result;

/**
 * Hears the state changes of a TranslateStateView; the view hands each change to the
 * ReflectiveInvoker it was given.
 */
public interface OnStateChangeListener {
}
