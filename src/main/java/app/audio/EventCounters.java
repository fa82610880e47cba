package app.audio;

/** Decoder event counters handed to a listener; HeaderStore.post2 locks on it so the latest counts are visible (plain declaration). */
public class EventCounters {
}
