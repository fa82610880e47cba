/*
 * Handles each Message by calling the oldest MessageCallback queued in MainThread.callbacks with
 * the message's what, arg1, arg2 and obj.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

public final class CallbackHandler extends Handler
{

    public CallbackHandler(Looper looper)
    {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        Vector vector = MainThread.callbacks;
        if(vector != null && vector.size() > 0)
        {
            // Removing index 0 takes callbacks in FIFO order, one per message, and a null entry is
            // still consumed.
            MessageCallback callback = (MessageCallback)MainThread.callbacks.remove(0);
            if(callback != null)
                callback.onMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    }
}
