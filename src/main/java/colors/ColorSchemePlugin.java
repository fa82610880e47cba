/*
 * A Markdown renderer plugin that carries a ColorScheme and, when the theme is built, copies only
 * its link color into the builder.
 */
package colors;

import app.spans.TextViewRenderer;
import theme.ThemeBuilder;

/**
 * Applies a color scheme to the Markdown theme.
 */
public final class ColorSchemePlugin extends TextViewRenderer {
    public final ColorScheme scheme;

    public ColorSchemePlugin(ColorScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public void configureTheme(ThemeBuilder builder) {
        builder.linkColor = scheme.linkColor;
    }
}
