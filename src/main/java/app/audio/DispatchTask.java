/*
 * A Runnable that carries one int argument and a target object, and on run uses kind to decide
 * what the argument means. Kind 0 treats the target as a BaseViewHolder and maps an audio focus
 * change on its AudioSegment to a focus state and a command. Kind 1 treats it as a CallbackHolder
 * whose callback is a RecordingController, and reacts to a battery level. Any other kind passes
 * the argument to an SttCallback's onStart.
 */
package app.audio;

import com.solvavan.superrecorder.activity.BaseActivity;

import app.common.CallbackHolder;
import app.core2.SttCallback;
import app.fragment.utils.FragmentUtils;
import app.media.PrefsStore;
import app.recorder.source.AudioRecordingManager;
import app.recording.RecordingController;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    public DispatchTask(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        final RecordingController controller;
        switch (this.kind) {
            case 0: {
                final AudioSegment segment = ((BaseViewHolder) this.target).segment;
                final int n = this.arg;

                // getClass() throws NullPointerException here if the holder has no segment, before
                // any focus handling starts.
                segment.getClass();
                // n is an audio focus change type
                switch (n) {
                    // A transient loss that allows ducking (-3) only changes the state and sends
                    // no command.
                    case -3: {
                        segment.setFocusState(4);
                        break;
                    }
                    case -2: {
                        segment.executeCommand(0);
                        segment.setFocusState(3);
                        break;
                    }
                    // On permanent loss the command runs before focus is abandoned, and state 1 is
                    // set last.
                    case -1: {
                        segment.executeCommand(-1);
                        segment.abandonFocus();
                        segment.setFocusState(1);
                        break;
                    }
                    // On gain the state is set before command 1 runs, the reverse of the order
                    // used for losses.
                    case 1: {
                        segment.setFocusState(2);
                        segment.executeCommand(1);
                        break;
                    }
                    default: {
                        FragmentUtils.logMessageWithIndex("Unknown focus change type: ", n, "AudioFocusManager");
                        break;
                    }
                }
                break;
            }
            case 1: {
                controller = (RecordingController) ((CallbackHolder) this.target).callback;
                boolean active = controller.recorderManager.isActivelyRecording();
                BaseActivity activity = controller.activity;
                AudioRecordingManager recorderManager = controller.recorderManager;
                // Pause once the battery level drops to the configured threshold
                if (active && !controller.lowBattery && recorderManager.pauseOnPowerLow) {
                    // A threshold of 0 means it has not been computed yet, so it is derived once
                    // from the power_low_index preference (default 1) and cached. Example: index 1
                    // picks "10%", the trailing '%' is cut off, and parseInt gives 10. The stored
                    // index must be 0 to 2.
                    if (recorderManager.powerLowThreshold == 0) {
                        final String[] array = {"20%", "10%", "5%"};
                        String substring = array[PrefsStore.getInstance().prefs.getInt("power_low_index", 1)];
                        recorderManager.powerLowThreshold = Integer.parseInt(substring.substring(0, substring.length() - 1));
                    }
                    // Here arg is the battery level. With a threshold of 10, a level of 10 or
                    // lower pauses the recording. Setting lowBattery stops later level updates
                    // from calling togglePause again.
                    if (this.arg <= recorderManager.powerLowThreshold) {
                        recorderManager.togglePause(activity, null);
                        controller.lowBattery = true;
                    }
                }
                // An argument of exactly 1 finishes the recording and releases the controller's
                // resources, whether or not the pause check above ran.
                if (this.arg == 1) {
                    recorderManager.finishRecording(activity);
                    controller.releaseResources(activity);
                    break;
                }
                break;
            }
            default: {
                ((SttCallback) this.target).onStart(this.arg);
                break;
            }
        }
    }
}
