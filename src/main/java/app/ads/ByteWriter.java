/*
 * Abstract sink taking a byte array, an offset and a length; subclasses define the writing and may
 * throw IOException.
 */
package app.ads;

import java.io.IOException;

public abstract class ByteWriter {
    public abstract void write(byte[] bytes, int offset, int length) throws IOException;
}
