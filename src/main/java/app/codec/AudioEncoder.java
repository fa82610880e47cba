package app.codec;

/**
 * Turns 16-bit PCM samples into the bytes an online recognition stream sends
 * (app.task4.StreamingSpeechSession): kind 2 is LINEAR16, two little-endian bytes per sample.
 */
public final class AudioEncoder {
    public final int kind;

    public AudioEncoder(int kind) {
        this.kind = kind;
    }

    /** Encodes the first length samples, e.g. sample 0x1234 gives bytes 0x34 0x12. */
    public byte[] encode(short[] samples, int length) {
        byte[] out = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            out[2 * i] = (byte) samples[i];
            out[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return out;
    }
}
