/*
 * Runs ffmpeg-kit commands synchronously and returns the output path on success or null on
 * failure, deleting any output file on failure. transcode and trim build argument lists for
 * resampling and for cutting to 16 kHz mono PCM, and both hand them to execute. Progress reaches
 * the optional listener through ProgressReporter when a duration can be found, and cancel stops
 * the session that execute is running.
 */
package audio.editor;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class FfmpegRunner {
    public ProgressListener listener;
    /**
     * When positive, this is used as the total duration in milliseconds for progress instead of
     * deriving one from the arguments.
     */
    public long durationOverride;
    /**
     * Id of the session inside execute, or -1 when none is running; volatile so that cancel on
     * another thread sees the current value.
     */
    public volatile long sessionId;
    public final Handler mainHandler;

    public FfmpegRunner() {
        this.durationOverride = 0L;
        this.sessionId = -1L;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static boolean isPathValid(String path) {
        return path != null && com.google.android.gms.internal.measurement.a_2.t(path);
    }

    /**
     * Parses the retriever's metadata value for key 9 as a long; any exception, including a
     * missing value, gives 0, and the retriever is released in every case.
     */
    public static long getDurationMs(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
            return Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * With no session recorded, the no-argument FFmpegKit.cancel() is called, which cancels all
     * running sessions.
     */
    public final void cancel() {
        long id = sessionId;
        if (id != -1) {
            FFmpegKit.cancel(id);
        } else {
            FFmpegKit.cancel();
        }
    }

    public final String execute(String outputPath, ArrayList<String> args) {
        String[] argArray = (String[]) args.toArray(new String[0]);
        long durationMs = durationOverride;
        // Same derivation as AudioEditor.runCommand: a '-t' value in seconds (e.g. '-t 3' gives
        // 3000 ms), otherwise the input's metadata duration, otherwise 0.
        if (durationMs <= 0) {
            float seconds = -1.0f;
            String inputPath = null;
            for (int i = 0; i < argArray.length - 1; i++) {
                if ("-i".equals(argArray[i])) {
                    inputPath = argArray[i + 1];
                } else if ("-t".equals(argArray[i])) {
                    try {
                        seconds = Float.parseFloat(argArray[i + 1]);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            if (seconds > 0.0f) {
                durationMs = (long) (seconds * 1000.0f);
            } else if (inputPath != null && com.google.android.gms.internal.measurement.a_2.t(inputPath)) {
                durationMs = getDurationMs(inputPath);
            } else {
                durationMs = 0L;
            }
        }
        ProgressListener progressListener = listener;
        // Without a listener or a positive duration, the session has no statistics callback and no
        // progress is reported.
        FFmpegSession session = (progressListener == null || durationMs <= 0) ? FFmpegSession.create(argArray) : FFmpegSession.create(argArray, null, null, new ProgressReporter(this, durationMs, progressListener));
        sessionId = session.getSessionId();
        FFmpegKitConfig.ffmpegExecute(session);
        sessionId = -1;
        if (ReturnCode.isSuccess(session.getReturnCode())) {
            return outputPath;
        }
        // A failed run deletes any file found at outputPath before returning null.
        if (outputPath != null) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
        return null;
    }

    public final String transcode(int sampleRate, String inputPath, String outputPath) {
        if (!isPathValid(inputPath)) {
            return null;
        }
        ArrayList<String> args = new ArrayList<>();
        args.add("-i");
        args.add(inputPath);
        // AMR output always uses 8000 Hz whatever sampleRate is, so transcode(44100, in, "a.amr")
        // passes "-ar 8000"; a null outputPath takes the sampleRate branch.
        if (outputPath == null || !outputPath.endsWith(".amr")) {
            args.add("-ar");
            args.add(String.valueOf(sampleRate));
        } else {
            args.add("-ar");
            args.add("8000");
        }
        args.add("-vn");
        args.add(outputPath);
        return execute(outputPath, args);
    }

    public final String trim(String inputPath, String outputPath, float start, float duration) {
        if (!isPathValid(inputPath)) {
            return null;
        }
        ArrayList<String> args = new ArrayList<>();
        // A zero duration means the whole file, with no -ss or -t. Otherwise start 2.0 and
        // duration 3.5 give "-ss 2.0 -i in -t 3.5", with -ss before -i so the input is seeked.
        if (duration == 0.0f) {
            args.add("-i");
            args.add(inputPath);
        } else {
            args.add("-ss");
            args.add(String.valueOf(start));
            args.add("-i");
            args.add(inputPath);
            args.add("-t");
            args.add(String.valueOf(duration));
        }
        // Output is always 16-bit little-endian PCM at 16 kHz, mono, with no video, and overwrites
        // any existing file.
        args.add("-acodec");
        args.add("pcm_s16le");
        args.add("-ar");
        args.add("16k");
        args.add("-ac");
        args.add("1");
        args.add("-vn");
        args.add("-y");
        args.add(outputPath);
        return execute(outputPath, args);
    }
}
