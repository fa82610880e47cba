package image.header;

import java.io.IOException;

/** Big-endian reader of an image header: unsigned bytes and shorts, and skipping ahead. */
public interface ByteReader {
    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    /** Skips up to the given count and returns how many bytes were skipped. */
    long skip(long count) throws IOException;
}
