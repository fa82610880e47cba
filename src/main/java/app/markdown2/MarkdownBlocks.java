package app.markdown2;

import app.markdown.MarkdownNode;

import com.welnedor.markdown.model.MarkdownEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tables.TableBlock;
import tables.TableBody;
import tables.TableCell;
import tables.TableExtensionNode;
import tables.TableHead;
import tables.TableRow2;

import org.commonmark.ext.gfm.tables.TableCell$Alignment;

import nodes.BlockQuote;
import nodes.Emphasis;
import nodes.FencedCodeBlock;
import nodes.Heading;
import nodes.HtmlBlock;
import nodes.Image2;
import nodes.IndentedCodeBlock;
import nodes.InlineCode;
import nodes.LineBreak;
import nodes.LiteralText;
import nodes.Link;
import nodes.ListBlock;
import nodes.ListItem;
import nodes.Node2;
import nodes.OrderedList;
import nodes.Paragraph;
import nodes.SoftLineBreak;
import nodes.StrongEmphasis;
import nodes.Text;
import nodes.ThematicBreak;

import parsing.MarkdownParser;
import parsing.ParserBuilder;

import transport.TextUtils2;

public abstract class MarkdownBlocks
{
  /**
   * Built once and shared by every parse call.
   */
  public static final MarkdownParser parser;

  // Matches a leading task checkbox such as "[ ] " or "[x] "
  public static final Pattern taskPattern;

  static
  {
    // The table extension is registered so TableBlock nodes reach collectEntries.
    final ParserBuilder parserBuilder = new ParserBuilder();

    parserBuilder.addExtension(Collections.singletonList(new TableExtensionNode()));
    parser = new MarkdownParser(parserBuilder);
    // Group 1 is the marker character, and at least one whitespace must follow the ']'. "[x] done"
    // matches; "[x]done" does not.
    taskPattern = Pattern.compile("^\\[([ xX])]\\s+");
  }

  /**
   * Flattens formatting to text. Soft breaks become spaces and hard breaks become newlines. Any
   * other node recurses, so emphasis and link text survive without their markup.
   */
  public static void appendPlainText(final StringBuilder sb, final Node2 node)
  {
    if (node instanceof Text)
    {
      sb.append(((Text) node).literal);
      return;
    }
    if (node instanceof InlineCode)
    {
      sb.append(((InlineCode) node).literal);
      return;
    }
    if (node instanceof SoftLineBreak)
    {
      sb.append(' ');
      return;
    }
    if (node instanceof LineBreak)
    {
      sb.append('\n');
      return;
    }
    if (node instanceof LiteralText)
    {
      sb.append(((LiteralText) node).literal);
      return;
    }
    for (Node2 child = node.firstChild; child != null; child = child.next)
    {
      appendPlainText(sb, child);
    }
  }

  public static String childrenToMarkdown(final Node2 parent)
  {
    final StringBuilder sb = new StringBuilder();

    for (Node2 child = parent.firstChild; child != null; child = child.next)
    {
      sb.append(nodeToMarkdown(child));
    }
    return sb.toString();
  }

  public static String childrenToPlainText(final Node2 parent)
  {
    final StringBuilder sb = new StringBuilder();

    for (Node2 child = parent.firstChild; child != null; child = child.next)
    {
      appendPlainText(sb, child);
    }
    return sb.toString();
  }

