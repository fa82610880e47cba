/*
 * Builds and parses BER-style tag-length-value records. The constructor writes tag, length and
 * value into one array and keeps the header size, so getValue can slice the value back out. decode
 * reads one record from a buffer, advancing its position, and rebuilds the record through the
 * constructor.
 */
package util.codec;

import app.net.MainThread;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

public final class Tlv {
    public final byte[] encoded;
    public final int headerLength;
    public final int length;
    public final int tag;

    public Tlv(int tag, byte[] value) {
        this.tag = tag;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // For example, tag 0x9F02 gives the bytes 00 9F 02, and the leading 00 is skipped to write
        // 9F 02.
        byte[] tagBytes = BigInteger.valueOf(tag).toByteArray();
        // Skip the sign byte BigInteger may prepend
        stream.write(tagBytes, tagBytes[0] == 0 ? 1 : 0, tagBytes.length - (tagBytes[0] == 0 ? 1 : 0));
        this.length = value == null ? 0 : value.length;
        if (this.length < 128) {
            stream.write(this.length);
        } else {
            // Long form: 0x80 | number of length bytes, then the length bytes
            byte[] lengthBytes = BigInteger.valueOf(this.length).toByteArray();
            int skip = lengthBytes[0] == 0 ? 1 : 0;
            stream.write(lengthBytes.length - skip | 128);
            stream.write(lengthBytes, skip, lengthBytes.length - skip);
        }
        this.headerLength = stream.size();
        if (value != null) {
            stream.write(value, 0, this.length);
        }
        this.encoded = stream.toByteArray();
    }

    public static Tlv decode(ByteBuffer byteBuffer) {
        int tag = byteBuffer.get() & 255;
        // Multi-byte tag: continue while the high bit of the last byte is set
        if ((tag & 31) == 31) {
            // For example, in 9F 02 the low five bits of 9F are all set, and 02 lacks the high
            // bit, so the tag is 0x9F02.
            tag = (tag << 8) | (byteBuffer.get() & 255);
            while ((tag & 128) == 128) {
                tag = (tag << 8) | (byteBuffer.get() & 255);
            }
        }
        int length = byteBuffer.get() & 255;
        if (length == 128) {
            throw new IllegalArgumentException("Indefinite length not supported");
        }
        if (length > 128) {
            int byteCount = length - 128;
            if (byteCount > 4) {
                throw new IllegalArgumentException("Length field too long");
            }
            length = 0;
            for (int index = 0; index < byteCount; index++) {
                length = (length << 8) | (byteBuffer.get() & 255);
            }
        }
        // A four-byte length with its top bit set becomes negative as an int and fails the first
        // check; a header cut short throws BufferUnderflowException from get instead.
        if (length < 0 || length > byteBuffer.remaining()) {
            throw new IllegalArgumentException("Length exceeds available data");
        }
        byte[] value = new byte[length];
        byteBuffer.get(value);
        return new Tlv(tag, value);
    }

    public final byte[] getEncoded() {
        // Returns a copy, so callers can't change the stored encoding.
        return Arrays.copyOf(this.encoded, this.encoded.length);
    }

    public final byte[] getValue() {
        return Arrays.copyOfRange(this.encoded, this.headerLength, this.length + this.headerLength);
    }

    @Override
    public final String toString() {
        byte[] value = getValue();
        return String.format(Locale.ROOT, "Tlv(0x%x, %d, %s)", Arrays.copyOf(new Object[]{Integer.valueOf(this.tag), Integer.valueOf(this.length), MainThread.formatBytes(0, value.length, value)}, 3));
    }
}
