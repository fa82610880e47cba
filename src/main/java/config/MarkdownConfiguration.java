package config;

import theme.MarkdownTheme;

/**
 * Everything a render pass reads besides the tree: theme, loaders, resolvers and the span
 * factories.
 */
public final class MarkdownConfiguration {
    public final int kind;
    public MarkdownTheme theme;
    public Object drawableLoader;
    public Object highlighter;
    public Object linkResolver;
    public Object destinationProcessor;
    public Object sizeResolver;
    public Object spansFactory;

    public MarkdownConfiguration(int kind) {
        this.kind = kind;
    }
}
