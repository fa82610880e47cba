/*
 * Iterates a snapshot of a linked-array queue from the consumer index to the producer index. It
 * follows the link stored in each buffer's last slot when it meets the NEXT_BUFFER marker. The
 * next element is fetched ahead of time, so hasNext only checks for null.
 */
package app.queue;

import java.util.Iterator;
import java.util.NoSuchElementException;

import atomics.UnsafeArrayAccess;

public final class ArrayQueueIterator implements Iterator {
    public final long limit;
    public Object[] buffer;
    public Object nextItem;
    public long index;
    /**
     * Equals the buffer length minus 2, because the final slot holds the link to the next buffer
     * rather than an element.
     */
    public int mask;

    public ArrayQueueIterator(final Object[] buffer, long consumerIndex, long producerIndex) {
        // The linked queue counts its indexes in steps of 2, so the slots run from half the
        // consumer index up to half the producer index.
        this.limit = producerIndex >> 1;
        // With consumer index 4 and producer index 10, the slots visited are 2, 3 and 4, because
        // the limit is 5.
        this.index = consumerIndex >> 1;
        this.buffer = buffer;
        this.mask = buffer.length - 2;
        this.nextItem = this.advance();
    }

    /**
     * Returns the next non-null element, or null once the index reaches the limit or the chain of
     * buffers ends.
     */
    public final Object advance() {
        while (true) {
            long i = this.index;
            if (i < limit) {
                this.index = i + 1L;
                Object element = UnsafeArrayAccess.loadElement(this.buffer, UnsafeArrayAccess.elementOffset(i, this.mask));
                // Empty slots are skipped and do not end the iteration.
                if (element == null) {
                    continue;
                }
                if (element == CorsPolicyBuilder.NEXT_BUFFER) {
                    // the slot after the last element links to the next buffer
                    int next = mask + 1;
                    // For a buffer of length 18 the mask is 16, so the link is read from slot 17,
                    // the array's last slot.
                    Object[] producerBuffer = this.buffer;
                    long offset = UnsafeArrayAccess.ARRAY_BASE + ((long) next << UnsafeArrayAccess.ELEMENT_SHIFT);
                    Object next_offset = UnsafeArrayAccess.loadElement(producerBuffer, offset);
                    // A consumed or missing link ends the iteration early, even if the index is
                    // still below the limit.
                    if (next_offset == CorsPolicyBuilder.BUFFER_CONSUMED || next_offset == null) {
                        return null;
                    }
                    this.buffer = (Object[]) next_offset;
                    mask = buffer.length - 2;
                    // The same index i is reread from the new buffer using the new buffer's mask.
                    element = UnsafeArrayAccess.loadElement(buffer, UnsafeArrayAccess.elementOffset(i, mask));
                    if (element == null) {
                        continue;
                    }
                }
                return element;
            }
            return null;
        }
    }

    @Override
    public boolean hasNext() {
        return nextItem != null;
    }

    @Override
    public Object next() {
        final Object e = this.nextItem;
        if (e == null) {
            throw new NoSuchElementException();
        }
        this.nextItem = this.advance();
        return e;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
