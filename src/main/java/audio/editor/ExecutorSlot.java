/*
 * Per-runner state: an optional progress owner, the latest failure, and the id of the session now
 * executing, or -1 when idle.
 */
package audio.editor;

import android.os.Handler;
import android.os.Looper;

import app.audio.ConsumeCallback;

public final class ExecutorSlot {
    public ConsumeCallback owner;
    public volatile EditFailure lastError;
    public volatile long sessionId = -1L;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
