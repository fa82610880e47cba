/*
 * Registers one render callback for each commonmark node type on the visitor. Each callback
 * appends text to the context's builder. Styled callbacks first record the builder offset, then
 * visit the children, then attach their spans from that offset to the current end. Block nodes are
 * wrapped in beginBlock and endBlock, so the break between blocks comes from the context. A list
 * is a single block, and each item inside it starts a block of its own.
 */
package theme;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.BulletList;
import org.commonmark.node.Code;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.node.ThematicBreak;

import app.dispatch.HeaderStore;
import app.spans.MarkdownRenderContext;
import app.spans.TextViewRenderer;

/**
 * The core Markdown renderers: text, breaks, paragraphs, headings, emphasis, code, links, block
 * quotes, lists and thematic breaks.
 */
public final class BasePlugin extends TextViewRenderer {
    /** Heading sizes relative to the text, h1 to h6. */
    private static final float[] HEADING_SIZES = {2.F, 1.5F, 1.17F, 1.F, .83F, .67F};

    @Override
    public void configureVisitor(HeaderStore visitor) {
        visitor.register(Text.class, (context, node) -> context.builder.append(((Text) node).getLiteral()));
        // A soft break becomes a space, so a source line wrapped inside a paragraph reads as one
        // line.
        visitor.register(SoftLineBreak.class, (context, node) -> context.builder.appendChar(' '));
        visitor.register(HardLineBreak.class, (context, node) -> context.builder.appendChar('\n'));
        visitor.register(Paragraph.class, (context, node) -> {
            // Paragraphs inside a tight list item stay on the item's line.
            boolean inTightList = node.getParent() instanceof ListItem
                    && node.getParent().getParent() instanceof org.commonmark.node.ListBlock
                    && ((org.commonmark.node.ListBlock) node.getParent().getParent()).isTight();
            // In a tight list such as "- a\n- b", the paragraph's text follows the "• " on the
            // item's line instead of opening a block of its own.
            if (!inTightList) context.beginBlock();
            context.visitChildren(node);
            if (!inTightList) context.endBlock(node);
        });
        visitor.register(Heading.class, (context, node) -> {
            context.beginBlock();
            // The offset is read before the children are visited, so the spans cover exactly the
            // heading's text.
            int start = context.getOffset();
            context.visitChildren(node);
            // The level is clamped to 1 to 6, so the index stays between 0 and 5. For example,
            // level 2 picks 1.5F and level 9 picks .67F.
            int level = Math.max(1, Math.min(6, ((Heading) node).getLevel()));
            context.setSpans(start, new Object[]{new StyleSpan(Typeface.BOLD), new RelativeSizeSpan(HEADING_SIZES[level - 1])});
            context.endBlock(node);
        });
        visitor.register(Emphasis.class, (context, node) -> styled(context, node, new StyleSpan(Typeface.ITALIC)));
        visitor.register(StrongEmphasis.class, (context, node) -> styled(context, node, new StyleSpan(Typeface.BOLD)));
        visitor.register(Code.class, (context, node) -> {
            int start = context.getOffset();
            // The literal is appended as it stands and no children are visited, so Markdown inside
            // inline code stays plain text.
            context.builder.append(((Code) node).getLiteral());
            context.setSpans(start, new TypefaceSpan("monospace"));
        });
        visitor.register(FencedCodeBlock.class, (context, node) -> codeBlock(context, node, ((FencedCodeBlock) node).getLiteral()));
        visitor.register(IndentedCodeBlock.class, (context, node) -> codeBlock(context, node, ((IndentedCodeBlock) node).getLiteral()));
        // The link text gets a URLSpan with the destination exactly as parsed.
        visitor.register(Link.class, (context, node) -> styled(context, node, new URLSpan(((Link) node).getDestination())));
        visitor.register(BlockQuote.class, (context, node) -> {
            context.beginBlock();
            int start = context.getOffset();
            context.visitChildren(node);
            // A quote is shown by italicizing all of its text, including text from nested blocks.
            context.setSpans(start, new StyleSpan(Typeface.ITALIC));
            context.endBlock(node);
        });
        visitor.register(BulletList.class, BasePlugin::list);
        visitor.register(OrderedList.class, BasePlugin::list);
        visitor.register(ListItem.class, (context, node) -> {
            context.beginBlock();
            Node parent = node.getParent();
            if (parent instanceof OrderedList) {
                // The item's number: the list's start plus the items before this one.
                int number = ((OrderedList) parent).getStartNumber();
                // Example: when the start is 3 and two items come before this one, the item gets
                // "5. ".
                for (Node prev = node.getPrevious(); prev != null; prev = prev.getPrevious()) number++;
                context.builder.append(number + ". ");
            } else {
                context.builder.append("\u2022 ");
            }
            context.visitChildren(node);
            // An item closes no block of its own. Only a following item gets a block start here,
            // and the last item ends with the list's endBlock.
            if (node.getNext() != null) context.blockHandler.blockStart(context);
        });
        visitor.register(ThematicBreak.class, (context, node) -> {
            context.beginBlock();
            context.builder.append("\u2014\u2014\u2014");
            context.endBlock(node);
        });
    }

    private static void styled(MarkdownRenderContext context, Node node, Object span) {
        int start = context.getOffset();
        context.visitChildren(node);
        // The span is set after the children are visited, so it covers their text together with
        // any spans nested inside it.
        context.setSpans(start, span);
    }

    private static void codeBlock(MarkdownRenderContext context, Node node, String code) {
        context.beginBlock();
        int start = context.getOffset();
        // The literal ends with the fence's line break, which the block break replaces.
        context.builder.append(code.endsWith("\n") ? code.substring(0, code.length() - 1) : code);
        context.setSpans(start, new TypefaceSpan("monospace"));
        context.endBlock(node);
    }

    /**
     * Shared by bullet and ordered lists. The marker text comes from each ListItem, not from the
     * list itself.
     */
    private static void list(MarkdownRenderContext context, Node node) {
        context.beginBlock();
        context.visitChildren(node);
        context.endBlock(node);
    }
}
