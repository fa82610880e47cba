/*
 * Bundles a list of parsed nodes with three mutable integer counters.
 */
package app.markdown.list;

import app.markdown.MarkdownNode;

import java.util.ArrayList;

public final class ParseCounters {
    public final ArrayList<MarkdownNode> entries = new ArrayList<>();
    public int current;
    public int total;
    public int offset;
}
