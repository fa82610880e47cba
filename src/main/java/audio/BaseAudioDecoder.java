package audio;

/**
 * A PCM source for waveform building and speaker diarization: decode(path) starts decoding on a
 * thread of its own and reports to listener (a DecodeListener); stop() ends it early. canDecode()
 * tells whether the decoder decodes compressed audio through MediaCodec and so can seek.
 */
public abstract class BaseAudioDecoder {
    /** The sample size in bytes of the PCM handed on (2: 16-bit). */
    public final int bytesPerSample;
    public Object listener;

    public BaseAudioDecoder(int bytesPerSample) {
        this.bytesPerSample = bytesPerSample;
    }

    public abstract void stop();

    public abstract boolean canDecode();

    public abstract boolean decode(String path);
}
