// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit) FFmpegSession: one ffmpeg command, run by
// FFmpegKitConfig.ffmpegExecute as a Debian `ffmpeg` process; keeps its real exit code and output.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    final FFmpegSessionCompleteCallback completeCallback;
    final LogCallback logCallback;
    final StatisticsCallback statisticsCallback;
    final StringBuilder logs = new StringBuilder();
    volatile ReturnCode returnCode;
    volatile String failStackTrace;
    volatile Process process;
    volatile boolean cancelled;

    private FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
            LogCallback logCallback, StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public static FFmpegSession create(String[] arguments) {
        return create(arguments, null, null, null);
    }

    public static FFmpegSession create(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
            LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(arguments, completeCallback, logCallback, statisticsCallback);
        FFmpegKitConfig.register(session);
        return session;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /**
     * Returns at once with the lines read so far, whereas ffmpeg-kit first waits a bounded time
     * for log messages still in transit.
     */
    public String getAllLogsAsString() {
        synchronized (logs) {
            return logs.toString();
        }
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }
}
