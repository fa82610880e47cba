package analytics;

/** An analytics event carrying an error (audio sink error: event flag 1014). */
public final class ErrorEvent {
    public final Object eventTime;
    public final Exception error;
    public final int kind;

    public ErrorEvent(Object eventTime, Exception error, int kind) {
        this.eventTime = eventTime;
        this.error = error;
        this.kind = kind;
    }
}
