package app.spans;

import android.text.SpannableStringBuilder;

/**
 * Text that keeps its own spans, e.g. the content of one table cell.
 */
public final class SpannedText extends SpannableStringBuilder {
    public SpannedText(CharSequence text) {
        super(text);
    }
}
