package app.queue;

import atomics.UnsafeFieldAccess;

/**
 * Holds a linked-array queue's producer buffer and producer limit. The limit is changed through
 * Unsafe at an offset computed when the class loads, either by compare-and-swap or by ordered
 * store.
 */
public abstract class ProducerLimitQueueBase extends AudioProcessor {

    public static final long PRODUCER_LIMIT_OFFSET;

    static {
        PRODUCER_LIMIT_OFFSET = UnsafeFieldAccess.fieldOffset(ProducerLimitQueueBase.class, "producerLimit");
    }

    public Object[] producerBuffer;
    public long producerLimit;

    /**
     * Succeeds only while the limit still equals expect.
     */
    public final boolean casProducerLimit(long expect, long newValue) {
        return UnsafeFieldAccess.UNSAFE.compareAndSwapLong(this, PRODUCER_LIMIT_OFFSET, expect, newValue);
    }

    public final void soProducerLimit(long value) {
        UnsafeFieldAccess.UNSAFE.putOrderedLong(this, PRODUCER_LIMIT_OFFSET, value);
    }
}
