package dispatch;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference that is put on its dispatcher's queue once it is cleared. */
public class QueuedEvent extends WeakReference {
    public QueuedEvent(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
