package app.queue;

import atomics.UnsafeFieldAccess;

public abstract class ProducerIndexFieldBase extends AbstractSpscQueue {

    public static final long PRODUCER_INDEX_OFFSET;

    static {
        // Offset of the field named producerIndex; the name must match exactly.
        PRODUCER_INDEX_OFFSET = UnsafeFieldAccess.fieldOffset(ProducerIndexFieldBase.class, "producerIndex");
    }

    @Override
    public final long lvProducerIndex() {
        return 0L;
    }

    public final boolean casProducerIndex(long expect) {
        // Succeeds only while the field holds 0, then stores expect.
        return UnsafeFieldAccess.UNSAFE.compareAndSwapLong(this, PRODUCER_INDEX_OFFSET, 0L, expect);
    }

    public final void soProducerIndex(long value) {
        UnsafeFieldAccess.UNSAFE.putOrderedLong(this, PRODUCER_INDEX_OFFSET, value);
    }
}
