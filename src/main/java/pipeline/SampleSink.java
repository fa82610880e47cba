package pipeline;

import app.push2.ParsableByteBuffer;

/**
 * Receives the format and samples of one track.
 */
public interface SampleSink {
    void setFormat(androidx.media3.common.b_2 format);

    void writeData(int length, int part, ParsableByteBuffer data);

    void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData);
}
