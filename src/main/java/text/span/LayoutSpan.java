package text.span;

import android.text.Layout;
import android.text.Spanned;
import java.lang.ref.WeakReference;

/** Marks text with the Layout it was laid out in (a table cell's), so its width can be read back. */
public final class LayoutSpan {
    private final WeakReference<Layout> reference;

    public LayoutSpan(Layout layout) {
        this.reference = new WeakReference<>(layout);
    }

    /** The layout of the first LayoutSpan on the text, or null. */
    public static Layout getLayout(Spanned spanned) {
        LayoutSpan[] spans = spanned.getSpans(0, spanned.length(), LayoutSpan.class);
        return spans != null && spans.length > 0 ? spans[0].reference.get() : null;
    }
}
