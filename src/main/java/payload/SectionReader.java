package payload;

import app.push2.ParsableByteBuffer;
import app.push2.TimestampAdjuster;
import pipeline.OutputTarget;

/**
 * Reads the sections of one stream into an output.
 */
public interface SectionReader {
    void init(TimestampAdjuster adjuster, OutputTarget output, TrackIdAllocator idAllocator);

    void consume(ParsableByteBuffer data);
}
