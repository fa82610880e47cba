package analytics;

/** An analytics event carrying decoder counters (decoder disabled: event flag 1007). */
public final class CountersEvent {
    public final int kind;
    public final Object eventTime;
    public final Object counters;

    public CountersEvent(int kind, Object eventTime, Object counters) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }
}
