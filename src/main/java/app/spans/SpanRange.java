package app.spans;

/**
 * A span over start..end of the builder's text, with its Spanned flags.
 */
public final class SpanRange {
    public final int start;
    public final int end;
    public final int flags;
    public final Object span;

    public SpanRange(int start, int end, int flags, Object span) {
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.span = span;
    }
}
