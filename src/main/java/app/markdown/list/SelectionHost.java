package app.markdown.list;

import app.markdown.MarkdownNode;

/** The selectable markdown view behind a MarkdownAdapter: where an entry sits in its list. */
public interface SelectionHost {
    int indexOfEntry(MarkdownNode node);
}
