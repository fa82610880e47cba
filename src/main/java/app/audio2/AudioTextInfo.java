package app.audio2;

import java.util.ArrayList;

/**
 * Plain holder; callers set the public fields directly, with no checks.
 */
public final class AudioTextInfo {
    public long durationMs;
    public int version;
    public int state;
    public ArrayList points;
    // A bill entry of the online STT account (BillListLoader): type, total time in seconds,
    // creation time in ms and the per-recording details (Dimension), which may be null.
    public int type;
    public int totalTime;
    public long createTime;
    public ArrayList details;
}
