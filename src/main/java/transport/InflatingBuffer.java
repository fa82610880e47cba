package transport;

import java.util.zip.CRC32;

/**
 * Input side of a gzip inflater: bytes buffered in input[inputStart..inputEnd), the source the
 * rest is read from, the running CRC and the count of bytes consumed.
 */
public final class InflatingBuffer {
    public byte[] input;
    public int inputStart;
    public int inputEnd;
    public final CRC32 crc = new CRC32();
    public Source source;
    public int bytesConsumed;

    /** The compressed bytes not yet buffered; readableBytes says how many remain. */
    public abstract static class Source {
        public int readableBytes;

        public abstract void readBytes(byte[] dest, int destOffset, int length);

        public abstract int readUnsignedByte();
    }
}
