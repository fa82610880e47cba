package stt;

import java.nio.ByteBuffer;

/** Takes the remaining bytes of a buffer. */
public interface ByteOutput {
    void write(ByteBuffer buffer);
}
