package app.image;

/**
 * Span of an image in Markdown text; callbackHolder is the drawable it shows.
 */
public final class AnimatedSpan {
    public final DrawableCallbackHolder callbackHolder;

    public AnimatedSpan(DrawableCallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
