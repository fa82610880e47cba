/*
 * Encodes 16-bit PCM into AAC-LC through MediaCodec, with an MPEG-4 MediaMuxer session prepared
 * alongside. start2 resets the state flags, configures and starts the codec, then hands the
 * encoder to a TaskCallable run through CallbackConstants.INSTANCE. encodeBytes and encodeShorts
 * feed input buffers while running is true, stamping each with a timestamp derived from the bytes
 * already queued. finish queues an empty end-of-stream buffer, then blocks on doneLatch and reads
 * success to choose the result. encodeBytes sets failed and clears running when the codec throws.
 */
package audio.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.solvavan.superrecorder.recorder.audio.encode.FinishResult;

import app.net.CallbackConstants;
import app.ui2.TaskCallable;

import muxing.MuxerSession;
import muxing.PcmWriter;

import pcm.PcmConverter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AacEncoder extends AudioEncoder {
    public PcmWriter fileSink;
    public MediaCodec codec;
    public MuxerSession muxerState;
    public int trackIndex;

    public PcmConverter pcmConverter;
    public String outputPath;
    public volatile boolean running;
    public CountDownLatch doneLatch;

    public int bitDepth;

    /**
     * Running count of PCM bytes queued so far; its value before a piece is added gives that
     * piece's timestamp.
     */
    public float bytePosition;
    public volatile boolean success;
    public volatile boolean started;
    public int channelCount2;
    public int sampleRate2;
    public volatile boolean failed;

    /**
     * Converts a byte offset into microseconds: for 44100 Hz stereo 16-bit, bytesPerSecond is
     * 176400, so 88200 bytes gives 0.5 s, or 500000.
     */
    private long calculatePts(float totalBytes, float bytesPerSecond) {
        return (long) ((totalBytes / bytesPerSecond) * 1_000_000f);
    }

    @Override
    public void encodeBytes(int length, byte[] data) {
        if (!running) return;
        int remaining = length;
        int offset = 0;
        while (remaining > 0) {
            // Input is split into pieces of at most bufferSize bytes; with bufferSize 3600, a
            // 10000-byte call queues 3600, 3600 and 2800.
            int chunk = Math.min(remaining, bufferSize);
            float bytesPerSec = sampleRate2 * bitDepth * channelCount2 / 8f;
            long pts = calculatePts(bytePosition, bytesPerSec);
            bytePosition += chunk;
            // Retries with a 100 ms dequeue timeout until a buffer is free; once running is false
            // the piece is dropped without error.
            while (running) {
                try {
                    int inputIndex = this.codec.dequeueInputBuffer(100_000L);
                    if (inputIndex < 0) continue;
                    ByteBuffer inputBuffer = this.codec.getInputBuffer(inputIndex);
                    if (inputBuffer == null) continue;
                    inputBuffer.put(data, offset, chunk);
                    // Flag 1 marks the buffer as a key frame; offset advances only after a
                    // successful queue, so pieces stay in order.
                    this.codec.queueInputBuffer(inputIndex, 0, chunk, pts, 1);
                    break;
                } catch (Exception e) {
                    Log.e("AACEncoder", "processData codec error", e);
                    // After a codec error the rest of this call and every later call are ignored,
                    // since running stays false.
                    running = false;
                    failed = true;
                    return;
                }
            }
            offset += chunk;
            remaining -= chunk;
        }
    }

    @Override
    public void encodeShorts(short[] data, int length) {
        byte[] bytes = pcmConverter.toBytes(data, length);
        encodeBytes(bytes.length, bytes);
    }

    @Override
    public FinishResult finish() {
        FinishResult result;
        // If start2 threw before the codec started, started is still false and the result is ERROR
        // without waiting.
        if (!started) {
            if (pcmConverter != null) pcmConverter.cache.clear();
            return FinishResult.ERROR;
        }
        if (running) {
            int audioFormat = bitDepth;
            int bytesPerSec = sampleRate2 * audioFormat * channelCount2 / 8;
            long presentationTimeUs = calculatePts(bytePosition, bytesPerSec);
            while (running) {
                try {
                    int inputIndex = this.codec.dequeueInputBuffer(100_000L);
                    if (inputIndex < 0) continue;
                    // An empty buffer with flag 4 signals end of stream, stamped just past the
                    // last queued byte.
                    this.codec.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, 4);
                    break;
                } catch (Exception e) {
                    Log.e("AACEncoder", "flushAndRelease codec error", e);
                    // A codec error here only ends the loop; finish still waits on the latch.
                    break;
                }
            }

        }
        if (pcmConverter != null) pcmConverter.cache.clear();
        try {
            // Times out after 8 s with UNKNOWN; an interrupt is re-flagged on the thread and also
            // yields UNKNOWN.
            if (!doneLatch.await(8000L, TimeUnit.MILLISECONDS)) return FinishResult.UNKNOWN;
            result = success ? FinishResult.SUCCESS : FinishResult.ERROR;
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            return FinishResult.UNKNOWN;
        }
        return result;
    }

    @Override
    public void start2(int sampleRate, int b, int numChannels, int bufferSizeShorts) throws IOException {
        pcmConverter = new PcmConverter(2);
        doneLatch = new CountDownLatch(1);
        success = false;
        // Flags are reset before any step that can throw, so a failed start leaves started false
        // for finish.
        started = false;
        failed = false;

        sampleRate2 = sampleRate;
        channelCount2 = numChannels;
        bitDepth = 16;

        Log.i("voice", "output format:aac");
        // Muxer
        muxerState = new MuxerSession();
        muxerState.muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxerState.released = false;
        muxerState.started = false;
        muxerState.trackAdded = false;
        muxerState.failed = false;


        this.codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, numChannels);
        format.setInteger(MediaFormat.KEY_BIT_RATE, b);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // The maximum input size is twice the value passed in, which open supplies as its rounded
        // byte count.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSizeShorts * 2);
        // Mode 2 is constant bitrate in MediaCodecInfo.EncoderCapabilities.
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, 2);
        this.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        this.codec.start();

        // Set only after codec.start succeeds, so encodeBytes never feeds an unstarted codec.
        running = true;
        started = true;
        String path = outputPath;
        if (path != null) {
            // fileSink is created only when outputPath was set before start2.
            fileSink = new PcmWriter(path, sampleRate, numChannels);
        }

        CallbackConstants.INSTANCE.execute(new TaskCallable(this, 2));
    }

}
