package highlight;

/**
 * Default code highlighter of the Markdown renderer: code is shown as it is.
 */
public final class SimpleHighlighter {
    public final int kind;

    public SimpleHighlighter(int kind) {
        this.kind = kind;
    }

    public CharSequence highlight(String info, String code) {
        return code;
    }
}
