package measure;

import android.text.TextPaint;

/** Measures cell text with the bold header paint or the regular body paint. */
public final class TextMeasurer implements app.markdown.table.TextMeasurer {
    private final TextPaint headerPaint;
    private final TextPaint textPaint;

    public TextMeasurer(TextPaint headerPaint, TextPaint textPaint) {
        this.headerPaint = headerPaint;
        this.textPaint = textPaint;
    }

    @Override
    public float measureText2(CharSequence text, boolean bold) {
        if (text == null) {
            return 0f;
        }
        return (bold ? headerPaint : textPaint).measureText(text, 0, text.length());
    }
}
