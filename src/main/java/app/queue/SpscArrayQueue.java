/*
 * A bounded array queue over the inherited buffer and mask. offer claims a slot by moving the
 * producer index forward with compare-and-swap. It checks the index against a cached producer
 * limit and refreshes that limit from the consumer index only when the index reaches it. Then it
 * stores the element. Because the store follows the claim, a consumer can find the index ahead of
 * an empty slot, so poll and peek spin until the element appears.
 */
package app.queue;

import atomics.UnsafeArrayAccess;

public final class SpscArrayQueue extends ConsumerIndexFieldBase {

    public SpscArrayQueue(int capacity) {
        super(capacity);
    }

    @Override
    public final Object poll() {
        long consumerIndex = this.readConsumerIndex();
        long offset = UnsafeArrayAccess.elementOffset(consumerIndex, this.mask);
        Object[] buffer = this.buffer;
        Object e = UnsafeArrayAccess.loadElement(buffer, offset);
        // A null slot means empty when the producer index has not passed the consumer index;
        // otherwise the consumer spins until the element appears.
        if (e == null) {
            if (consumerIndex == lvProducerIndex()) {
                return null;
            }

            while (true) {
                e = UnsafeArrayAccess.loadElement(buffer, offset);
                if (e != null) {
                    break;
                }
            }
        }

        // The slot is cleared before the consumer index advances, so a producer that sees the new
        // index also finds the slot free.
        UnsafeArrayAccess.clearElement(buffer, offset);
        this.soConsumerIndex(consumerIndex + 1);
        return e;
    }

    @Override
    public final Object peek() {
        // Reads the same slot as poll but neither clears it nor advances the index.
        long consumerIndex = this.readConsumerIndex();
        long offset = UnsafeArrayAccess.elementOffset(consumerIndex, this.mask);
        Object[] buffer = this.buffer;
        Object e = UnsafeArrayAccess.loadElement(buffer, offset);
        if (e == null) {
            if (consumerIndex == lvProducerIndex()) {
                return null;
            }

            while (true) {
                e = UnsafeArrayAccess.loadElement(buffer, offset);
                if (e != null) {
                    break;
                }
            }
        }

        return e;
    }

    @Override
    public final boolean offer(final Object e) {
        // Throws NullPointerException for a null element, because a null slot means empty.
        e.getClass();

        long mask = this.mask;
        long producerLimit = this.producerLimit;
        long producerIndex;
        do {
            producerIndex = lvProducerIndex();
            if (producerIndex >= producerLimit) {
                // The limit becomes the consumer index + mask + 1, e.g. 16 ahead of it for mask 15.
                producerLimit = lvConsumerIndex() + mask + 1;
                // With mask 15, consumer index 3 and producer index 19, the new limit is 19, so
                // the queue is full and offer returns false.
                if (producerIndex >= producerLimit) {
                    return false;
                }

                this.soProducerLimit(producerLimit);
            }
        } while (!casProducerIndex(producerIndex));

        long offset = UnsafeArrayAccess.elementOffset(producerIndex, mask);
        UnsafeArrayAccess.storeElement(buffer, offset, e);
        return true;
    }

    @Override
    public final Object removeHead() {
        // Unlike poll, an empty slot returns null at once, without comparing against the producer
        // index or spinning.
        long consumerIndex = this.readConsumerIndex();
        long offset = UnsafeArrayAccess.elementOffset(consumerIndex, this.mask);
        final Object[] buffer = this.buffer;
        Object e = UnsafeArrayAccess.loadElement(buffer, offset);
        if (e == null) {
            return null;
        }
        UnsafeArrayAccess.clearElement(buffer, offset);
        this.soConsumerIndex(consumerIndex + 1);
        return e;
    }
}
