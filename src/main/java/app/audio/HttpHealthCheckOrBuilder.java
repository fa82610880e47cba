package app.audio;

import android.os.Handler;

/**
 * The player's playback loop as RecorderStarter wakes it: whether a renderer asked to be woken and
 * the loop's handler (message 2 runs the next work cycle). Nothing built constructs it (PROJECT.md
 * convention 3).
 */
public final class HttpHealthCheckOrBuilder {
    public boolean wakeupPending;
    public Handler handler;
}
