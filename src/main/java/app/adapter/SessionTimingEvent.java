package app.adapter;

/** A decoder-initialised event: the event time, the decoder's name, when it finished and how long it took (plain declaration). */
public final class SessionTimingEvent {
    public final SegmentKey key;
    public final String name;
    public final long durationMs;
    public final long timestampMs;

    public SessionTimingEvent(SegmentKey key, String name, long durationMs, long timestampMs) {
        this.key = key;
        this.name = name;
        this.durationMs = durationMs;
        this.timestampMs = timestampMs;
    }
}
