/*
 * Contract with three operations: create a fresh value, read one from a file input stream, and
 * write one to a file output stream. Only the write declares IOException.
 */
package app.ads;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
    Object createValue();

    Object readFrom(FileInputStream fileInputStream);

    void writeTo(Object obj, FileOutputStream fileOutputStream) throws IOException;
}
