package tableparser;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the Markdown of a table entry ("| a | b |" lines, as MarkdownBlocks writes them) back into
 * its rows of raw cell texts.
 */
public final class TableParser {
    private TableParser() {
    }

    /**
     * One list of trimmed cell texts per row, header first. The separator row under the header
     * ("| --- | :---: |") is skipped, so row 1 is the first body row. "\|" stays a '|' inside its
     * cell. Null gives no rows.
     */
    public static List<List<String>> parseRows(String markdown) {
        ArrayList<List<String>> rows = new ArrayList<>();
        if (markdown == null) return rows;
        int lineIndex = 0;
        for (String line : markdown.split("\n")) {
            String trimmed = line.trim();
            if (trimmed.isEmpty()) continue;
            List<String> cells = splitCells(trimmed);
            if (lineIndex++ == 1 && isSeparator(cells)) continue;
            rows.add(cells);
        }
        return rows;
    }

    private static List<String> splitCells(String line) {
        ArrayList<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        // The leading '|' opens the first cell; an unescaped '|' closes each cell.
        int start = line.startsWith("|") ? 1 : 0;
        boolean open = false;
        for (int i = start; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\\' && i + 1 < line.length() && line.charAt(i + 1) == '|') {
                cell.append('|');
                i++;
                open = true;
            } else if (c == '|') {
                cells.add(cell.toString().trim());
                cell.setLength(0);
                open = false;
            } else {
                cell.append(c);
                if (!Character.isWhitespace(c)) open = true;
            }
        }
        // A row without the closing '|' still keeps its last cell.
        if (open) cells.add(cell.toString().trim());
        return cells;
    }

    private static boolean isSeparator(List<String> cells) {
        if (cells.isEmpty()) return false;
        for (String cell : cells) {
            if (!cell.matches(":?-+:?")) return false;
        }
        return true;
    }
}
