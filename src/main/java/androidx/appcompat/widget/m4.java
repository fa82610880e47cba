package androidx.appcompat.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.dialog.AttachDelayListener;
import app.recorder.stt.AudioRecorder;
import app.task4.SpeechStreamClient;

import com.solvavan.superrecorder.MainActivity;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;
import com.welnedor.android.app.activity.PacketActivity;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class m4 implements Runnable {
    public final int kind;
    public final Object target;

    public m4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                // The stored purchase was checked again (or none was stored): the remaining time
                // is shown anew and the time packets load while the screen is open.
                PacketActivity activity = (PacketActivity) target;
                if (activity.active) {
                    activity.runOnUiThread(activity::refreshRemainingTime);
                    activity.runOnUiThread(new app.renderer.ShowPurchaseTask(12, activity, new dispatch.ProductRunnable(activity, 9)));
                }
                return;
            }
            case 12:
                // No audio reached the stream within the block timeout.
                ((SpeechStreamClient) target).blocked = true;
                return;
            case 15:
                ((MainActivity) target).initAds();
                return;
            case 16:
                // Decoding is done; the rest of the progress is the encoding into the output file.
                ((VoiceChangeActivity) target).pendingPlayback.setValueText("91%");
                return;
            case 17: {
                // 200 ms after the rename field is attached, it takes the focus and the keyboard.
                AttachDelayListener listener = (AttachDelayListener) target;
                android.widget.EditText input = listener.owner.input;
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(input, 0);
                }
                return;
            }
            case 18:
                // The recorder was paused: its AudioRecords stop on the worker.
                ((AudioRecorder) target).stopRecords();
                return;
            default:
                // 13 (pro screen banner shown) and 21 (YubiKey OTP) have nothing more to do here.
                return;
        }
    }
}
