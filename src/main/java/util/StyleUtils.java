package util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import payment.LinkStyleSpan;

/** Text styling helpers. */
public final class StyleUtils {
    private StyleUtils() {
    }

    /**
     * Renders html and gives every link the colour; where a span is given, it stands beside each
     * link too. A LinkStyleSpan takes the link's place: each link gets one of the same kind that
     * opens the link's url.
     */
    public static CharSequence linkify(String html, int color, ClickableSpan style) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder sb = new SpannableStringBuilder(spanned);
        for (URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
            int start = sb.getSpanStart(span);
            int end = sb.getSpanEnd(span);
            sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (style instanceof LinkStyleSpan) {
                LinkStyleSpan link = new LinkStyleSpan(((LinkStyleSpan) style).kind);
                link.url = span.getURL();
                sb.removeSpan(span);
                sb.setSpan(link, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (style != null) {
                sb.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }
}
