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
}
