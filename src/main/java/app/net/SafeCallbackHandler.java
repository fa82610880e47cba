/*
 * Works like CallbackHandler, but takes its callbacks from MainThread.safeCallbacks and catches
 * any Exception, so none escapes handleMessage.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

public final class SafeCallbackHandler extends Handler
{

    public SafeCallbackHandler(Looper looper)
    {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        try
        {
            Vector vector = MainThread.safeCallbacks;
            if(vector != null && vector.size() > 0)
            {
                // The entry is removed before the cast, so a ClassCastException from a wrong entry
                // type is caught below and that entry is still consumed.
                MessageCallback cb = (MessageCallback)MainThread.safeCallbacks.remove(0);
                if(cb != null)
                    cb.onMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
