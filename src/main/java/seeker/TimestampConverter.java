package seeker;

/**
 * Converts a time in microseconds to the stream's own position. Plain declaration (PROJECT.md
 * convention 3): app.ads.UiEventForwarder implements it, and nothing calls it.
 */
public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
