package app.spans;

import org.commonmark.node.Node;

import java.util.Map;

import app.bridge.MultiDelegate;
import config.MarkdownConfiguration;
import markdown.BlockHandler;

/**
 * One render pass: walks the parsed Markdown tree and hands each node to the renderer registered
 * for its class; nodes without one only render their children. Text and spans go to builder.
 */
public final class MarkdownRenderContext {
    public final MarkdownConfiguration configuration;
    public final MultiDelegate props;
    public final SpanStringBuilder builder;
    public final Map<Class, NodeRenderer> nodes;
    public final BlockHandler blockHandler;

    public MarkdownRenderContext(MarkdownConfiguration configuration, MultiDelegate props, SpanStringBuilder builder,
                                 Map<Class, NodeRenderer> nodes, BlockHandler blockHandler) {
        this.configuration = configuration;
        this.props = props;
        this.builder = builder;
        this.nodes = nodes;
        this.blockHandler = blockHandler;
    }

    public void render(Node node) {
        NodeRenderer renderer = nodes.get(node.getClass());
        if (renderer != null) {
            renderer.render(this, node);
        } else {
            visitChildren(node);
        }
    }

    public void visitChildren(Node parent) {
        Node node = parent.getFirstChild();
        while (node != null) {
            // The renderer may move or remove node, so the next sibling is read first.
            Node next = node.getNext();
            render(node);
            node = next;
        }
    }

    /** Where the next appended text lands. */
    public int getOffset() {
        return builder.text.length();
    }

    /** A block starts on a new line. */
    public void beginBlock() {
        blockHandler.blockStart(this);
    }

    /** A block that has a following sibling ends with a line break. */
    public void endBlock(Node node) {
        blockHandler.blockEnd(this, node);
    }

    /** Adds span over start to the current end of the text; nothing when the range is empty. */
    public void setSpans(int start, Object span) {
        int end = builder.text.length();
        if (span != null && start < end) {
            SpanStringBuilder.addSpanRecursive(builder, span, start, end);
        }
    }
}
