/*
 * Runs ffmpeg-kit commands to cut audio and to convert it to WAV, and records the cause of any
 * failure in lastError as an EditFailure. cutAudio tries a stream-copy cut first, then a
 * re-encoding command from DurationConversions, and routes FLAC input through temporary WAV files.
 * Every command goes through runCommand, which runs it synchronously on each ExecutorSlot in turn.
 * It feeds progress to the slot's owner when a duration is known and turns a failed session into
 * an EditFailure carrying the tail of the log. runAndVerify adds a check that the output file is
 * non-empty.
 */
package audio.editor;

import android.media.MediaMetadataRetriever;

import androidx.fragment.app.y_2;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.solvavan.superrecorder.helper.editor.EditError$Stage;

import app.audio.ConsumeCallback;
import app.util2.AppUtils;

import app.convert.DurationConversions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public final class AudioEditor {
    /**
     * Failure from the most recent command; runCommand sets it to null on success and to the
     * failure, mapped to the caller's stage, otherwise.
     */
    public EditFailure lastError;
    public boolean cancelled;
    /**
     * Set to true here only when the stream-copy cut failed and the re-encoding fallback then
     * succeeded.
     */
    public boolean fallbackUsed;
    /**
     * When true, cutAudio skips the stream-copy attempt and goes straight to the re-encoding
     * command.
     */
    public boolean preferFallback;
    /**
     * Slots that runCommand tries in order; the constructor installs exactly one.
     */
    public final ArrayList<ExecutorSlot> runners;

    public AudioEditor() {
        runners = new ArrayList<>(1);
        runners.add(new ExecutorSlot());
    }

    /**
     * Cuts durS seconds, starting startS seconds in, from inputPath into outputPath, and returns
     * whether it worked; lastError describes any failure.
     */
    public final boolean cutAudio(String inputPath, String outputPath, float startS, float durS) {
        // FLAC input is decoded to a temp WAV and that WAV is cut by a recursive call, whose .wav
        // path skips this branch. The cut WAV is then converted to outputPath, so ffmpeg picks the
        // final format from the output path's extension.
        if (inputPath.toLowerCase(Locale.ENGLISH).endsWith(".flac")) {
            File tempWav = AppUtils.createTempFile(".wav");
            if (tempWav == null) {
                lastError = EditFailure.create(EditError$Stage.STORAGE, "temp_unavailable");
                return false;
            }
            String wavPath = tempWav.getAbsolutePath();
            String intermediatePath = null;
            try {
                if (!convertToWav(inputPath, wavPath)) return false;
                intermediatePath = AppUtils.createTempPath(".wav");
                if (!cutAudio(wavPath, intermediatePath, startS, durS)) return false;
                return convertToWav(intermediatePath, outputPath);
            } finally {
                AppUtils.deleteRecursively(tempWav);
                if (intermediatePath != null) com.google.api.gax.httpjson.longrunning.stub.f_2.q(intermediatePath);
            }
        }

        if (preferFallback) {
            ArrayList fallback = DurationConversions.buildCutCommand(inputPath, outputPath, startS, durS);
            return runAndVerify(outputPath, fallback);
        }

        // Putting -ss before -i seeks in the input, and -acodec copy cuts without re-encoding; if
        // this attempt fails, control falls through to the re-encoding command.
        ArrayList<String> primary = new ArrayList<>(10);
        primary.add("-ss");
        primary.add(String.valueOf(startS));
        primary.add("-i");
        primary.add(inputPath);
        primary.add("-t");
        primary.add(String.valueOf(durS));
        primary.add("-acodec");
        primary.add("copy");
        primary.add("-y");
        primary.add(outputPath);
        if (runAndVerify(outputPath, primary)) return true;

        // Keeps the stream-copy failure so that, if the fallback also fails, the caller sees the
        // first error rather than the fallback's.
        EditFailure previousFailure = lastError;
        // A cancelled run is not retried with the fallback.
        if (cancelled) return false;

        ArrayList fallback = DurationConversions.buildCutCommand(inputPath, outputPath, startS, durS);
        boolean result = runAndVerify(outputPath, fallback);
        if (result) {
            fallbackUsed = true;
        } else if (previousFailure != null) {
            lastError = previousFailure;
        }
        return result;
    }

    /**
     * -vn drops any video stream and -y overwrites outputPath; failures are tagged FORMAT_CONVERT.
     */
    public final boolean convertToWav(String inputPath, String outputPath) {
        ArrayList<String> cmd = new ArrayList<>(7);
        cmd.add("-i");
        cmd.add(inputPath);
        cmd.add("-vn");
        cmd.add("-y");
        cmd.add(outputPath);
        return runCommand(cmd, outputPath, EditError$Stage.FORMAT_CONVERT);
    }

    /**
     * Runs the command once per slot until a session succeeds; a null command fails at once as
     * VALIDATION. Each failed attempt sets lastError and moves on to the next slot, so with the
     * single default slot the first failure is final.
     */
    public final boolean runCommand(ArrayList<String> commands, String outputFile, EditError$Stage defaultStage) {
        if (commands == null) {
            lastError = EditFailure.create(EditError$Stage.VALIDATION, "null_command");
            return false;
        }
        cancelled = false;

        for (ExecutorSlot runner : runners) {
            if (cancelled) {
                cancelled = false;
                lastError = EditFailure.create(EditError$Stage.CANCELLED, "executor_cancelled");
                return false;
            }

            // Clears the slot's previous failure so that a stale one is not taken as this run's
            // result.
            runner.lastError = null;

            int cmdLen = commands.size();
            String[] cmdArr = new String[cmdLen];
            for (int i = 0; i < commands.size(); i++) {
                cmdArr[i] = commands.get(i);
            }

            // Works out the expected length for progress reporting. A '-t' value in seconds wins,
            // so '-t 2.5' gives 2500 ms; otherwise the input's metadata duration is read, and 0
            // means unknown. The scan stops one short of the end because each flag needs a value
            // after it, and a later '-i' replaces an earlier one.
            float tArg = -1f;
            String inputFile = null;
            for (int i = 0; i < cmdArr.length - 1; i++) {
                if ("-i".equals(cmdArr[i])) {
                    inputFile = cmdArr[i + 1];
                } else if ("-t".equals(cmdArr[i])) {
                    try {
                        tArg = Float.parseFloat(cmdArr[i + 1]);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            long durationMs;
            if (tArg > 0) {
                durationMs = (long) (tArg * 1000f);
            } else if (inputFile == null || !com.google.android.gms.internal.measurement.a_2.t(inputFile)) {
                durationMs = 0;
            } else {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(inputFile);
                    durationMs = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception e) {
                    durationMs = 0;
                } finally {
                    try {
                        mmr.release();
                    } catch (IOException ignored) {
                    }
                }
            }

            FFmpegSession session;
            ConsumeCallback callback = runner.owner;
            // A statistics callback is attached only when the slot has an owner and the duration
            // is positive, since progress is measured against that duration.
            if (callback != null && durationMs > 0) {
                session = FFmpegSession.create(cmdArr, null, null,
                        new com.google.firebase.remoteconfig.internal.c_2(durationMs, runner, callback));
            } else {
                session = FFmpegSession.create(cmdArr);
            }

            // sessionId holds the session's id only while the blocking ffmpegExecute call runs,
            // and is back to -1 afterwards.
            runner.sessionId = session.getSessionId();
            FFmpegKitConfig.ffmpegExecute(session);
            runner.sessionId = -1;

            boolean sessionSucceeded = ReturnCode.isSuccess(session.getReturnCode());
            if (sessionSucceeded) {
                runner.lastError = null;
            } else {
                // Failures other than cancellation start with stage UNKNOWN; the caller's
                // defaultStage replaces it further down.
                EditError$Stage stage = EditError$Stage.UNKNOWN;
                ReturnCode retCode = session.getReturnCode();
                int code;
                boolean cancelledFlag;
                if (retCode != null) {
                    code = retCode.getValue();
                    cancelledFlag = ReturnCode.isCancel(retCode);
                } else {
                    // A missing return code is recorded as Integer.MIN_VALUE, the same code that
                    // EditFailure.create uses.
                    code = Integer.MIN_VALUE;
                    cancelledFlag = false;
                }

                String logStr = session.getAllLogsAsString();
                String log;
                if (logStr == null) {
                    log = null;
                } else {
                    // Only the last 512 characters of the trimmed log are kept, so a
                    // 2000-character log keeps characters 1488 to 1999. An empty log falls back to
                    // the session's fail stack trace, trimmed the same way.
                    String trimmed = logStr.trim();
                    log = trimmed.length() > 512 ? trimmed.substring(trimmed.length() - 512) : trimmed;
                }

                if (log == null || log.isEmpty()) {
                    String stackTrace = session.getFailStackTrace();
                    if (stackTrace == null) {
                        log = null;
                    } else {
                        String trimmedStack = stackTrace.trim();
                        log = trimmedStack.length() > 512 ? trimmedStack.substring(trimmedStack.length() - 512) : trimmedStack;
                    }
                }

                EditFailure failure;
                if (cancelledFlag) {
                    failure = new EditFailure(EditError$Stage.CANCELLED, code, "cancelled", log);
                } else {
                    failure = new EditFailure(stage, code, y_2.k("ffmpeg_", code), log);
                }
                runner.lastError = failure;
            }

            if (sessionSucceeded) {
                lastError = null;
                return true;
            }

            EditFailure failure = runner.lastError;
            if (failure != null) {
                // The caller's stage replaces the failure's stage but keeps its code, message and
                // detail; cancellations stay CANCELLED, and a null defaultStage leaves UNKNOWN.
                if (failure.stage != EditError$Stage.CANCELLED && defaultStage != null) {
                    failure = new EditFailure(defaultStage, failure.code, failure.message, failure.detail);
                }
            } else {
                // With no recorded failure, a generic runner_failed error is used; EditFailure
                // turns a null defaultStage into UNKNOWN.
                failure = EditFailure.create(defaultStage, "runner_failed");
            }
            lastError = failure;
            com.google.api.gax.httpjson.longrunning.stub.f_2.q(outputFile);
        }
        return false;
    }

    /**
     * Runs a cut command and also requires that the output file exists with a non-zero length; a
     * missing or empty file is deleted and reported as a CUT failure with message empty_output.
     */
    public final boolean runAndVerify(String outputFile, ArrayList<String> args) {
        if (runCommand(args, outputFile, EditError$Stage.CUT)) {
            File outputObj = new File(outputFile);
            if (!outputObj.exists() || outputObj.length() <= 0) {
                AppUtils.deleteRecursively(new File(outputFile));
                lastError = EditFailure.create(EditError$Stage.CUT, "empty_output");
                return false;
            }
            return true;
        }
        return false;
    }
}
