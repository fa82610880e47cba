package addon;

import app.spans.TextViewRenderer;

/**
 * Markdown plugin slot of the renderer's add-on; it adds no hook of its own.
 */
public final class AddonPlugin extends TextViewRenderer {
}
