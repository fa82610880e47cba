package markdown;

import app.dispatch.HeaderStore;
import config.MarkdownConfiguration;

/**
 * What each render context is made from: the node renderers registered by the plugins and the
 * configuration.
 */
public final class RenderContextFactory {
    public final HeaderStore visitorBuilder;
    public final MarkdownConfiguration configuration;

    public RenderContextFactory(HeaderStore visitorBuilder, MarkdownConfiguration configuration) {
        this.visitorBuilder = visitorBuilder;
        this.configuration = configuration;
    }
}
