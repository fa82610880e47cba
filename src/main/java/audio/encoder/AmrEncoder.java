/*
 * Encodes 16-bit PCM into AMR-WB through MediaCodec and writes it to an MPEG-4 MediaMuxer. start2
 * configures and starts the codec, then launches an AmrOutputThread that drains encoded buffers
 * into the muxer and finally releases both. encodeBytes queues input while running is true; finish
 * queues an end-of-stream buffer and waits on doneLatch, which the output thread counts down after
 * setting success. The output thread clears running when it stops, which also ends any input loop
 * still waiting for a buffer.
 */
package audio.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.solvavan.superrecorder.recorder.audio.encode.FinishResult;

import pcm.PcmConverter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AmrEncoder extends AudioEncoder {
    public PcmConverter pcmConverter;

    public MediaMuxer muxer;
    public MediaCodec codec;
    public int sampleRate3;
    public int channelCount3;
    /**
     * Bytes queued so far, shared by encodeBytes and finish to derive microsecond timestamps.
     */
    public float bytePosition;
    public volatile boolean success;
    public CountDownLatch doneLatch;
    public volatile boolean started;
    /**
     * Set by the output thread when the codec reports its output format, before the muxer starts.
     */
    public int trackIndex;
    public int bitDepth;
    public volatile boolean failed;
    public volatile boolean running;

    @Override
    public FinishResult finish() {
        FinishResult result;
        if (!started) {
            if (pcmConverter != null) pcmConverter.cache.clear();
            return FinishResult.ERROR;
        }
        if (running) {
            int audioFormat = bitDepth;
            int bytesPerSec = sampleRate3 * audioFormat * channelCount3 / 8;
            // Same formula as encodeBytes: 32000 bytes at 16000 Hz mono 16-bit, which is 32000
            // bytes per second, gives 1000000.
            long presentationTimeUs = (long) ((bytePosition / bytesPerSec) * 1_000_000f);
            while (running) {
                try {
                    int inputIndex = this.codec.dequeueInputBuffer(100_000L);
                    if (inputIndex < 0) continue;
                    // Flag 4 ends the stream; the output thread leaves its loop once it dequeues
                    // this buffer.
                    this.codec.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, 4);
                    break;
                } catch (Exception e) {
                    Log.e("AMREncoder", "flushAndRelease codec error", e);
                    break;
                }
            }

        }
        if (pcmConverter != null) pcmConverter.cache.clear();
        try {
            // Waits up to 8 s; success reflects whether the output thread could stop the muxer.
            if (!doneLatch.await(8000L, TimeUnit.MILLISECONDS)) return FinishResult.UNKNOWN;
            result = success ? FinishResult.SUCCESS : FinishResult.ERROR;
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            return FinishResult.UNKNOWN;
        }
        return result;
    }

    @Override
    public void encodeBytes(int length, byte[] data) {
        // The whole call goes into one input buffer; if length exceeds the buffer's space, put
        // throws, which is caught below and marks the encoder failed.
        if (!running) return;

        float bytesPerSec = sampleRate3 * bitDepth * channelCount3 / 8f;
        long pts = (long) ((bytePosition / bytesPerSec) * 1_000_000f);
        // The timestamp is taken before the position advances, so the first buffer is stamped 0.
        bytePosition += length;
        while (running) {
            try {
                int inputIndex = codec.dequeueInputBuffer(100_000L);
                if (inputIndex < 0) continue;
                ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                if (inputBuffer == null) continue;
                inputBuffer.put(data, 0, length);
                codec.queueInputBuffer(inputIndex, 0, length, pts, 1);
                return;
            } catch (Exception e) {
                Log.e("AMREncoder", "processData codec error", e);
                running = false;
                // Setting failed makes the output thread leave its loop and release the codec and
                // muxer.
                failed = true;
                return;
            }
        }
    }

    @Override
    public void encodeShorts(short[] data, int length) {
        byte[] bytes = pcmConverter.toBytes(data, length);
        encodeBytes(bytes.length, bytes);
    }

    @Override
    public void start2(int sampleRate, int b, int numChannels, int bufferSizeShorts) throws IOException {
        pcmConverter = new PcmConverter(2);
        doneLatch = new CountDownLatch(1);
        success = false;
        started = false;
        failed = false;

        sampleRate3 = sampleRate;
        channelCount3 = numChannels;
        bitDepth = 16;

        Log.i("voice", "output format:amr");
        // Created before the codec starts so the output thread can add its track on the format
        // change.
        muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_WB);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AMR_WB, sampleRate3, channelCount3);
        format.setInteger(MediaFormat.KEY_BIT_RATE, b);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, numChannels);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSizeShorts * 2);
        // Mode 2 is constant bitrate in MediaCodecInfo.EncoderCapabilities.
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, 2);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();

        running = true;
        // Both flags are set only after codec.start, so an earlier throw leaves finish returning
        // ERROR.
        started = true;

        // Start output thread
        new AmrOutputThread(this).start();

    }

}
