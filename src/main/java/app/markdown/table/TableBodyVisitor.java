/*
 * Visits a table body's children and writes nothing itself; each body row is closed by the row
 * handler that TableRenderer registers.
 */
package app.markdown.table;

import org.commonmark.node.Node;
import org.commonmark.ext.gfm.tables.TableBody;
import app.spans.MarkdownRenderContext;
import app.spans.NodeRenderer;

public final class TableBodyVisitor implements NodeRenderer {
    @Override
    public void render(MarkdownRenderContext context, Node node) {
        context.visitChildren((TableBody) node);
    }
}
