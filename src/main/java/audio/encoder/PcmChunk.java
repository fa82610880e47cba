package audio.encoder;

/**
 * Samples queued for encoding; only the first length entries are valid.
 */
public final class PcmChunk {
    public final short[] samples;
    public final int length;
    // True when the samples array has the encoder's buffer size and may be reused
    public final boolean fullBuffer;

    public PcmChunk(short[] samples, int length, boolean fullBuffer) {
        this.samples = samples;
        this.length = length;
        this.fullBuffer = fullBuffer;
    }
}
