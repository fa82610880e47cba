/*
 * Parses input text with a Markdown parser and flattens the first block of the resulting tree into
 * TextSegments. Each segment carries bold, italic and monospace flags inherited from the enclosing
 * emphasis nodes. joinText concatenates segment texts back into plain text, dropping the
 * formatting.
 */
package htmltext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mdnode.InlineCode;
import mdnode.Emphasis;
import mdnode.LineBreak;
import mdnode.Image2;
import mdnode.Link;
import mdnode.Node2;
import mdnode.SoftLineBreak;
import mdnode.StrongEmphasis;
import mdnode.Text;

import mdparser.MarkdownParser;
import mdparser.ParserBuilder;

public abstract class HtmlTextParser {

    /**
     * Built once at class load and shared by every parseHtml call.
     */
    public static final MarkdownParser PARSER;

    static {
        ParserBuilder builder = new ParserBuilder();
        PARSER = new MarkdownParser(builder);
    }

    public static ArrayList parseHtml(String html) {
        ArrayList segments = new ArrayList();
        // Null or empty input returns an empty list.
        if (html != null && !html.isEmpty()) {
            // Only the parsed document's first child is walked, so blocks after the first are not
            // included.
            Node2 doc = PARSER.parse(html).firstChild;
            if (doc == null) {
                // If the parser yields no child node, the whole input becomes a single plain
                // segment.
                segments.add(new TextSegment(html, false, false, false));
            } else {
                appendSpans(doc, false, false, segments);
            }
        }
        return segments;
    }

    public static String joinText(List segments) {
        StringBuilder sb = new StringBuilder();
        Iterator i = segments.iterator();
        while (i.hasNext()) {
            sb.append(((TextSegment) i.next()).text);
        }
        return sb.toString();
    }

    /**
     * Walks the children in order and appends segments to the list. Emphasis turns on italic and
     * strong emphasis turns on bold. The flags combine through nesting, so "***x***" gives x as
     * both bold and italic. For example, "a **b** c" yields "a " plain, "b" bold and " c" plain.
     */
    public static void appendSpans(Node2 node, boolean bold, boolean italic, ArrayList segments) {
        Node2 child = node.firstChild;
        while (child != null) {
            if (child instanceof Text) {
                segments.add(new TextSegment(((Text) child).literal, bold, italic, false));
            } else if (child instanceof Emphasis) {
                appendSpans(child, bold, true, segments);
            } else if (child instanceof StrongEmphasis) {
                appendSpans(child, true, italic, segments);
            } else if (child instanceof InlineCode) {
                segments.add(new TextSegment(((InlineCode) child).literal, bold, italic, true));
            } else if (child instanceof Link) {
                // Links and images contribute only their child text, so URLs do not appear in the
                // output.
                appendSpans(child, bold, italic, segments);
            } else if (child instanceof Image2) {
                appendSpans(child, bold, italic, segments);
            } else if (child instanceof SoftLineBreak) {
                // A soft line break becomes a space and a hard line break becomes "\n". Both keep
                // the current flags.
                segments.add(new TextSegment(" ", bold, italic, false));
            } else if (child instanceof LineBreak) {
                segments.add(new TextSegment("\n", bold, italic, false));
            } else {
                // Any other node type is descended into with unchanged flags, so its text is still
                // collected.
                appendSpans(child, bold, italic, segments);
            }
            child = child.next;
        }
    }
}
