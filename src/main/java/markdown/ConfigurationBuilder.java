package markdown;

/**
 * Parts of the configuration plugins may set; the renderer fills those left null with defaults.
 */
public final class ConfigurationBuilder {
    public Object drawableLoader;
    public Object highlighter;
    public Object linkResolver;
    public Object destinationProcessor;
    public Object sizeResolver;
}
