package app.queue;

import atomics.UnsafeFieldAccess;

/**
 * Holds the producer limit, a volatile long, together with its Unsafe offset. SpscArrayQueue.offer
 * reads the limit before touching the consumer index and raises it with soProducerLimit when the
 * producer index reaches it.
 */
public abstract class ProducerLimitHolder extends PaddedQueueC {

    public static final long PRODUCER_LIMIT_OFFSET;

    static {
        PRODUCER_LIMIT_OFFSET = UnsafeFieldAccess.fieldOffset(ProducerLimitHolder.class, "producerLimit");
    }

    public volatile long producerLimit;

    public final void soProducerLimit(long expect) {
        UnsafeFieldAccess.UNSAFE.putOrderedLong(this, PRODUCER_LIMIT_OFFSET, expect);
    }

    public ProducerLimitHolder(int capacity) {
        super(capacity);
    }
}
