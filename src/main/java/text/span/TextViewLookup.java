package text.span;

import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * A span that remembers the TextView its text is shown in, so spans drawn later can find it.
 */
public final class TextViewLookup {
    public final WeakReference<TextView> view;

    public TextViewLookup(TextView view) {
        this.view = new WeakReference<>(view);
    }

    /** The TextView recorded on the text, or null when none is. */
    public static TextView getTextView(Spanned text) {
        TextViewLookup[] spans = text.getSpans(0, text.length(), TextViewLookup.class);
        return spans != null && spans.length > 0 ? spans[0].view.get() : null;
    }
}
