/*
 * Denoises 16-bit PCM for a Media3 pipeline by collecting input in outputBuffer until it forms
 * whole 160-sample blocks, then running each block through one native suppressor per channel.
 * flush must run with enabled set before any input, because it creates and initialises the native
 * handles, allocates the sample arrays and fixes frameSize, which queueInput and getOutput both
 * divide by. queueInput decodes each block into the short arrays, processes them, and passes the
 * results with their byte offsets in the backing array. getOutput exposes the buffer only when it
 * holds whole blocks, and reset frees both handles and returns every field to its unconfigured
 * state.
 */
package audio.effect;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.work.w_2;

import com.comone.webrtcaudio.WebRTCAudioUtils;

import java.nio.ByteBuffer;

/**
 * Runs WebRTC fixed-point noise suppression over 16-bit PCM, in blocks of 160 samples per channel.
 */
public final class NoiseSuppressor2 implements AudioProcessor {
    /**
     * Read by isActive and flush; nothing in this class sets it true, while flush and reset can
     * only clear it.
     */
    public boolean enabled;
    public boolean inputEnded;
    public AudioFormat inputFormat;
    public short[] leftIn;
    public short[] leftOut;
    /**
     * queueInput replaces this with a heap buffer on first use, since it reads the bytes through
     * array().
     */
    public ByteBuffer outputBuffer;
    public int pendingBytes;
    public short[] rightIn;
    public short[] rightOut;
    public WebRTCAudioUtils nsLeft = null;
    public long nsLeftHandle = 0;
    public WebRTCAudioUtils nsRight = null;
    public long nsRightHandle = 0;
    /**
     * Bytes in one block across all channels, e.g. 4 bytes per stereo frame times 160 = 640; zero
     * until flush runs with enabled set.
     */
    public int frameSize = 0;

    public NoiseSuppressor2() {
        enabled = false;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputFormat = AudioFormat.NOT_SET;
    }

