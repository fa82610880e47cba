package colors;

/**
 * Colors Markdown is drawn with: links, code text and code background.
 */
public final class ColorScheme {
    public final int linkColor;
    public final int codeTextColor;
    public final int codeBackgroundColor;

    public ColorScheme(int linkColor, int codeTextColor, int codeBackgroundColor) {
        this.linkColor = linkColor;
        this.codeTextColor = codeTextColor;
        this.codeBackgroundColor = codeBackgroundColor;
    }
}
