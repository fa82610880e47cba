package app.audio2;

/**
 * Plain mutable holder; no unit or range is enforced here.
 */
public final class Dimension {
    public int height;
    public int width;
    // One recording of a bill entry: its length and the time it spent, in seconds.
    public int recordTime;
    public int spend;
}
