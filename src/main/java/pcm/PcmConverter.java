package pcm;

import java.util.HashMap;

/**
 * Converts 16-bit little-endian PCM between bytes and shorts. The arrays are reused by length
 * from cache, so a result is valid until the next call with the same length.
 */
public final class PcmConverter {
    public final int mode;
    public final HashMap<Integer, Object> cache = new HashMap<>();

    public PcmConverter(int mode) {
        this.mode = mode;
    }

    /** The first length bytes as length / 2 samples; an odd trailing byte is dropped. */
    public short[] toShorts(int length, byte[] data) {
        int count = length / 2;
        Object cached = cache.get(count);
        short[] out = cached instanceof short[] ? (short[]) cached : new short[count];
        cache.put(count, out);
        for (int i = 0; i < count; i++) {
            out[i] = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
        }
        return out;
    }

    /** The first length samples as 2 * length bytes. */
    public byte[] toBytes(short[] data, int length) {
        int count = length * 2;
        Object cached = cache.get(-count);
        byte[] out = cached instanceof byte[] ? (byte[]) cached : new byte[count];
        cache.put(-count, out);
        for (int i = 0; i < length; i++) {
            out[2 * i] = (byte) (data[i] & 0xff);
            out[2 * i + 1] = (byte) ((data[i] >> 8) & 0xff);
        }
        return out;
    }
}
