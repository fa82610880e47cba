package drawable;

/**
 * Default image loader of the Markdown renderer: it loads nothing.
 */
public final class NoOpDrawableLoader {
}
