package app.queue;

import atomics.UnsafeFieldAccess;

public abstract class ProducerIndexHolder extends PaddedQueueA {

    public static final long PRODUCER_INDEX_OFFSET;

    static {
        PRODUCER_INDEX_OFFSET = UnsafeFieldAccess.fieldOffset(ProducerIndexHolder.class, "producerIndex");
    }

    public long producerIndex;

    @Override
    public final long lvProducerIndex() {
        return UnsafeFieldAccess.UNSAFE.getLongVolatile(this, PRODUCER_INDEX_OFFSET);
    }

    public final boolean casProducerIndex(long expect) {
        // Moves the index on by one from expect; false when the field no longer holds expect.
        return UnsafeFieldAccess.UNSAFE.compareAndSwapLong(this, PRODUCER_INDEX_OFFSET, expect, expect + 1);
    }

    public ProducerIndexHolder(int capacity) {
        super(capacity);
    }
}
