/*
 * Holds a linked-array queue's producer index, reached through Unsafe at an offset computed when
 * the class loads. lvProducerIndex gives other threads a volatile read. casProducerIndex lets a
 * producer claim a step only if no one else moved the index first. soProducerIndex publishes a new
 * value with an ordered store.
 */
package app.queue;

import atomics.UnsafeFieldAccess;

public abstract class ProducerIndexFieldBase extends AbstractSpscQueue {

    public static final long PRODUCER_INDEX_OFFSET;

    static {
        PRODUCER_INDEX_OFFSET = UnsafeFieldAccess.fieldOffset(ProducerIndexFieldBase.class, "producerIndex");
    }

    public long producerIndex;

    @Override
    public final long lvProducerIndex() {
        return UnsafeFieldAccess.UNSAFE.getLongVolatile(this, PRODUCER_INDEX_OFFSET);
    }

    public final boolean casProducerIndex(long expect, long newValue) {
        // Succeeds only while the field still holds expect, then stores newValue.
        return UnsafeFieldAccess.UNSAFE.compareAndSwapLong(this, PRODUCER_INDEX_OFFSET, expect, newValue);
    }

    /**
     * The ordered store makes writes made before it visible no later than the new index.
     */
    public final void soProducerIndex(long value) {
        UnsafeFieldAccess.UNSAFE.putOrderedLong(this, PRODUCER_INDEX_OFFSET, value);
    }
}