  /**
   * Adds one entry per top-level block, except lists, which add one per item. nextId is a
   * one-element array so that recursive calls share one counter; ids rise in document order.
   */
  public static void collectEntries(final Node2 node, final ArrayList<MarkdownNode> entries, final long[] nextId)
  {
    if (node instanceof Heading)
    {
      final Heading heading = (Heading) node;
      final int level = heading.level;
      final StringBuilder sb = new StringBuilder();

      // For example, level 2 gives "## " before the heading text.
      for (int i = 0; i < level; i++)
      {
        sb.append('#');
      }
      final long id = nextId[0]++;
      final String textValue = sb.toString() + " " + childrenToMarkdown(node);
      final String actionData = childrenToPlainText(node);
      final MarkdownNode heading2 = new MarkdownNode(id, MarkdownEntry.Type.HEADING, textValue, actionData, 0, false, false, level);

      entries.add(heading2);

    }
    else if (node instanceof Paragraph)
    {
      final Paragraph para = (Paragraph) node;
      Image2 image = null;

      // A paragraph holding only one image (besides line breaks and blank text) becomes an image entry
      for (Node2 child = para.firstChild; child != null; child = child.next)
      {
        if (child instanceof Image2)
        {
          // A second image disqualifies the paragraph.
          if (image != null)
          {
            image = null;
            break;
          }
          image = (Image2) child;
        }
        else if (!(child instanceof SoftLineBreak) && !(child instanceof LineBreak) && !(child instanceof Text && ((Text) child).literal.trim().isEmpty()))
        {
          image = null;
          break;
        }
      }
      if (image != null)
      {
        final long id = nextId[0]++;
        final String textValue = nodeToMarkdown(image);
        // The action data of an image entry is its alt text.
        final String actionData = childrenToPlainText(image);

        final MarkdownNode imageEntry = new MarkdownNode(id, MarkdownEntry.Type.IMAGE, textValue, actionData, 0, false, false, 0);

        entries.add(imageEntry);

      }
      else
      {
        final long id = nextId[0]++;
        final String textValue = childrenToMarkdown(node);
        final String actionData = childrenToPlainText(node);
        final MarkdownNode textEntry = new MarkdownNode(id, MarkdownEntry.Type.PARAGRAPH, textValue, actionData, 0, false, false, 0);

        entries.add(textEntry);
      }
    }
    else if (node instanceof BlockQuote)
    {
      // The plain text of each child block is joined by newlines, so nested formatting and nested
      // quotes flatten.
      final StringBuilder sb = new StringBuilder();

      for (Node2 child = node.firstChild; child != null; child = child.next)
      {
        if (sb.length() > 0)
        {
          sb.append('\n');
        }
        sb.append(childrenToPlainText(child));
      }
      final String plain = sb.toString();
      final StringBuilder quotedSb = new StringBuilder();
      // The limit -1 keeps trailing empty strings, so blank lines still get "> ". For example,
      // "a\n\nb" becomes "> a\n> \n> b".
      final String[] lines = plain.split("\n", -1);

      for (final String line : lines)
      {
        if (quotedSb.length() > 0)
        {
          quotedSb.append("\n");
        }

        quotedSb.append("> ");
        quotedSb.append(line);
      }
      final long id = nextId[0]++;
      final String textValue = quotedSb.toString();
      final MarkdownNode quoteEntry = new MarkdownNode(id, MarkdownEntry.Type.QUOTE, textValue, plain, 0, false, false, 0);

      entries.add(quoteEntry);

    }
    else if (node instanceof FencedCodeBlock)
    {
      final FencedCodeBlock code = (FencedCodeBlock) node;
      // A missing info string gives a bare opening fence.
      final String language = code.info != null ? code.info : "";
      // Trailing newlines are stripped so no blank line appears before the closing fence.
      final String codeText = stripTrailingNewlines(code.literal);
      final long id = nextId[0]++;
      final String textValue = "```" + language + "\n" + codeText + "\n```";
      final MarkdownNode codeEntry = new MarkdownNode(id, MarkdownEntry.Type.CODE_BLOCK, textValue, codeText, 0, false, false, 0);

      entries.add(codeEntry);

    }
    else if (node instanceof IndentedCodeBlock)
    {
      final String codeText = stripTrailingNewlines(((IndentedCodeBlock) node).literal);
      final long id = nextId[0]++;
      final String textValue = "```\n" + codeText + "\n```";
      final MarkdownNode codeEntry = new MarkdownNode(id, MarkdownEntry.Type.CODE_BLOCK, textValue, codeText, 0, false, false, 0);

      entries.add(codeEntry);

    }
    else if (node instanceof ThematicBreak)
    {
      final long id = nextId[0]++;
      final MarkdownNode dividerEntry = new MarkdownNode(id, MarkdownEntry.Type.DIVIDER, "---", "", 0, false, false, 0);

      entries.add(dividerEntry);
    }
    else if (node instanceof TableBlock)
    {
      final long id = nextId[0]++;
      final TableBlock table = (TableBlock) node;
      final StringBuilder sb = new StringBuilder();
      TableHead header = null;
      TableBody body = null;

      for (Node2 child = table.firstChild; child != null; child = child.next)
      {
        if (child instanceof TableHead)
        {
          header = (TableHead) child;
        }
        else if (child instanceof TableBody)
        {
          body = (TableBody) child;
        }
      }
      if (header != null)
      {
        for (Node2 row = header.firstChild; row != null; row = row.next)
        {
          if (row instanceof TableRow2)
          {
            sb.append(tableRowToMarkdown(row));

            // Separator row built from the header cells' alignments
            sb.append('|');

            for (Node2 cell = row.firstChild; cell != null; cell = cell.next)
            {
              if (cell instanceof TableCell)
              {
                final TableCell tc = (TableCell) cell;
                final TableCell$Alignment align = tc.alignment;
                final String sep = align == TableCell$Alignment.CENTER ? " :---: " : align == TableCell$Alignment.RIGHT ? " ---: " : align == TableCell$Alignment.LEFT ? " :--- " : " --- ";

                sb.append(sep);
                sb.append('|');
              }
            }
            sb.append('\n');
          }
        }
      }
      if (body != null)
      {
        for (Node2 row = body.firstChild; row != null; row = row.next)
        {
          if (row instanceof TableRow2)
          {
            sb.append(tableRowToMarkdown(row));
          }
        }
      }
      final String markdown = sb.toString();
      final StringBuilder plainSb = new StringBuilder();

      // The plain form walks head and body rows alike and has no separator row. Cells are joined
      // by " | " and rows by newlines.
      for (Node2 section = table.firstChild; section != null; section = section.next)
      {
        for (Node2 row = section.firstChild; row != null; row = row.next)
        {
          if (row instanceof TableRow2)
          {
            if (plainSb.length() > 0)
            {
              plainSb.append('\n');
            }
            boolean first = true;

            for (Node2 cell = row.firstChild; cell != null; cell = cell.next)
            {
              if (cell instanceof TableCell)
              {
                if (!first)
                {
                  plainSb.append(" | ");
                }
                plainSb.append(childrenToPlainText(cell).trim());
                first = false;
              }
            }
          }
        }
      }
      final String tableActionData = plainSb.toString();
      final MarkdownNode tableEntry = new MarkdownNode(id, MarkdownEntry.Type.TABLE, markdown, tableActionData, 0, false, false, 0);

      entries.add(tableEntry);

    }
    else if (node instanceof ListBlock)
    {
      final ListBlock list = (ListBlock) node;

      // The list itself gets no entry; each item does.
      collectListItems(list, 0, entries, nextId);
    }
    else if (node instanceof HtmlBlock)
    {
      // Raw HTML is stored as a paragraph, identical in both fields.
      final String html = stripTrailingNewlines(((HtmlBlock) node).literal);
      final long id = nextId[0]++;
      final MarkdownNode textEntry = new MarkdownNode(id, MarkdownEntry.Type.PARAGRAPH, html, html, 0, false, false, 0);

      entries.add(textEntry);
    }
  }

