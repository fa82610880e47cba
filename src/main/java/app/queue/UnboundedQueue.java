/*
 * A linked-array queue with no cap. availableCapacity always reports Integer.MAX_VALUE and
 * capacity reports -1. nextBufferSize keeps each new buffer the same length as the current one,
 * and bufferCapacity returns the index unchanged.
 */
package app.queue;

public final class UnboundedQueue extends CorsPolicyBuilder {

    public UnboundedQueue(int bufferSize) {
        super(bufferSize);
    }

    @Override
    public final long availableCapacity(long producerIndex, long consumerIndex) {
        return Integer.MAX_VALUE;
    }

    @Override
    public final int nextBufferSize(Object[] buffer) {
        return buffer.length;
    }

    @Override
    public final long bufferCapacity(long index) {
        return index;
    }

    @Override
    public final int capacity() {
        return -1;
    }
}
