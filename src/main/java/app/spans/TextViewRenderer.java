package app.spans;

import android.text.Spanned;
import android.widget.TextView;

import app.dispatch.HeaderStore;

import config.MarkdownConfiguration;
import loader.SpanFactoryBuilder;
import markdown.ConfigurationBuilder;
import org.commonmark.parser.Parser;
import theme.ThemeBuilder;

/**
 * A Markdown plugin: it configures the parser, theme, configuration, node renderers and span
 * factories while the renderer is built, and is told around each render and setText. Each hook
 * does nothing unless overridden.
 */
public abstract class TextViewRenderer {
    public void configureParser(Parser.Builder builder) {
    }

    public void configureTheme(ThemeBuilder builder) {
    }

    public void configureConfiguration(ConfigurationBuilder builder) {
    }

    public void configureVisitor(HeaderStore visitor) {
    }

    public void configureSpans(SpanFactoryBuilder builder) {
    }

    /** Called before each render, so state of the previous one can be dropped. */
    public void reset() {
    }

    public void beforeSetText(TextView view, Spanned text) {
    }

    public void afterSetText(TextView view) {
    }
}