  /**
   * Numbering starts at the list's own start value, so a list beginning at 3 keeps "3.". Each
   * item's entry precedes its nested lists, giving depth-first order with indentLevel one deeper
   * per level.
   */
  public static void collectListItems(final ListBlock list, final int indentLevel, final ArrayList<MarkdownNode> entries, final long[] nextId)
  {
    final boolean ordered = list instanceof OrderedList;
    int counter = ordered ? ((OrderedList) list).start : 0;

    for (Node2 child = list.firstChild; child != null; child = child.next)
    {
      if (!(child instanceof ListItem))
      {
        continue;
      }
      final ListItem item = (ListItem) child;
      final StringBuilder contentSb = new StringBuilder();
      final StringBuilder plainSb = new StringBuilder();
      final ArrayList<ListBlock> nestedLists = new ArrayList<>();

      for (Node2 itemChild = item.firstChild; itemChild != null; itemChild = itemChild.next)
      {
        // Nested lists are deferred until after this item's entry.
        if (itemChild instanceof ListBlock)
        {
          nestedLists.add((ListBlock) itemChild);
          continue;
        }
        if (contentSb.length() > 0)
        {
          contentSb.append("\n");
        }
        // Each block child is rendered through its children, so the paragraph wrapper adds
        // nothing. Blocks join with a newline in markdown and a space in plain text.
        contentSb.append(childrenToMarkdown(itemChild));

        if (plainSb.length() > 0)
        {
          plainSb.append(' ');
        }
        plainSb.append(childrenToPlainText(itemChild));
      }
      final String content = contentSb.toString();
      final String actionData = plainSb.toString();
      final long id = nextId[0]++;
      final Pattern pattern = taskPattern;
      final Matcher matcher = pattern.matcher(actionData);

      // The checkbox must open the item's plain text. A task item drops the ordered number and is
      // always written as "- [ ] ".
      if (matcher.find())
      {
        final String marker = matcher.group(1);
        // Both 'x' and 'X' count as checked, and it is written back as lowercase "x".
        final boolean checked = !marker.equals(" ");
        final String taskContent = pattern.matcher(content).replaceFirst("");
        final String taskActionData = actionData.substring(matcher.end());
        final String textValue = "- [" + (checked ? "x" : " ") + "] " + taskContent;
        final MarkdownNode taskEntry = new MarkdownNode(id, MarkdownEntry.Type.TASK_ITEM, textValue, taskActionData, indentLevel, false, checked, 0);

        entries.add(taskEntry);

      }
      else if (ordered)
      {
        final String textValue = counter + ". " + content;
        final MarkdownNode listEntry = new MarkdownNode(id, MarkdownEntry.Type.LIST_ITEM, textValue, actionData, indentLevel, true, false, 0);

        entries.add(listEntry);

      }
      else
      {
        final String textValue = "- " + content;
        final MarkdownNode listEntry = new MarkdownNode(id, MarkdownEntry.Type.LIST_ITEM, textValue, actionData, indentLevel, false, false, 0);

        entries.add(listEntry);
      }
      // The counter advances for task items too. With start 1 and items plain, task, plain, the
      // plain ones read "1." and "3.".
      if (ordered)
      {
        counter++;
      }
      for (final ListBlock nestedList : nestedLists)
      {
        collectListItems(nestedList, indentLevel + 1, entries, nextId);
      }
    }
  }

