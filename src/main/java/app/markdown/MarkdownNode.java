/*
 * An immutable markdown element: its type, display text, raw source, nesting indent and list
 * numbering. The constructor normalizes input so that text and source are never null and indent is
 * never negative.
 */
package app.markdown;

import com.welnedor.markdown.model.MarkdownEntry;

public final class MarkdownNode {
    public final long id;
    public final MarkdownEntry.Type type;
    public final String text;
    public final String source;
    public final boolean isListItem;
    public final int indent;
    public final boolean ordered;
    public final int number;

    public MarkdownNode(long id, MarkdownEntry.Type type, String text, String source, int indent, boolean listItem, boolean ordered, int number) {
        this.id = id;
        this.type = type;
        // A null text or source becomes an empty string, so readers need no null check.
        this.text = text != null ? text : "";
        this.source = source != null ? source : "";
        // Derived only from type: true for LIST_ITEM, TASK_ITEM and TABLE.
        this.isListItem = type == MarkdownEntry.Type.LIST_ITEM || type == MarkdownEntry.Type.TASK_ITEM || type == MarkdownEntry.Type.TABLE;
        // Negative indents clamp to zero, for example -2 becomes 0.
        this.indent = Math.max(0, indent);
        this.ordered = ordered;
        this.number = number;
    }

    @Override
    public String toString() {
        return "MarkdownEntry{" + this.type + " indent=" + this.indent + " '" + this.source + "'}";
    }
}
