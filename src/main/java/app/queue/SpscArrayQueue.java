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
        // A null slot at index 0 means empty; at any other index the consumer spins until the
        // element appears.
        if (e == null) {
            if (consumerIndex == 0) {
                return null;
            }

            while (true) {
                e = UnsafeArrayAccess.loadElement(buffer, offset);
                if (e != null) {
                    break;
                }
            }
        }

        // The slot is cleared before the ordered index store.
        UnsafeArrayAccess.clearElement(buffer, offset);
        this.soConsumerIndex(consumerIndex + 1);
        return e;
    }

    @Override
    public final Object peek() {
        long consumerIndex = this.readConsumerIndex();
        long offset = UnsafeArrayAccess.elementOffset(consumerIndex, this.mask);
        Object[] buffer = this.buffer;
        Object e = UnsafeArrayAccess.loadElement(buffer, offset);
        // Same wait as poll, but the slot and index stay unchanged.
        if (e == null) {
            if (consumerIndex == 0) {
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
        // Throws NullPointerException for null, because null marks an empty slot.
        e.getClass();

        long mask = this.mask;
        long producerLimit = this.producerLimit;
        long producerIndex;
        do {
            producerIndex = 0;
            if (producerIndex >= producerLimit) {
                // The limit becomes mask + 1, e.g. 16 for mask 15.
                producerLimit = mask + 1;
                if (producerIndex >= producerLimit) {
                    return false;
                }

                this.soProducerLimit(producerLimit);
            }
        } while (!casProducerIndex(1L));

        long offset = UnsafeArrayAccess.elementOffset(producerIndex, mask);
        UnsafeArrayAccess.storeElement(buffer, offset, e);
        return true;
    }

    @Override
    public final Object removeHead() {
        long consumerIndex = this.readConsumerIndex();
        long offset = UnsafeArrayAccess.elementOffset(consumerIndex, this.mask);
        final Object[] buffer = this.buffer;
        Object e = UnsafeArrayAccess.loadElement(buffer, offset);
        if (e == null) {
            // Unlike poll, this returns null at once instead of spinning.
            return null;
        }
        UnsafeArrayAccess.clearElement(buffer, offset);
        this.soConsumerIndex(consumerIndex + 1);
        return e;
    }
}
