/*
 * A linked-array queue bounded by a maximum capacity. mask holds twice the rounded maximum,
 * because the indexes step by 2 per element. availableCapacity subtracts the distance between the
 * indexes from that span, and capacity halves it back. If maxCapacity rounds to 128, mask is 256
 * and capacity is 128. With a producer index of 20 and a consumer index of 10, 246 remains.
 */
package app.queue;

import androidx.transition.k0_2;

import conversions.DurationConversions;

public final class BoundedQueue extends CorsPolicyBuilder {

    public final long mask;

    public BoundedQueue(int capacity, int maxCapacity) {
        super(capacity);
        k0_2.k(maxCapacity, 4, "maxCapacity");
        k0_2.m(
                DurationConversions.roundCapacity(capacity),
                DurationConversions.roundCapacity(maxCapacity));
        mask = (long) DurationConversions.roundCapacity(maxCapacity) << 1;
    }

    @Override
    public final long availableCapacity(long producerIndex, long consumerIndex) {
        // Room left is the full span less the distance between the indexes.
        return mask - (producerIndex - consumerIndex);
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
        return (int) (mask / 2);
    }
}