  /**
   * Re-serializes inline nodes. Emphasis is always written as "*" and strong as "**", whatever the
   * source used.
   */
  public static String nodeToMarkdown(final Node2 node)
  {
    if (node instanceof Text)
    {
      return ((Text) node).literal;
    }
    if (node instanceof SoftLineBreak)
    {
      return "\n";
    }
    if (node instanceof LineBreak)
    {
      return "  \n";
    }
    if (node instanceof Emphasis)
    {
      return "*" + childrenToMarkdown(node) + "*";
    }
    if (node instanceof StrongEmphasis)
    {
      return "**" + childrenToMarkdown(node) + "**";
    }
    if (node instanceof InlineCode)
    {
      return "`" + ((InlineCode) node).literal + "`";
    }
    if (node instanceof Link)
    {
      final Link link = (Link) node;
      return "[" + childrenToMarkdown(node) + "](" + link.destination + ")";
    }
    if (node instanceof Image2)
    {
      final Image2 image = (Image2) node;
      // Alt text is plain, so formatting inside it is dropped.
      return "![" + childrenToPlainText(image) + "](" + image.destination + ")";
    }
    if (node instanceof LiteralText)
    {
      return ((LiteralText) node).literal;
    }
    // Any other node renders as its children concatenated.
    return childrenToMarkdown(node);
  }

  /**
   * Null or blank input gives an empty list. Otherwise the text is normalized before parsing.
   */
  public static ArrayList<MarkdownNode> parse(final String text)
  {
    final ArrayList<MarkdownNode> entries = new ArrayList<>();

    if (text == null || text.trim().isEmpty())
    {
      return entries;
    }
    final String normalized = TextUtils2.normalizeText(text);
    final long[] nextId =
    {
      0L
    };

    try
    {
      final Node2 document = parser.parse(normalized);

      for (Node2 child = document.firstChild; child != null; child = child.next)
      {
        collectEntries(child, entries, nextId);
      }

    }
    catch (final Exception e)
    {
      // Fall back to a single plain paragraph holding the whole text
      entries.clear();
      entries.add(new MarkdownNode(0, MarkdownEntry.Type.PARAGRAPH, normalized, normalized, 0, false, false, 0));
    }
    return entries;
  }

  /**
   * Produces "| a | b |\n". A '|' in a cell is escaped as "\|" so it does not split the cell, and
   * line breaks become spaces to keep the row on one line.
   */
  public static String tableRowToMarkdown(final Node2 row)
  {
    final StringBuilder sb = new StringBuilder();

    sb.append('|');

    for (Node2 cell = row.firstChild; cell != null; cell = cell.next)
    {
      if (cell instanceof TableCell)
      {
        sb.append(' ');
        final String content = childrenToMarkdown(cell).trim();

        // Cells without '|' or '\n' are appended unchanged.
        if (content.indexOf('|') >= 0 || content.indexOf('\n') >= 0)
        {
          final StringBuilder escaped = new StringBuilder(content.length() + 4);

          for (int i = 0; i < content.length(); i++)
          {
            final char c = content.charAt(i);

            if (c == '|')
            {
              escaped.append("\\|");
            }
            else if (c == '\n' || c == '\r')
            {
              escaped.append(' ');
            }
            else
            {
              escaped.append(c);
            }
          }
          sb.append(escaped);
        }
        else
        {
          sb.append(content);
        }
        sb.append(" |");
      }
    }
    sb.append('\n');

    return sb.toString();
  }

  /**
   * Null gives "". Only a trailing run of '\n' and '\r' is removed, so "a\r\n\n" becomes "a".
   */
  public static String stripTrailingNewlines(final String text)
  {
    if (text == null)
    {
      return "";
    }
    int end = text.length();

    while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r'))
    {
      end--;
    }
    return text.substring(0, end);
  }
}
