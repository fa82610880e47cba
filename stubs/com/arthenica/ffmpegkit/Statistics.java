// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit) Statistics: progress read from ffmpeg's own "time=" output.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final double time;

    public Statistics(long sessionId, double time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Processed media time in milliseconds. */
    public double getTime() {
        return time;
    }
}
