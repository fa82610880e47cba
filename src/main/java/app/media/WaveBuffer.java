package app.media;

/**
 * Buffer of 16-bit samples with its channel count and sample rate.
 */
public final class WaveBuffer {
    /**
     * All fields start null or zero until they are assigned.
     */
    public short[] samples;
    public int channelCount;
    public int sampleRate;
}
