// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit) FFmpegKitConfig: the native engine is replaced by
// Debian's `ffmpeg` run as a process (ProcessBuilder); its exit code and output are the session's.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKitConfig {
    /** The ffmpeg binary; a test may point it elsewhere with -Dffmpegkit.binary=... */
    static final String BINARY = System.getProperty("ffmpegkit.binary", "ffmpeg");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    static final Map<Long, FFmpegSession> SESSIONS = new ConcurrentHashMap<>();

    private FFmpegKitConfig() {
    }

    static void register(FFmpegSession session) {
        SESSIONS.put(session.getSessionId(), session);
    }

    /** Runs the session's command and blocks until ffmpeg exits. */
    public static void ffmpegExecute(FFmpegSession session) {
        List<String> cmd = new ArrayList<>();
        cmd.add(BINARY);
        cmd.add("-nostdin");
        cmd.addAll(Arrays.asList(session.getArguments()));
        try {
            if (session.cancelled) {
                session.returnCode = new ReturnCode(ReturnCode.CANCEL);
                return;
            }
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            session.process = p;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                StringBuilder line = new StringBuilder();
                int c;
                // ffmpeg ends its progress lines with '\r', so both ends count as a line end.
                while ((c = r.read()) != -1) {
                    if (c == '\n' || c == '\r') {
                        if (line.length() > 0) onLine(session, line.toString());
                        line.setLength(0);
                    } else {
                        line.append((char) c);
                    }
                }
                if (line.length() > 0) onLine(session, line.toString());
            }
            int code = p.waitFor();
            session.returnCode = new ReturnCode(session.cancelled ? ReturnCode.CANCEL : code);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            session.failStackTrace = sw.toString();
            session.returnCode = session.cancelled ? new ReturnCode(ReturnCode.CANCEL) : null;
        } finally {
            session.process = null;
            SESSIONS.remove(session.getSessionId());
            if (session.completeCallback != null) session.completeCallback.apply(session);
        }
    }

    private static void onLine(FFmpegSession session, String line) {
        synchronized (session.logs) {
            session.logs.append(line).append('\n');
        }
        // The line is handed on as a bare String, while ffmpeg-kit's own LogCallback receives a
        // Log object.
        if (session.logCallback != null) session.logCallback.apply(line);
        if (session.statisticsCallback != null) {
            Matcher m = TIME.matcher(line);
            if (m.find()) {
                double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                        + Double.parseDouble(m.group(3))) * 1000.0;
                // Only the processed time is filled in here; ffmpeg-kit's Statistics also carries
                // frame number, fps, quality, size, bitrate and speed.
                session.statisticsCallback.apply(new Statistics(session.getSessionId(), ms));
            }
        }
    }
}
