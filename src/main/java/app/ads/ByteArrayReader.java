/*
 * Passes a byte buffer, offset, count and the off-heap flag unchanged to ps.
 */
package app.ads;

import dramerex.ps;

public final class ByteArrayReader extends ps {

    public ByteArrayReader(byte[] data, int offset, int count, boolean isOffHeap) {
        super(data, offset, count, isOffHeap);
    }
}
