/*
 * Joins chosen time ranges of one audio file. Each range is cut into a temp file through the
 * holder's editing session, the pieces are listed in a text file for ffmpeg's concat demuxer, and
 * they are stream-copied into outputPath. The outcome is posted to the holder's Handler: one task
 * carries the output path on success, and other tasks report a failed cut or a failed or cancelled
 * join. invoke does all of this synchronously and always returns null.
 */
package audio.editor;

import android.os.Handler;
import android.text.TextUtils;

import androidx.media3.ui.a1_2;

import app.dispatch.ActionTask;
import app.dispatch.MultiTask;
import app.transcript.PlayerHost;
import app.transcript.TimeRange;
import app.util2.AppUtils;

import com.solvavan.superrecorder.helper.editor.EditError$Stage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.holder.BaseViewHolder;

import functions.ResultSupplier;

public final class ConcatTask implements ResultSupplier {
    public final BaseViewHolder holder;
    public final PlayerHost callback;
    public final List segments;
    public final String inputPath;

    public ConcatTask(BaseViewHolder holder, String inputPath, String outputPath, ArrayList segments, PlayerHost callback) {
        this.holder = holder;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.segments = segments;
        this.callback = callback;
    }
    public final String outputPath;

    @Override
    public final Object invoke() {
        // A new session is stored on the holder for this run; later steps read holder.session
        // again, so the cut loop and the join use whatever it holds at that moment.
        holder.session = app.audio4.AudioEditor.create(this.inputPath, this.outputPath);
        String extension = AppUtils.getExtensionWithDot(inputPath);
        int count = segments.size();
        String[] parts = new String[count];

        int index = 0;
        for (Object o : segments) {
            TimeRange range = (TimeRange) o;
            app.audio4.AudioEditor current = (app.audio4.AudioEditor) holder.session;
            if (current == null) continue;
            String tempPath = AppUtils.createTempPath(extension);
            // Range bounds are in milliseconds and are turned into seconds, so a range from 1500
            // to 4000 gives start 1.5 and duration 2.5.
            float start = (float) range.start / 1000.0f;
            float duration = (float) (range.end - range.start) / 1000.0f;
            String part = current.trimTo(this.inputPath, tempPath, start, duration);
            // An empty result from any single cut stops the whole join and posts a MultiTask built
            // with 11 instead.
            if (TextUtils.isEmpty(part)) {
                ((Handler) holder.handler).post(new MultiTask(11, holder, this.callback));
                return null;
            }
            parts[index++] = part;
        }

        app.audio4.AudioEditor session = (app.audio4.AudioEditor) holder.session;
        if (session != null) {
            AudioEditor editor = session.ffmpegRunner;
            String outputPath = this.outputPath;
            File listFile = AppUtils.createTempFile(".txt");
            // Without a list file the join is not attempted; a STORAGE error is recorded on the
            // session's runner and the output counts as failed.
            if (listFile == null) {
                editor.lastError = EditFailure.create(EditError$Stage.STORAGE, "temp_unavailable");
                outputPath = null;
            } else {
                // concat demuxer input: one "file <path>" line per segment
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    builder.append("file ");
                    builder.append(parts[i]);
                    builder.append("\n");
                }
                AppUtils.writeText(listFile, builder.toString(), false);
                String listPath = listFile.getAbsolutePath();
                ArrayList<String> command = new ArrayList<>();
                command.add("-f");
                command.add("concat");
                // -safe 0 lets the list contain absolute paths.
                command.add("-safe");
                command.add("0");
                command.add("-i");
                command.add(listPath);
                command.add("-c");
                command.add("copy");
                command.add("-y");
                command.add(outputPath);
                boolean joined = editor.runCommand(command, outputPath, EditError$Stage.JOIN);
                // The list file is deleted whether or not the join succeeded.
                AppUtils.deleteRecursively(listFile);
                if (!joined) {
                    outputPath = null;
                }
            }
            // A cancel or stop request on the session discards even a successful join, so the
            // failure task is posted.
            if (session.cancelRequested || session.stopped) {
                outputPath = null;
            }

            if (TextUtils.isEmpty(outputPath)) {
                ((Handler) holder.handler).post(new ActionTask(9, holder, this.callback));
            } else {
                ((Handler) holder.handler).post(new a1_2(holder, 5, this.callback, outputPath));
            }
        }
        return null;
    }
}
