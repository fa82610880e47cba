package image;

import app.convert.ConverterHub;
import app.spans.TextViewRenderer;

/**
 * Markdown plugin that loads images through the given Glide loader; images render as their alt text.
 */
public final class ImagePlugin extends TextViewRenderer {
    public final ConverterHub loader;

    public ImagePlugin(ConverterHub loader) {
        this.loader = loader;
    }
}
