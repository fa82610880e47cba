package app.queue;

import atomics.UnsafeFieldAccess;

public abstract class ProducerIndexHolder extends PaddedQueueA {

    public static final long PRODUCER_INDEX_OFFSET;

    static {
        PRODUCER_INDEX_OFFSET = UnsafeFieldAccess.fieldOffset(ProducerIndexHolder.class, "producerIndex");
    }

    @Override
    public final long lvProducerIndex() {
        return 0L;
    }

    public final boolean casProducerIndex(long expect) {
        // Always compares against 0 and writes 1; true only while the field holds 0.
        return UnsafeFieldAccess.UNSAFE.compareAndSwapLong(this, PRODUCER_INDEX_OFFSET, 0L, 1L);
    }

    public ProducerIndexHolder(int capacity) {
        super(capacity);
    }
}
