package markdown;

import app.spans.MarkdownRenderContext;

import org.commonmark.node.Node;

/**
 * Line breaks around blocks: a block starts on a fresh line, and one followed by another block
 * gets a blank line after it.
 */
public class BlockHandler {
    public void blockStart(MarkdownRenderContext context) {
        StringBuilder text = context.builder.text;
        if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
            context.builder.appendChar('\n');
        }
    }

    public void blockEnd(MarkdownRenderContext context, Node node) {
        if (node.getNext() != null) {
            blockStart(context);
            context.builder.appendChar('\n');
        }
    }
}
