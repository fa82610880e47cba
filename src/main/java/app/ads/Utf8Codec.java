/*
 * UTF-8 codec contract plus a static encoder built on String.getBytes.
 */
package app.ads;

import dramerex.vb1;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {
    public abstract String decode(byte[] bArr, int i, int i2) throws vb1;

    public abstract int encode(String str, byte[] bArr, int i, int i2);

    public abstract boolean isInRange(int i, int i2, byte[] bArr);

    /**
     * Writes into bArr from index i, using at most i2 bytes, and returns the index after the last
     * byte; the whole string is encoded first, so nothing is written when it needs more than i2
     * bytes. A 6-byte encoding at i 10 with i2 8 fills 10 to 15 and returns 16.
     */
    public static int encodeUtf8(String str, byte[] bArr, int i, int i2) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > i2) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(bytes, 0, bArr, i, bytes.length);
        return i + bytes.length;
    }
}
