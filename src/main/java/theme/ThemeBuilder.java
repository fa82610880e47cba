package theme;

/**
 * Sizes of the Markdown theme, in pixels; -1 or 0 leaves the default.
 */
public final class ThemeBuilder {
    public boolean linkUnderlined;
    public int headingBreakHeight;
    public int thematicBreakHeight;
    public int codeBlockMargin;
    public int blockMargin;
    public int blockQuoteWidth;
    public int bulletStrokeWidth;
    public int linkColor;
}
