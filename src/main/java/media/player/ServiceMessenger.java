package media.player;

import android.os.Handler;

import com.bytedance.sdk.component.utils.xyo;

/**
 * A media player driven through a handler on its own worker thread (plain declaration of the
 * members its helper runnables use).
 */
public abstract class ServiceMessenger {
    public xyo workerHandler;
    public Handler handler;
    public Object player;
    public boolean muted;
    public long position;

    public abstract boolean isReleased();

    /** Reports the current position to the listeners. */
    public abstract void dispatchProgress();

    public static xyo getWorkerHandler(ServiceMessenger messenger) {
        return messenger.workerHandler;
    }

    public static void setWorkerHandler(ServiceMessenger messenger, xyo handler) {
        messenger.workerHandler = handler;
    }

    public static Handler getHandler(ServiceMessenger messenger) {
        return messenger.handler;
    }

    public static Object getPlayer(ServiceMessenger messenger) {
        return messenger.player;
    }

    public static void setMuted(ServiceMessenger messenger, boolean muted) {
        messenger.muted = muted;
    }

    public static void setPosition(ServiceMessenger messenger, long position) {
        messenger.position = position;
    }

    public static void dispatchProgress(ServiceMessenger messenger) {
        messenger.dispatchProgress();
    }
}
