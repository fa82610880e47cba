package app.dispatch;

import android.os.Handler;

/** Hands renderer events to a listener on the handler's thread; no handler means no listener. */
public class EventDispatcher {
    public Handler handler;
    public Object listener;
}
