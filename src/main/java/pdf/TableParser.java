/*
 * Turns table text into a list of rows, each a list of cell strings. parse reads the text line by
 * line, scans each line character by character into cells, and asks isDelimiterRow whether to drop
 * the row. Null input gives an empty list.
 */
package pdf;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a Markdown table into rows of trimmed cell texts. The outer pipes are optional, the
 * delimiter row (cells of dashes and colons) is dropped, and "\|" stays a literal pipe.
 */
public final class TableParser {
    private TableParser() {
    }

    public static ArrayList<List<String>> parse(String text) {
        final ArrayList<List<String>> rows = new ArrayList<>();
        if (text == null) {
            return rows;
        }
        for (String line : text.split("\n")) {
            String s = line.trim();
            if (s.isEmpty()) {
                continue;
            }
            if (s.startsWith("|")) {
                s = s.substring(1);
            }
            // The backslash check keeps an escaped final pipe as text, e.g. "a | b\|" yields the
            // cells "a" and "b|".
            if (s.endsWith("|") && !s.endsWith("\\|")) {
                s = s.substring(0, s.length() - 1);
            }
            final ArrayList<String> cells = new ArrayList<>();
            final StringBuilder cell = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                final char ch = s.charAt(i);
                if (ch == '\\' && i + 1 < s.length() && s.charAt(i + 1) == '|') {
                    cell.append('|');
                    i++;
                } else if (ch == '|') {
                    cells.add(cell.toString().trim());
                    cell.setLength(0);
                } else {
                    cell.append(ch);
                }
            }
            // The text after the last pipe is always added, so a line with no pipes becomes one
            // cell and "a||b" gives an empty middle cell.
            cells.add(cell.toString().trim());
            if (isDelimiterRow(cells)) {
                continue;
            }
            rows.add(cells);
        }
        return rows;
    }

    private static boolean isDelimiterRow(List<String> cells) {
        for (String c : cells) {
            // Every cell must be one or more dashes, optionally with a colon at either end. An
            // empty cell fails, so a line like "|   |" is kept as a row with one empty cell.
            if (!c.matches(":?-+:?")) {
                return false;
            }
        }
        return true;
    }
}
