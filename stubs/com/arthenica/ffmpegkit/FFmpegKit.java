// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit) FFmpegKit: cancels running ffmpeg processes.
package com.arthenica.ffmpegkit;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    /** Cancels every running session. */
    public static void cancel() {
        for (FFmpegSession s : FFmpegKitConfig.SESSIONS.values()) s.cancel();
    }

    public static void cancel(long sessionId) {
        FFmpegSession s = FFmpegKitConfig.SESSIONS.get(sessionId);
        if (s != null) s.cancel();
    }
}
