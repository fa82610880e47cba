/*
 * Holds a queue's consumer index as a long that is reached through Unsafe at an offset computed
 * once when the class loads. lvConsumerIndex is a volatile read for other threads.
 * readConsumerIndex is a plain read for the consumer's own use. soConsumerIndex is an ordered
 * store that publishes progress after the writes before it.
 */
package app.queue;

import atomics.UnsafeFieldAccess;

public abstract class ConsumerIndexFieldBase extends PaddedQueueB {

    public static final long CONSUMER_INDEX_OFFSET;

    static {
        CONSUMER_INDEX_OFFSET = UnsafeFieldAccess.fieldOffset(ConsumerIndexFieldBase.class, "consumerIndex");
    }

    public long consumerIndex;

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

    public ConsumerIndexFieldBase(int capacity) {
        super(capacity);
    }
}
