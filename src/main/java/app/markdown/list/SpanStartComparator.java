/*
 * Sorts table cell spans by where each starts in the given text, earliest first.
 */
package app.markdown.list;

import android.text.Spanned;

import app.markdown.table.TableCellSpan;

import java.util.Comparator;

public final class SpanStartComparator implements Comparator<TableCellSpan> {

    public final Spanned text;

    public SpanStartComparator(Spanned text) {
        this.text = text;
    }

    @Override
    public int compare(TableCellSpan o1, TableCellSpan o2) {
        final int start1 = text.getSpanStart(o1);
        final int start2 = text.getSpanStart(o2);
        // Integer.compare avoids subtraction overflow; an unattached span starts at -1 and sorts
        // first.
        return Integer.compare(start1, start2);
    }
}
