package videorender;

import android.os.Handler;

/** Hands video renderer events to its listener on the handler's thread; no handler means no listener. */
public class VideoEventDispatcher {
    public Handler handler;
    public Object listener;
}
