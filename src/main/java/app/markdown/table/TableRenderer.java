/*
 * Wires table support into the markdown pipeline. It adds the GFM tables extension to the parser
 * and registers handlers for block, head, body, row and cell nodes, all sharing one TableState.
 * Around each setText it links the TextView's TableCellSpans to a redraw task: beforeSetText
 * detaches the old spans, and afterSetText gives the new spans one shared task holding the view
 * and a runnable. reset clears state left from an earlier parse.
 */
package app.markdown.table;

import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.view.menu.h0_2;
import androidx.appcompat.widget.n4_2;

import app.dispatch.HeaderStore;
import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.ext.gfm.tables.TableBody;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.ext.gfm.tables.TableHead;
import org.commonmark.ext.gfm.tables.TableRow;
import org.commonmark.parser.Parser;
import app.spans.TextViewRenderer;
import app.task.FileMigrationHelper;
import app.util.AbstractJsonWriter;

import com.welnedor.markdown.R;

import java.util.Collections;

public final class TableRenderer extends TextViewRenderer {
    private final TableState state;

    public TableRenderer(TableStyle style) {
        state = new TableState(style);
    }

    @Override
    public void afterSetText(TextView view) {
        final TableCellSpan[] cellSpans = AbstractJsonWriter.getTextSpans(view);
        if (cellSpans == null || cellSpans.length == 0) return;
        // The attach-state listener is added at most once per view, tracked by the
        // md_table_scheduler tag.
        if (view.getTag(R.id.md_table_scheduler) == null) {
            final h0_2 listener = new h0_2(view, 1);
            view.addOnAttachStateChangeListener(listener);
            view.setTag(R.id.md_table_scheduler, listener);
        }
        // One task is shared by every cell span in the text, and posting removes any queued copy
        // first, so at most one of its runnables waits at a time.
        final FileMigrationHelper task = new FileMigrationHelper();
        task.view = view;
        task.runnable = new n4_2(view, 14);
        for (TableCellSpan span : cellSpans) span.redrawTask = task;
    }

    @Override
    public void reset() {
        state.table = null;
        state.pendingRows = null;
        state.hasHeader = false;
    }

    @Override
    public void beforeSetText(TextView view, Spanned text) {
        final TableCellSpan[] cellSpans = AbstractJsonWriter.getTextSpans(view);
        // Spans of the text being replaced lose the task, so their later draws or drawable
        // invalidations post nothing to this view.
        if (cellSpans != null) for (TableCellSpan span : cellSpans)
            span.redrawTask = null;
    }

    @Override
    public void configureParser(Parser.Builder builder) {
        builder.extensions(Collections.singleton(TablesExtension.create()));
    }

    @Override
    public void configureVisitor(HeaderStore visitor) {
        final TableState state = this.state;
        visitor.register(TableBlock.class, new TableBlockVisitor(state));
        visitor.register(TableBody.class, new TableBodyVisitor());
        // Head and body rows share endRow; rows nested in a head close themselves, so the head's
        // own call finds no pending cells.
        visitor.register(TableRow.class, (context, node) -> state.endRow(context, node));
        visitor.register(TableHead.class, (context, node) -> state.endRow(context, node));
        visitor.register(org.commonmark.ext.gfm.tables.TableCell.class, new TableCellVisitor(state));
    }
}
