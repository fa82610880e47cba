package app.markdown.table;

import app.node.Node2;
import app.node.table.TableBody;
import app.spans.MarkdownRenderContext;
import app.spans.NodeRenderer;

/**
 * A body only renders its rows; TableState.endRow collects them.
 */
public final class TableBodyVisitor implements NodeRenderer {
    @Override
    public void render(MarkdownRenderContext context, Node2 node) {
        context.visitChildren((TableBody) node);
    }
}
