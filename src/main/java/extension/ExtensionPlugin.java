package extension;

import app.spans.TextViewRenderer;

/**
 * Markdown plugin slot of the renderer's extension; it adds no hook of its own.
 */
public final class ExtensionPlugin extends TextViewRenderer {
}
