package app.push2;

import android.media.AudioFormat;
import android.os.Build;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Shared media helpers: the platform level, time units, bounds and buffer inflation.
 */
public final class BufferUtil {
    /** The platform API level; the other names are the same value as the callers spell it. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int sdkLevel = SDK_INT;
    public static final int sdkVersion = SDK_INT;
    public static final int apiLevel = SDK_INT;

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private BufferUtil() {
    }

    /** Milliseconds to microseconds; -9223372036854775807 (unset) and Long.MIN_VALUE stay as they are. */
    public static long toMicros(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long millisToMicros(long timeMs) {
        return toMicros(timeMs);
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static AudioFormat buildAudioFormat(int sampleRate, int channelConfig, int encoding) {
        return new AudioFormat.Builder()
                .setSampleRate(sampleRate)
                .setChannelMask(channelConfig)
                .setEncoding(encoding)
                .build();
    }

    /**
     * Inflates the unread bytes of input into output, which grows as needed and ends with its
     * limit at the inflated size. False when input is empty or not complete deflate data.
     */
    public static boolean inflate(ParsableByteBuffer input, ParsableByteBuffer output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        if (output.data.length < input.bytesLeft()) {
            output.ensureCapacity(2 * input.bytesLeft());
        }
        if (inflater == null) {
            inflater = new Inflater();
        }
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(output.data, outputSize, output.data.length - outputSize);
                if (inflater.finished()) {
                    output.limit = outputSize;
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == output.data.length) {
                    output.ensureCapacity(output.data.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
