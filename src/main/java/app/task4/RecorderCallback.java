package app.task4;

import app.core2.BalanceListener;
import app.net.MainThread;

// Receives the result of recording a usage segment; for the first segment it
// starts streaming on success and stops the recorder on failure.
public final class RecorderCallback implements BalanceListener {

    private final int mode;
    private final OnlineRecorder target;

    public RecorderCallback(OnlineRecorder recorder, int type) {
        this.target = recorder;
        this.mode = type;
    }

    @Override
    public final void onStart(long tick) {
        // A negative tick stops the recorder.
        if (tick < 0) {
            target.stop();
        }
    }

    @Override
    public final void onSuccess(long tick) {
        // Only the first segment, and only once, because pendingRestart is cleared before
        // streaming starts.
        if (mode == 1 && target.pendingRestart) {
            target.pendingRestart = false;
            target.startStreaming();

            // Wakes writeAudio, which waits on this lock while the client is stopped.
            synchronized (target.lock) {
                target.lock.notifyAll();
            }
        }
    }

    @Override
    public final void onFailure(long reason) {
        if (mode == 1 && target.pendingRestart) {
            target.stop();
            MainThread.sendMessage(target, 3, 3, 0, null);
            synchronized (target.lock) {
                target.lock.notifyAll();
            }
        }
    }
}
