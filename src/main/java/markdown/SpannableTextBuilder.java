package markdown;

import android.text.SpannableStringBuilder;

/**
 * The rendered Markdown text with its spans.
 */
public final class SpannableTextBuilder extends SpannableStringBuilder {
    public SpannableTextBuilder(CharSequence text) {
        super(text);
    }
}
