package scanner;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Vector;

import app.imagecache.QueuedHandler;

/**
 * The push SDK's shared message queues. Each posted message runs the database operation of the
 * PushMessageHandler at the head of its queue: pendingQueue is drained on the main looper (by
 * app.imagecache.PendingHandler, the handler field), queuedQueue on a worker thread (by
 * app.imagecache.QueuedHandler, getHandler()).
 */
public final class AdtsScanner {
    public static Vector pendingQueue;
    public static Vector queuedQueue;
    public static Handler handler;

    private static Handler workerHandler;

    private AdtsScanner() {
    }

    /** The worker-thread handler that drains queuedQueue, started on first use. */
    public static synchronized Handler getHandler() {
        if (workerHandler == null) {
            HandlerThread thread = new HandlerThread("push-db");
            thread.start();
            workerHandler = new QueuedHandler(thread.getLooper());
        }
        return workerHandler;
    }

    /** Queues target and posts message what with obj to the worker thread. */
    public static void post(Object target, int what, Object obj) {
        if (queuedQueue == null) {
            queuedQueue = new Vector();
        }
        queuedQueue.add(target);
        Message.obtain(getHandler(), what, obj).sendToTarget();
    }
}
