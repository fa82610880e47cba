/*
 * Holds the file paths for the recorder's info and backup files, and reports recording-recovery
 * details to the event logger. reportRecording reads the recorder's sample-rate config, the
 * current source mode's total weight, the saved output format and the active source's key. It
 * passes these, with the caller's reason and strings, to EventLogger.logRecordingRecovery, with
 * reason as the last argument.
 */
package audio.convert;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.activity.BaseActivity;

import io.grpc.xds.x1_2;

import java.io.File;
import java.util.ArrayList;

import app.recorder.source.AudioRecordingManager;
import app.recorder.source.SourceMode;
import app.recorder.source.SourceModeRegistry;

import app.audio4.EventLogger;

import app.media.PrefsStore;

import app.pending.PendingAction;

public final class RecorderStats {
    /**
     * These paths are built when the class loads, so App.appContext must already be set when
     * RecorderStats is first used.
     */
    public static final String recorderInfoPath =
            new File(App.appContext.getFilesDir(), "recorderInfo").getAbsolutePath();
    public static final String recorderBackupWavPath =
            new File(App.appContext.getFilesDir(), "recorderBackup.wav").getAbsolutePath();
    public static final String recorderBackupAdtsPath =
            new File(App.appContext.getFilesDir(), "recorderBackup.adts").getAbsolutePath();
    public final BaseActivity activity;
    public final Runnable onDone;
    public ArrayList listeners;

    public RecorderStats(BaseActivity activity, PendingAction onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    public static void reportRecording(int reason, String source, String mode, String error) {
        // Every step sits inside this try, so any exception, such as a failing cast of the
        // writer's payload, is printed and the method returns normally to its caller.
        try {
            AudioRecordingManager manager = AudioRecordingManager.getInstance();
            x1_2 writer = manager.bufferWriter;
            // Missing entries become 0: {44100, 2} gives 44100 and 2, {44100} gives 44100 and 0,
            // and null gives 0 and 0.
            int[] sampleRateConfig = writer.getSampleRateConfig();
            int sampleRateValue = sampleRateConfig != null && sampleRateConfig.length > 0 ?
                    sampleRateConfig[0] : 0;
            int channelValue = sampleRateConfig != null && sampleRateConfig.length > 1 ?
                    sampleRateConfig[1] : 0;
            int totalWeight = ((SourceModeRegistry) writer.payload).getCurrentMode().getTotalWeight();
            // If the preference was never saved, format id 3 is used.
            int outFormatId = PrefsStore.getInstance().prefs.getInt("out_format_index", 3);
            String extension = x1_2.extensionFor(outFormatId);
            AudioRecordingManager recordingManager = AudioRecordingManager.getInstance();
            SourceModeRegistry audioBuffer = recordingManager.audioBuffer;
            SourceMode sourceMode = audioBuffer.getMode(audioBuffer.currentMode);
            // When the lookup for the current mode returns null, the source is logged as unknown.
            String sourceKey = sourceMode == null ? "unknown" : sourceMode.key;
            EventLogger logger = EventLogger.getInstance();
            logger.logRecordingRecovery(source, mode, error, extension, sampleRateValue,
                    channelValue, totalWeight, sourceKey, reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
