/*
 * Parses Markdown text with the shared commonmark parser, with GFM tables enabled, and turns the
 * document's top-level blocks into a flat list of MarkdownNode entries. parse() walks the root's
 * children and hands each to collectEntries, which picks an entry type per block kind. Lists are
 * flattened by collectListItems into one entry per item, carrying a nesting depth. Every entry
 * pairs a Markdown textValue rebuilt by nodeToMarkdown with a plain-text actionData built by
 * appendPlainText. Ids come from a single-element long array shared across the whole walk, so they
 * run 0, 1, 2… in document order.
 */
package app.markdown2;

import app.markdown.MarkdownNode;

import com.welnedor.markdown.model.MarkdownEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.ext.gfm.tables.TableBody;
import org.commonmark.ext.gfm.tables.TableCell;
import org.commonmark.ext.gfm.tables.TableHead;
import org.commonmark.ext.gfm.tables.TableRow;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.node.BlockQuote;
import org.commonmark.node.Code;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.Parser;

import transport.TextUtils2;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class MarkdownBlocks
{
  /**
   * Built once in the static initializer and reused by every parse() call.
   */
  public static final Parser parser;

  // Matches a leading task checkbox such as "[ ] " or "[x] "
  public static final Pattern taskPattern;

  static
  {
    final Parser.Builder parserBuilder = Parser.builder();

    // The tables extension must be registered before build(); without it, pipe tables come back as
    // plain paragraphs and the TableBlock branch is never reached.
    parserBuilder.extensions(Collections.singletonList(TablesExtension.create()));
    parser = parserBuilder.build();
    // Group 1 captures the single marker character, a space, x or X. At least one whitespace must
    // follow the closing bracket, so "[x]done" is not treated as a task.
    taskPattern = Pattern.compile("^\\[([ xX])]\\s+");
  }

  /**
   * Recursively flattens a node to text. Literal-bearing leaves append their literal, a soft break
   * becomes a space and a hard break a newline. Any other node recurses into its children, so
   * emphasis markers and link destinations drop out: "*hi* [a](u)" yields "hi a".
   */
  public static void appendPlainText(final StringBuilder sb, final Node node)
  {
    if (node instanceof Text)
    {
      sb.append(((Text) node).getLiteral());
      return;
    }
    if (node instanceof Code)
    {
      sb.append(((Code) node).getLiteral());
      return;
    }
    if (node instanceof SoftLineBreak)
    {
      sb.append(' ');
      return;
    }
    if (node instanceof HardLineBreak)
    {
      sb.append('\n');
      return;
    }
    if (node instanceof HtmlInline)
    {
      sb.append(((HtmlInline) node).getLiteral());
      return;
    }
    if (node instanceof FencedCodeBlock)
    {
      // Code literals end with a line terminator; stripping it keeps joined text from ending in a
      // blank line.
      sb.append(stripTrailingNewlines(((FencedCodeBlock) node).getLiteral()));
      return;
    }
    if (node instanceof IndentedCodeBlock)
    {
      sb.append(stripTrailingNewlines(((IndentedCodeBlock) node).getLiteral()));
      return;
    }
    // Nodes with no children, such as a thematic break, contribute nothing here.
    for (Node child = node.getFirstChild(); child != null; child = child.getNext())
    {
      appendPlainText(sb, child);
    }
  }

  /**
   * Concatenates each direct child's Markdown with no separator; callers use it on nodes whose
   * children are inline.
   */
  public static String childrenToMarkdown(final Node parent)
  {
    final StringBuilder sb = new StringBuilder();

    for (Node child = parent.getFirstChild(); child != null; child = child.getNext())
    {
      sb.append(nodeToMarkdown(child));
    }
    return sb.toString();
  }

  public static String childrenToPlainText(final Node parent)
  {
    final StringBuilder sb = new StringBuilder();

    for (Node child = parent.getFirstChild(); child != null; child = child.getNext())
    {
      appendPlainText(sb, child);
    }
    return sb.toString();
  }

  /**
   * Adds at most one entry per block, except for lists, which add one per item through
   * collectListItems. A node type matched by no branch adds nothing and consumes no id. nextId is
   * a one-element array so that this method, the list recursion and parse() all advance the same
   * counter.
   */
  public static void collectEntries(final Node node, final ArrayList<MarkdownNode> entries, final long[] nextId)
  {
    if (node instanceof Heading)
    {
      final Heading heading = (Heading) node;
      final int level = heading.getLevel();
      final StringBuilder sb = new StringBuilder();

      // A level-3 heading gets "### " followed by its inline Markdown.
      for (int i = 0; i < level; i++)
      {
        sb.append('#');
      }
      // Post-increment: the entry takes the current value and the counter moves on for the next
      // entry.
      final long id = nextId[0]++;
      final String textValue = sb.toString() + " " + childrenToMarkdown(node);
      final String actionData = childrenToPlainText(node);
      // The heading level is passed as the last constructor argument; every other entry type
      // passes 0 there.
      final MarkdownNode heading2 = new MarkdownNode(id, MarkdownEntry.Type.HEADING, textValue, actionData, 0, false, false, level);

      entries.add(heading2);

    }
    else if (node instanceof Paragraph)
    {
      final Paragraph para = (Paragraph) node;
      Image image = null;

      // A paragraph holding only one image (besides line breaks and blank text) becomes an image entry
      for (Node child = para.getFirstChild(); child != null; child = child.getNext())
      {
        if (child instanceof Image)
        {
          // A second image disqualifies the paragraph, so two images stay a normal paragraph
          // entry.
          if (image != null)
          {
            image = null;
            break;
          }
          image = (Image) child;
        }
        else if (!(child instanceof SoftLineBreak) && !(child instanceof HardLineBreak) && !(child instanceof Text && ((Text) child).getLiteral().trim().isEmpty()))
        {
          // Any other child, such as non-blank text, a link or emphasis, also disqualifies it:
          // "See ![a](x.png)" stays a paragraph.
          image = null;
          break;
        }
      }
      if (image != null)
      {
        final long id = nextId[0]++;
        final String textValue = nodeToMarkdown(image);
        // The image's alt text, flattened to plain text, becomes the action data.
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
      // Child blocks are flattened to plain text and joined by one newline, so formatting inside
      // the quote is lost before the "> " prefixes are added.
      final StringBuilder sb = new StringBuilder();

      for (Node child = node.getFirstChild(); child != null; child = child.getNext())
      {
        if (sb.length() > 0)
        {
          sb.append('\n');
        }
        appendPlainText(sb, child);
      }
      final String plain = sb.toString();
      final StringBuilder quotedSb = new StringBuilder();
      // The -1 limit keeps trailing empty strings, so a trailing newline still produces a final ">
      // " line.
      final String[] lines = plain.split("\n", -1);

      for (final String line : lines)
      {
        if (quotedSb.length() > 0)
        {
          quotedSb.append("\n");
        }

        // Paragraphs "a" and "b" give plain text "a\nb" and the textValue "> a\n> b".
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
      // A null info string becomes empty; info "java" renders as "```java\n…\n```".
      final String language = code.getInfo() != null ? code.getInfo() : "";
      // Removing trailing line breaks puts the closing fence directly after the last code line.
      final String codeText = stripTrailingNewlines(code.getLiteral());
      final long id = nextId[0]++;
      final String textValue = "```" + language + "\n" + codeText + "\n```";
      final MarkdownNode codeEntry = new MarkdownNode(id, MarkdownEntry.Type.CODE_BLOCK, textValue, codeText, 0, false, false, 0);

      entries.add(codeEntry);

    }
    else if (node instanceof IndentedCodeBlock)
    {
      // Indented code is emitted as a fenced block with no language.
      final String codeText = stripTrailingNewlines(((IndentedCodeBlock) node).getLiteral());
      final long id = nextId[0]++;
      final String textValue = "```\n" + codeText + "\n```";
      final MarkdownNode codeEntry = new MarkdownNode(id, MarkdownEntry.Type.CODE_BLOCK, textValue, codeText, 0, false, false, 0);

      entries.add(codeEntry);

    }
    else if (node instanceof ThematicBreak)
    {
      final long id = nextId[0]++;
      // Every divider is stored as "---" with empty action data.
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

      // If a section type occurs more than once, the last one found is used.
      for (Node child = table.getFirstChild(); child != null; child = child.getNext())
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
        // Each header row is followed by a separator row so the output remains a valid GFM table.
        for (Node row = header.getFirstChild(); row != null; row = row.getNext())
        {
          if (row instanceof TableRow)
          {
            sb.append(tableRowToMarkdown(row));

            // Separator row built from the header cells' alignments
            sb.append('|');

            for (Node cell = row.getFirstChild(); cell != null; cell = cell.getNext())
            {
              if (cell instanceof TableCell)
              {
                final TableCell tc = (TableCell) cell;
                final TableCell.Alignment align = tc.getAlignment();
                // CENTER maps to " :---: ", RIGHT to " ---: ", LEFT to " :--- ", anything else to
                // " --- "; a left-aligned then unaligned header gives "| :--- | --- |".
                final String sep = align == TableCell.Alignment.CENTER ? " :---: " : align == TableCell.Alignment.RIGHT ? " ---: " : align == TableCell.Alignment.LEFT ? " :--- " : " --- ";

                sb.append(sep);
                sb.append('|');
              }
            }
            sb.append('\n');
          }
        }
      }
      // Body rows are appended without separators.
      if (body != null)
      {
        for (Node row = body.getFirstChild(); row != null; row = row.getNext())
        {
          if (row instanceof TableRow)
          {
            sb.append(tableRowToMarkdown(row));
          }
        }
      }
      final String markdown = sb.toString();
      final StringBuilder plainSb = new StringBuilder();

      // Plain text walks every section in document order, header included: one line per row,
      // trimmed cells joined by " | ". Header "Name|Age" and row "Bob|3" give "Name | Age\nBob |
      // 3".
      for (Node section = table.getFirstChild(); section != null; section = section.getNext())
      {
        for (Node row = section.getFirstChild(); row != null; row = row.getNext())
        {
          if (row instanceof TableRow)
          {
            if (plainSb.length() > 0)
            {
              plainSb.append('\n');
            }
            boolean first = true;

            for (Node cell = row.getFirstChild(); cell != null; cell = cell.getNext())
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

      collectListItems(list, 0, entries, nextId);
    }
    else if (node instanceof HtmlBlock)
    {
      // Raw HTML is kept as a paragraph entry, with the same trimmed text as both Markdown and
      // action data.
      final String html = stripTrailingNewlines(((HtmlBlock) node).getLiteral());
      final long id = nextId[0]++;
      final MarkdownNode textEntry = new MarkdownNode(id, MarkdownEntry.Type.PARAGRAPH, html, html, 0, false, false, 0);

      entries.add(textEntry);
    }
  }

  /**
   * Emits one entry per ListItem and skips other children. Nested lists are held back and recursed
   * into after the item's own entry, one indent level deeper, so parents precede their children
   * and ids follow pre-order.
   */
  public static void collectListItems(final ListBlock list, final int indentLevel, final ArrayList<MarkdownNode> entries, final long[] nextId)
  {
    final boolean ordered = list instanceof OrderedList;
    // Ordered lists start counting from their start number; bullet lists never read the counter.
    int counter = ordered ? ((OrderedList) list).getStartNumber() : 0;

    for (Node child = list.getFirstChild(); child != null; child = child.getNext())
    {
      if (!(child instanceof ListItem))
      {
        continue;
      }
      final ListItem item = (ListItem) child;
      final StringBuilder contentSb = new StringBuilder();
      final StringBuilder plainSb = new StringBuilder();
      final ArrayList<ListBlock> nestedLists = new ArrayList<>();

      for (Node itemChild = item.getFirstChild(); itemChild != null; itemChild = itemChild.getNext())
      {
        if (itemChild instanceof ListBlock)
        {
          nestedLists.add((ListBlock) itemChild);
          continue;
        }
        if (contentSb.length() > 0)
        {
          contentSb.append("\n");
        }
        // Each block child is rendered through nodeToMarkdown, so the paragraph wrapper adds
        // nothing. Blocks join with a newline in markdown and a space in plain text.
        contentSb.append(nodeToMarkdown(itemChild));

        if (plainSb.length() > 0)
        {
          plainSb.append(' ');
        }
        appendPlainText(plainSb, itemChild);
      }
      final String content = contentSb.toString();
      final String actionData = plainSb.toString();
      final long id = nextId[0]++;
      final Pattern pattern = taskPattern;
      // Task detection runs on the plain text, so formatting around the text after the box does
      // not prevent a match.
      final Matcher matcher = pattern.matcher(actionData);

      // This branch comes before the ordered one, so a numbered item that opens with a box is
      // written as a "- [ ]" task; the counter still advances below.
      if (matcher.find())
      {
        final String marker = matcher.group(1);
        // Item "[X] buy milk" gives checked true, textValue "- [x] buy milk" with the marker
        // lowercased, and action data "buy milk".
        final boolean checked = !marker.equals(" ");
        final String taskContent = pattern.matcher(content).replaceFirst("");
        final String taskActionData = actionData.substring(matcher.end());
        final String textValue = "- [" + (checked ? "x" : " ") + "] " + taskContent;
        final MarkdownNode taskEntry = new MarkdownNode(id, MarkdownEntry.Type.TASK_ITEM, textValue, taskActionData, indentLevel, false, checked, 0);

        entries.add(taskEntry);

      }
      else if (ordered)
      {
        // A list starting at 3 renders its items as "3. a", "4. b".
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
   * Rebuilds Markdown from a node: emphasis always uses one asterisk and strong emphasis two,
   * whatever the source used. Links and images keep only their destination, and text literals are
   * written unescaped. Unmatched nodes, such as paragraphs, render as their children concatenated.
   */
  public static String nodeToMarkdown(final Node node)
  {
    if (node instanceof Text)
    {
      return ((Text) node).getLiteral();
    }
    if (node instanceof SoftLineBreak)
    {
      return "\n";
    }
    if (node instanceof HardLineBreak)
    {
      // Two trailing spaces before the newline are the Markdown hard-break form.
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
    if (node instanceof Code)
    {
      return "`" + ((Code) node).getLiteral() + "`";
    }
    if (node instanceof Link)
    {
      final Link link = (Link) node;
      return "[" + childrenToMarkdown(node) + "](" + link.getDestination() + ")";
    }
    if (node instanceof Image)
    {
      final Image image = (Image) node;
      // Alt text is flattened to plain text, so any formatting inside it is not rebuilt.
      return "![" + childrenToPlainText(image) + "](" + image.getDestination() + ")";
    }
    if (node instanceof HtmlInline)
    {
      return ((HtmlInline) node).getLiteral();
    }
    if (node instanceof FencedCodeBlock)
    {
      final FencedCodeBlock code = (FencedCodeBlock) node;
      final String language = code.getInfo() != null ? code.getInfo() : "";
      return "```" + language + "\n" + stripTrailingNewlines(code.getLiteral()) + "\n```";
    }
    if (node instanceof IndentedCodeBlock)
    {
      return "```\n" + stripTrailingNewlines(((IndentedCodeBlock) node).getLiteral()) + "\n```";
    }
    return childrenToMarkdown(node);
  }

  /**
   * Null or blank input returns an empty list without invoking the parser. Ids restart at 0 on
   * every call.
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
      final Node document = parser.parse(normalized);

      for (Node child = document.getFirstChild(); child != null; child = child.getNext())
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
   * Renders one row as "| a | b |\n" from each cell's trimmed Markdown; non-cell children are
   * skipped.
   */
  public static String tableRowToMarkdown(final Node row)
  {
    final StringBuilder sb = new StringBuilder();

    sb.append('|');

    for (Node cell = row.getFirstChild(); cell != null; cell = cell.getNext())
    {
      if (cell instanceof TableCell)
      {
        sb.append(' ');
        final String content = childrenToMarkdown(cell).trim();

        // A pipe inside a cell would split it and a newline would end the row, so pipes are
        // escaped and line breaks become spaces: "a|b" is written as "| a\|b |".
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
   * Removes only a trailing run of carriage returns and line feeds; other whitespace stays.
   * "x\r\n\n" becomes "x", and null becomes "".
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
