/*
 * Fixed-size ring of float samples guarded by one lock, with a write position and a read index
 * that wrap at capacity. available counts the samples between the two, and read copies a window of
 * them out without moving either index. Equal positions mean the buffer is empty.
 */
package app.speech;

public final class FloatRingBuffer {
    public final float[] buffer;
    public final Object lock = new Object();
    public int writePos;

    public int readIndex;
    public final int capacity;

    public FloatRingBuffer(int bufferSize) {
        buffer = new float[bufferSize];
        writePos = 0;
        readIndex = 0;
        capacity = bufferSize;
    }

    /**
     * Setting both indices to 0 empties the buffer without touching the array.
     */
    public final void clear() {
        synchronized (lock) {
            writePos = 0;
            readIndex = 0;
        }
    }

    public final int available() {
        synchronized (lock) {
            // When the write position has wrapped behind the read index, the count wraps too. For
            // example, capacity 10, readIndex 7 and writePos 3 give 10 - 7 + 3 = 6.
            if (writePos < readIndex) return capacity - readIndex + writePos;
            else return writePos - readIndex;
        }
    }

    // Copies up to length samples, starting index samples past the read position, without consuming them.
    public final int read(float[] desc, int index, int length) {
        synchronized (lock) {
            // available() takes the same lock again, which Java's reentrant monitors allow. A
            // negative or zero result leads to returning 0.
            int left = available() - index;
            int len = Math.min(length, left);
            if (len > 0) {
                // The window starts index samples past the read index, wrapped at capacity. For
                // example, readIndex 8, index 1 and capacity 10 give 9.
                final int endRead = (readIndex + index) % capacity;
                final int bufferRead = Math.min(capacity - endRead, len);
                System.arraycopy(buffer, endRead, desc, 0, bufferRead);
                // A window that runs past the array's end continues from index 0. For example, a
                // start of 9 and len 3 copy 1 sample, then 2 more.
                if (bufferRead < len) {
                    final int remainRead = len - bufferRead;
                    System.arraycopy(buffer, 0, desc, bufferRead, remainRead);
                }
                return len;
            }
            return 0;
        }
    }
}
