/*
 * Iterates the non-null entries of an array for indexes 0 up to end minus 1. It reads each slot at
 * an offset computed from the index and end, skipping empty slots. The next element is fetched
 * ahead of time, so hasNext only checks for null.
 */
package app.queue;

import java.util.Iterator;
import java.util.NoSuchElementException;

import atomics.UnsafeArrayAccess;

public final class ArrayRangeIterator implements Iterator {
    public final long end;
    public final Object[] buffer;

    public long index = 0;
    public Object nextItem;

    public ArrayRangeIterator(final long totalItemCount, final Object[] buffer) {
        this.end = totalItemCount;
        this.buffer = buffer;
        this.nextItem = this.advance();
    }

    public final Object advance() {
        while (index < this.end) {
            long i = this.index;
            this.index = i + 1;
            // The slot offset is derived from the index together with end, not from the buffer
            // length.
            i = UnsafeArrayAccess.elementOffset(i, this.end);
            final Object e = UnsafeArrayAccess.loadElement(this.buffer, i);
            if (e == null) {
                continue;
            }
            return e;
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        return nextItem != null;
    }

    @Override
    public Object next() {
        Object e = this.nextItem;
        if (e != null) {
            this.nextItem = this.advance();
            return e;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
