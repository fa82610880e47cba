/*
 * Common base for the format encoders: open records the output file, opens a buffered stream on
 * it, sizes the capture buffer and then calls the subclass's start2. Subclasses take samples
 * through encodeBytes or encodeShorts and end with finish; writeRaw and closeOutput give them
 * direct access to the stream.
 */
package audio.encoder;

import android.media.AudioRecord;

import com.solvavan.superrecorder.recorder.audio.encode.FinishResult;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class AudioEncoder {
    public int bufferSize;
    public int sampleRate;
    public int channelCount;
    public BufferedOutputStream outputStream;
    public File outputFile;

    public final void closeOutput() throws IOException {
        // closeOutput and writeRaw both do nothing when no stream was opened.
        if (outputStream == null) {
            return;
        }
        outputStream.flush();
        outputStream.close();
    }

    public final int open(File outputFile, int sampleRate, int bitRate, int numChannels) throws IOException {
        this.outputFile = outputFile;
        this.outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
        // At least one channel is stored, even if 0 or less is passed.
        this.channelCount = Math.max(1, numChannels);
        this.sampleRate = sampleRate;
        // 16 and 12 are AudioRecord's mono and stereo input channel masks, and 2 is 16-bit PCM
        // encoding.
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, numChannels == 1 ? 16 : 12, 2);
        // Round the buffer up to a multiple of 120 samples
        int samples = minBufferSize / 2;
        // Example: 3528 bytes is 1764 samples, remainder 84, so samples becomes 1800 and the size
        // 3600 bytes.
        int remainder = samples % 120;
        if (remainder != 0) {
            samples += 120 - remainder;
            minBufferSize = samples * 2;
        }
        this.bufferSize = minBufferSize;
        // The rounded byte count is what start2 receives as bufferSizeShorts.
        start2(sampleRate, bitRate, numChannels, minBufferSize);
        return this.bufferSize;
    }

    public final void writeRaw(int length, byte[] data) throws IOException {
        if (outputStream == null) {
            return;
        }
        outputStream.write(data, 0, length);
    }

    public abstract void encodeBytes(int length, byte[] data) throws IOException;

    public abstract void encodeShorts(short[] data, int length) throws IOException;

    public abstract FinishResult finish();

    public abstract void start2(int sampleRate, int bitRate, int numChannels, int bufferSizeShorts) throws IOException;
}
