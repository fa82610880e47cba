package app.push2;

import java.util.Arrays;

/**
 * A byte array read from position up to limit, big-endian.
 */
public final class ParsableByteBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteBuffer() {
        this.data = BufferUtil.EMPTY_BYTE_ARRAY;
    }

    public ParsableByteBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Empties the buffer with room for limit bytes, reusing the array when it is large enough. */
    public void reset(int limit) {
        resetData(data.length < limit ? new byte[limit] : data, limit);
    }

    public void resetData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Grows the array to at least minCapacity, keeping its bytes. */
    public void ensureCapacity(int minCapacity) {
        if (minCapacity > data.length) {
            data = Arrays.copyOf(data, minCapacity);
        }
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** Four bytes of seven bits each, as ID3 sizes are stored. */
    public int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }
}
