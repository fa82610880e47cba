package analytics;

/**
 * Plain declaration: the player's analytics collector as the merged dispatch classes call it. An
 * event time is made for a media period (or the current one) and sent with an event flag.
 */
public abstract class AnalyticsCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();

    public abstract Object generateEventTime();

    public abstract Object createEventTime(Object period);

    public abstract void sendEvent(Object eventTime, int eventFlag, Object event);

    /** The media periods the player is playing and reading. */
    public static class PeriodTracker {
        public Object currentPeriod;
        public Object readingPeriod;
    }
}
