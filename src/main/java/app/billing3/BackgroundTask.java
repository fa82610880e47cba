/*
 * Runs one of three jobs, chosen by kind, against the given target. Kind 0 retitles a
 * subscription-management screen and subscribes it to billing product updates. Kind 1 appends a
 * byte buffer to a backup file. Any other kind tears down a recorder after an error. The
 * four-argument constructor takes kind explicitly, while the BackupWriter constructor fixes it at
 * 1. The value and payload mean a count and a BillingManager, a byte length and a buffer, or an
 * error code and a message, in that order.
 */
package app.billing3;

import com.welnedor.billing.ManageProfessionalActivity;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.recorder.audio.encode.FinishResult;

import audio.convert.BackupWriter;
import app.recorder.stt.AbstractAudioRecorder;
import app.recorder.stt.RecordingListener;
import app.util2.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 按 kind 执行：0 刷新订阅管理页，1 追加写入缓冲数据，其它处理录音出错。
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;
    public final Object payload;

    public BackgroundTask(Object target, int value, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.payload = payload;
    }

    public BackgroundTask(BackupWriter target, byte[] payload, int value) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ManageProfessionalActivity activity = (ManageProfessionalActivity) target;
                BillingManager manager = (BillingManager) payload;
                // Singular text only for exactly 1; a value of 3 yields "3 " followed by the
                // plural string, and 0 also takes the plural.
                String title = value == 1 ? "1 " + activity.getString(R.string.plural_video) : value + " " + activity.getString(R.string.plural_videos);
                activity.titleText.setText(title);
                // Each run adds another ExpiryDateListener bound to the activity's lifecycle, so
                // updates stop when the activity is destroyed.
                manager.productsLiveData.observe(activity, new ExpiryDateListener(activity));
                break;
            case 1:
                BackupWriter writer = (BackupWriter) target;
                byte[] writeBuffer = (byte[]) payload;
                int length = value;
                // The header step runs on every call, before the append; opening with append true
                // adds only the first length bytes of the buffer after the existing content.
                writer.writeHeader();
                File output = writer.outputFile;
                if (output != null) {
                    try {
                        FileOutputStream outputStream = new FileOutputStream(output, true);
                        outputStream.write(writeBuffer, 0, length);
                        outputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                // Both counters move by length whether or not a file was written: length 4096 adds
                // 4096 to sequence and subtracts 4096 from writeCount.
                writer.sequence += length;
                writer.writeCount.addAndGet(-length);
                break;
            default:
                AbstractAudioRecorder recorder = (AbstractAudioRecorder) target;
                int errorCode = value;
                String message = (String) payload;
                // The ERROR result is set before the listener is told, and the pending poll is
                // cancelled right after.
                recorder.setResult(FinishResult.ERROR);
                RecordingListener listener = recorder.listener;
                if (listener != null) {
                    listener.onError(errorCode, message);
                }
                recorder.getHandler().removeCallbacks(recorder.getPollRunnable());
                try {
                    recorder.prepareEncoder();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Pause and stopping flags are reset so the recorder is no longer in a paused or
                // stopping state after the error.
                recorder.setPaused(false);
                recorder.setStopping(false);
                File currentFile = recorder.getCurrentFile();
                if (currentFile != null && currentFile.exists()) {
                    AppUtils.deleteRecursively(recorder.getCurrentFile());
                }
                ArrayList segments = recorder.getSegments();
                if (segments != null) {
                    // The current segment is removed only if other segments remain; a
                    // single-segment list is kept before finishSegment runs.
                    if (segments.size() > 1) {
                        recorder.getSegments().remove(recorder.getCurrentSegment());
                    }
                    recorder.setSegmentLimitReached(false);
                    recorder.finishSegment();
                }
                break;
        }
    }
}
