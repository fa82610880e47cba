/*
 * Cancels the background audio work of an edit screen when a dialog is dismissed, and the mode
 * passed at construction chooses the screen. Mode 0 treats the activity as a MixAudioActivity and
 * stops its convertTask and mixTask. Any other mode treats it as a SetVolumeActivity and stops its
 * encoderTask and convertTask. In each case the converter is stopped first and the edit task
 * second. Values passed to onResult are ignored, so only dismissal has an effect.
 */
package app.ui2;

import audio.editor.FfmpegRunner;
import app.dialog.ResultCallback;
import app.recorder.stt.AmrConverter;
import com.solvavan.superrecorder.activity.BaseAudioEditActivity;
import com.solvavan.superrecorder.activity.MixAudioActivity;
import com.solvavan.superrecorder.activity.SetVolumeActivity;

public final class CancelTaskCallback implements ResultCallback {
    /**
     * Picks the activity subclass in onDismissed: 0 means MixAudioActivity and anything else means
     * SetVolumeActivity. If it does not match the real activity class, the cast throws
     * ClassCastException.
     */
    public final int mode;
    public final BaseAudioEditActivity activity;

    public CancelTaskCallback(BaseAudioEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
    }

    @Override
    public final void onDismissed() {
        switch (this.mode) {
            case 0 -> {
                MixAudioActivity activity = (MixAudioActivity) this.activity;
                AmrConverter converter = activity.convertTask;
                if (converter != null) {
                    // The converter is flagged as cancelled and then its runner is stopped.
                    // converter.runner is used without a null check, so any converter found here
                    // must hold a runner.
                    converter.cancelled = true;
                    converter.runner.cancel();
                }
                AudioEditTask task = activity.mixTask;
                // The isCancelled check keeps a repeated dismissal from cancelling the same task
                // twice. Both branches of the mode switch below do the same thing: they stop the
                // attached FfmpegRunner if there is one, then call cancel(true) on the task.
                if (task != null && !task.isCancelled()) {
                    AudioEditTask task1 = activity.mixTask;
                    switch (task1.mode) {
                        case 0 -> {
                            FfmpegRunner processor = task1.processor;
                            if (processor != null) {
                                processor.cancel();
                            }
                            task1.cancel(true);
                        }
                        default -> {
                            FfmpegRunner processor = task1.processor;
                            if (processor != null) {
                                processor.cancel();
                            }
                            task1.cancel(true);
                        }
                    }
                }
            }
            default -> {
                SetVolumeActivity activity = (SetVolumeActivity) this.activity;
                // This follows the same sequence as mode 0, but on SetVolumeActivity, where
                // encoderTask is the converter and convertTask is the edit task.
                AmrConverter converter = activity.encoderTask;
                if (converter != null) {
                    converter.cancelled = true;
                    converter.runner.cancel();
                }
                AudioEditTask task = activity.convertTask;
                if (task != null && !task.isCancelled()) {
                    AudioEditTask task1 = activity.convertTask;
                    switch (task1.mode) {
                        case 0 -> {
                            FfmpegRunner processor = task1.processor;
                            if (processor != null) {
                                processor.cancel();
                            }
                            task1.cancel(true);
                        }
                        default -> {
                            FfmpegRunner processor = task1.processor;
                            if (processor != null) {
                                processor.cancel();
                            }
                            task1.cancel(true);
                        }
                    }
                }
            }
        }
    }
}
