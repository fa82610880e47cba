package app.markdown.list;

/** Listener type of MarkdownSelectableView.setOnSelectionChangedListener, which keeps none. */
public interface SelectionChangeListener {
}
