/*
 * Holds a linked-array queue's consumer index and the buffer the consumer reads. The index is
 * reached through Unsafe at an offset computed when the class loads, with a volatile read, a plain
 * read and an ordered store that makes earlier writes visible before the new index.
 */
package app.queue;

import atomics.UnsafeFieldAccess;

public abstract class ConsumerIndexQueueBase extends ProducerIndexQueueBase {

    public static final long CONSUMER_INDEX_OFFSET;

    static {
        CONSUMER_INDEX_OFFSET = UnsafeFieldAccess.fieldOffset(ConsumerIndexQueueBase.class, "consumerIndex");
    }

    public long consumerIndex;

    public Object[] consumerBuffer;

    @Override
    public final long lvConsumerIndex() {
        return UnsafeFieldAccess.UNSAFE.getLongVolatile(this, CONSUMER_INDEX_OFFSET);
    }

    public final long readConsumerIndex() {
        return UnsafeFieldAccess.UNSAFE.getLong(this, CONSUMER_INDEX_OFFSET);
    }

    public final void soConsumerIndex(long expect) {
        UnsafeFieldAccess.UNSAFE.putOrderedLong(this, CONSUMER_INDEX_OFFSET, expect);
    }
}