    @Override
    public AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        if (audioFormat.encoding == 2) {
            AudioFormat configuredFormat = new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 2);
            inputFormat = configuredFormat;
            return configuredFormat;
        }
        throw new UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public void flush() {
        if (enabled) {
            if (nsLeft == null) {
                nsLeft = new WebRTCAudioUtils();
                long leftHandle = nsLeft.nsxCreate();
                nsLeftHandle = leftHandle;
                // The suppressor only runs at multiples of 8 kHz, up to 48 kHz
                if (nsLeft.nsxInit(leftHandle, Math.min(Math.round(inputFormat.sampleRate / 8000.0f) * 8000, 48000)) != 0) {
                    // A failed init only turns processing off; the handle stays allocated until
                    // reset frees it.
                    enabled = false;
                }
                nsLeft.nsxSetPolicy(nsLeftHandle, 2);
            }
            // The right suppressor exists only for stereo, and flushing with another channel count
            // frees it.
            if (inputFormat.channelCount == 2) {
                if (nsRight == null) {
                    nsRight = new WebRTCAudioUtils();
                    long rightHandle = nsRight.nsxCreate();
                    nsRightHandle = rightHandle;
                    nsRight.nsxInit(rightHandle, Math.min(Math.round(inputFormat.sampleRate / 8000.0f) * 8000, 48000));
                    nsRight.nsxSetPolicy(nsRightHandle, 2);
                }
            } else {
                WebRTCAudioUtils rightSuppressor = nsRight;
                if (rightSuppressor != null) {
                    rightSuppressor.nsxFree(nsRightHandle);
                    nsRight = null;
                }
            }
            // The arrays and frameSize are set once and kept across flushes until reset nulls
            // them, so a new bytesPerFrame takes effect only after a reset.
            if (leftIn == null) {
                leftIn = new short[160];
                rightIn = new short[160];
                leftOut = new short[160];
                rightOut = new short[160];
                frameSize = inputFormat.bytesPerFrame * 160;
            }
        }
        pendingBytes = 0;
        inputEnded = false;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public ByteBuffer getOutput() {
        // While queueInput is still collecting, remaining equals the partial byte count, so
        // unfinished input stays hidden behind the empty buffer.
        if (outputBuffer.remaining() % frameSize == 0) {
            return outputBuffer;
        }
        // An empty heap buffer, not the direct EMPTY_BUFFER: the denoise task writes output.array().
        return ByteBuffer.allocate(0);
    }

    @Override
    public boolean isActive() {
        return enabled;
    }

    @Override
    public boolean isEnded() {
        return inputEnded;
    }

    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        int chunkSize;
        if (!byteBuffer.hasRemaining()) {
            return;
        }
        int remaining = byteBuffer.remaining();
        int multiple = 1;
        // Smallest multiple of the input size that holds whole blocks, stopping once past 96000 bytes
        while (true) {
            // For example, 4096 input bytes with frameSize 640 need multiple 5, giving 20480,
            // because 4096 is 2^12 and 640 is 2^7 × 5.
            chunkSize = remaining * multiple;
            if (chunkSize % frameSize == 0 || chunkSize > 96000) {
                break;
            } else {
                multiple++;
            }
        }
        // The first call always lands here, since EMPTY_BUFFER has no capacity, and the pending
        // bytes are copied across into the larger buffer.
        if (outputBuffer.capacity() < chunkSize) {
            ByteBuffer grown = ByteBuffer.allocate(chunkSize);
            outputBuffer.position(0);
            outputBuffer.limit(pendingBytes);
            grown.put(outputBuffer);
            outputBuffer = grown;
        } else if (pendingBytes == 0) {
            outputBuffer.clear();
        }
        outputBuffer.position(pendingBytes);
        ByteBuffer target = outputBuffer;
        target.limit(target.capacity());
        // If the new data doesn't fit after the pending bytes, writing restarts at zero and those
        // pending bytes are overwritten.
        if (byteBuffer.remaining() > outputBuffer.remaining()) {
            outputBuffer.clear();
        }
        outputBuffer.put(byteBuffer);
        ByteBuffer filled = outputBuffer;
        filled.limit(filled.position());
        outputBuffer.position(0);
        pendingBytes = outputBuffer.remaining();
        // Wait until whole blocks have been collected
        if (pendingBytes % frameSize != 0) {
            return;
        }
        byte[] data = outputBuffer.array();
        int blockSize = frameSize;
        int blockEnd = blockSize;
        if (inputFormat.channelCount == 2) {
            while (blockEnd <= pendingBytes) {
                int blockStart = blockEnd - blockSize;
                int offset = blockStart;
                int sample = 0;
                // Split interleaved little-endian 16-bit stereo into left and right samples
                while (offset < blockEnd) {
                    leftIn[sample] = (short) (((data[offset + 1] & 255) << 8) | (data[offset] & 255));
                    // The high byte needs no mask, because the cast to short drops the
                    // sign-extended upper bits.
                    rightIn[sample] = (short) ((data[offset + 3] << 8) | (data[offset + 2] & 255));
                    offset += 4;
                    sample++;
                }
                nsLeft.nsxProcess(nsLeftHandle, leftIn, 1, leftOut);
                nsRight.nsxProcess(nsRightHandle, rightIn, 1, rightOut);
                int index = 0;
                while (true) {
                    short[] processed = leftOut;
                    if (index >= processed.length) {
                        break;
                    }
                    w_2.N((index * 4) + blockStart, processed[index], data);
                    w_2.N((index * 4) + 2 + blockStart, rightOut[index], data);
                    index++;
                }
                blockEnd += frameSize;
                blockSize = frameSize;
            }
        } else {
            while (blockEnd <= pendingBytes) {
                int blockStart = blockEnd - blockSize;
                int offset = blockStart;
                // Any channel count other than two takes this path, reading only the first sample
                // of each frame by stepping bytesPerFrame.
                for (int sample = 0; offset < blockEnd; sample++) {
                    leftIn[sample] = (short) ((data[offset + 1] << 8) | (data[offset] & 255));
                    offset += inputFormat.bytesPerFrame;
                }
                nsLeft.nsxProcess(nsLeftHandle, leftIn, 1, leftOut);
                int index = 0;
                while (true) {
                    short[] processed = leftOut;
                    if (index >= processed.length) {
                        break;
                    }
                    w_2.N((index * inputFormat.bytesPerFrame) + blockStart, processed[index], data);
                    index++;
                }
                blockEnd += frameSize;
            }
        }
        outputBuffer.position(0);
        outputBuffer.limit(pendingBytes);
        pendingBytes = 0;
    }

    @Override
    public void reset() {
        // Unlike flush, this also turns processing off and frees both native handles, so flush
        // must run again with enabled set before more input.
        pendingBytes = 0;
        inputEnded = false;
        enabled = false;
        leftIn = null;
        rightIn = null;
        leftOut = null;
        rightOut = null;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputFormat = AudioFormat.NOT_SET;
        WebRTCAudioUtils leftSuppressor = nsLeft;
        if (leftSuppressor != null) {
            leftSuppressor.nsxFree(nsLeftHandle);
            nsLeft = null;
        }
        WebRTCAudioUtils rightSuppressor = nsRight;
        if (rightSuppressor != null) {
            rightSuppressor.nsxFree(nsRightHandle);
            nsRight = null;
        }
    }
}
