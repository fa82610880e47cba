/*
 * Passes a result code to MainThread. When the EditSession behind the callback's delegate has a
 * progress callback, the session is added to MainThread.callbacks, which is created on first use.
 * A message with what 1 and arg1 set to this.what is then sent to MainThread's handler; otherwise
 * nothing happens.
 */
package audio.editor;

import android.os.Message;

import app.audio.ConsumeCallback;
import app.audio4.EditSession;
import app.net.MainThread;

import java.util.Vector;

public final class ResultRunnable implements Runnable {
    public final ConsumeCallback holder;
    public final int what;

    public ResultRunnable(ConsumeCallback callback, int what) {
        this.holder = callback;
        this.what = what;
    }

    @Override
    public final void run() {
        EditSession session = (EditSession) this.holder.delegate;
        if (session.progressCallback != null) {
            if (MainThread.callbacks == null) {
                MainThread.callbacks = new Vector<>();
            }
            MainThread.callbacks.add(session);
            Message.obtain(MainThread.getHandler(), 1, this.what, 0).sendToTarget();
        }
    }
}
