package app.media;

/** Named span with a start and an end value. */
public final class AudioSegment {
    /**
     * Both times start at zero and name starts null until the fields are assigned.
     */
    public long startMs;
    public long endMs;
    public String name;
}
