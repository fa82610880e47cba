package buffer;

import java.util.concurrent.atomic.AtomicInteger;

/** One arena of a pooled allocator (plain declaration of the members used). */
public abstract class Arena {
    /** Thread caches bound to this arena. */
    public final AtomicInteger numThreadCaches = new AtomicInteger();

    /** Bytes currently handed out from this arena. */
    public abstract long numActiveBytes();
}
