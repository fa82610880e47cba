package dispatch;

import java.lang.ref.ReferenceQueue;

/** Takes cleared references off its queue and handles each one (plain declaration of the members used). */
public abstract class QueueDispatcher {
    public final ReferenceQueue queue = new ReferenceQueue();

    public abstract void dispatch(QueuedEvent event);
}
