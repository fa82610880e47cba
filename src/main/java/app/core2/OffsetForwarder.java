/*
 * Passes recognition events from an AudioCache to every callback in its pending list. Results are
 * shifted by startMs first. Errors are forwarded only while reset is set, and the flag is cleared
 * before forwarding, so one reset yields at most one error broadcast.
 */
package app.core2;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shifts result times by the cache's offset before forwarding them to its callbacks.
 */
public final class OffsetForwarder implements SttCallback {
    public final AudioCache target;

    public OffsetForwarder(AudioCache target) {
        this.target = target;
    }

    @Override
    public void onResult(int result, List results, boolean success) {
        AudioCache target = this.target;
        boolean hasOffset = target.startMs != 0;
        // The ResultData objects change in place, so every callback sees the shifted times.
        // Example: a startMs of 30000 turns 0–2500 into 30000–32500.
        if (hasOffset) {
            for (ResultData data : (List<ResultData>) results) {
                data.startMs += target.startMs;
                data.endMs += target.startMs;
            }
        }
        for (SttCallback callback : (ArrayList<SttCallback>) target.pending) {
            callback.onResult(result, results, success);
        }
    }

    @Override
    public void onError(int error) {
        AudioCache target = this.target;
        if (target.reset) {
            target.reset = false;
            for (SttCallback callback : (ArrayList<SttCallback>) target.pending) {
                callback.onError(error);
            }
        }
    }
}
