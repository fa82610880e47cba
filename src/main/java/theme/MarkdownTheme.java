/*
 * An immutable copy of a ThemeBuilder's values, taken once at construction.
 */
package theme;

/**
 * The Markdown theme a renderer was built with.
 */
public final class MarkdownTheme {
    public final boolean linkUnderlined;
    public final int headingBreakHeight;
    public final int thematicBreakHeight;
    public final int codeBlockMargin;
    public final int blockMargin;
    public final int blockQuoteWidth;
    public final int bulletStrokeWidth;
    public final int linkColor;

    /**
     * Each value is copied as it stands, so a later change to the builder does not reach this
     * theme. Values of -1 or 0 are kept as they are, not resolved here.
     */
    public MarkdownTheme(ThemeBuilder builder) {
        this.linkUnderlined = builder.linkUnderlined;
        this.headingBreakHeight = builder.headingBreakHeight;
        this.thematicBreakHeight = builder.thematicBreakHeight;
        this.codeBlockMargin = builder.codeBlockMargin;
        this.blockMargin = builder.blockMargin;
        this.blockQuoteWidth = builder.blockQuoteWidth;
        this.bulletStrokeWidth = builder.bulletStrokeWidth;
        this.linkColor = builder.linkColor;
    }
}
