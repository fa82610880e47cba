/*
 * Holds a built renderer's parts as final references set once in the constructor, which stores
 * each argument as given, with no copy or null check; plugins is therefore the caller's list
 * itself, and later changes to that list show through here.
 */
package markdown;

import android.widget.TextView;

import org.commonmark.parser.Parser;

import java.util.List;

import app.spans.TextViewRenderer;

/**
 * A built Markdown renderer: the parser, how render contexts are made, and the plugins in order.
 */
public final class MarkdownEngine {
    public final TextView.BufferType bufferType;
    public final Parser parser;
    public final RenderContextFactory contextFactory;
    public final List<TextViewRenderer> plugins;
    public final boolean fallbackToRawInput;

    public MarkdownEngine(TextView.BufferType bufferType, Parser parser, RenderContextFactory contextFactory,
                          List<TextViewRenderer> plugins, boolean fallbackToRawInput) {
        this.bufferType = bufferType;
        this.parser = parser;
        this.contextFactory = contextFactory;
        this.plugins = plugins;
        this.fallbackToRawInput = fallbackToRawInput;
    }
}
