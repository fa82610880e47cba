package app.spans;

import org.commonmark.node.Node;

/**
 * Renders one kind of Markdown node into the context's builder.
 */
public interface NodeRenderer {
    void render(MarkdownRenderContext context, Node node);
}
