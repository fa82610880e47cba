package markdown;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

import app.spans.TextViewRenderer;

/**
 * Collects the plugins a Markdown renderer is built from.
 */
public final class MarkdownBuilder {
    public final Context context;
    public final ArrayList<TextViewRenderer> plugins = new ArrayList<>(3);
    public TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
    /** When rendering yields no text, the raw input is shown instead. */
    public boolean fallbackToRawInput = true;

    public MarkdownBuilder(Context context) {
        this.context = context;
    }

    public MarkdownBuilder usePlugin(TextViewRenderer plugin) {
        plugins.add(plugin);
        return this;
    }
}
