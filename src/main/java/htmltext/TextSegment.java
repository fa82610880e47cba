/*
 * Immutable run of text with bold, italic and monospace flags. A null text is stored as "", so
 * text is never null.
 */
package htmltext;

public final class TextSegment {
    public final String text;

    public final boolean bold;

    public final boolean italic;

    public final boolean monospace;

    public TextSegment(String text, boolean bold, boolean italic, boolean monospace) {
        this.text = text == null ? "" : text;
        this.bold = bold;
        this.italic = italic;
        this.monospace = monospace;
    }
}
