/*
 * Encodes PCM to MP3 through LameUtil with a producer/consumer hand-off: callers' samples are
 * copied into chunks placed on the bounded pendingChunks queue for the encoding task that start2
 * submits. Chunk arrays of exactly bufferSize elements go back to freeChunks through recycle for
 * reuse. A consumer failure reaches producers through encodeError, and finish ends input by
 * queueing END_MARKER, then waits on doneLatch and reads encodedOk.
 */
package audio.encoder;

import com.google.firebase.sessions.d_2;
import com.belvoro.mp3lib.LameUtil;
import com.solvavan.superrecorder.recorder.audio.encode.FinishResult;

import app.net.CallbackConstants;

import pcm.PcmConverter;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Mp3Encoder extends AudioEncoder {

    // Queued to tell the encoding task that no more samples follow
    public static final PcmChunk END_MARKER = new PcmChunk(null, 0, false);

    public byte[] mp3Buffer;
    public short[] monoBuffer;
    public PcmConverter pcmConverter;
    /**
     * Holds at most 32 chunks; a full queue makes producers wait up to 5 s.
     */
    public ArrayBlockingQueue pendingChunks;
    /**
     * Pool of spare sample arrays, each of length bufferSize, since recycle only returns full-size
     * arrays.
     */
    public ArrayBlockingQueue freeChunks;
    public volatile boolean accepting;
    public volatile boolean opened;
    public volatile boolean encodedOk;
    public volatile IOException encodeError;
    public CountDownLatch doneLatch;

    @Override
    public FinishResult finish() {
        // Not opened means start2 never completed, so LameUtil and the stream are closed and ERROR
        // returned without touching the queues.
        if (!this.opened) {
            try {
                LameUtil.close();
            } catch (Throwable ignored) {
            }
            try {
                super.closeOutput();
            } catch (IOException ignored) {
            }
            return FinishResult.ERROR;
        }
        // Cleared first so later enqueue calls are dropped and cannot land after END_MARKER.
        this.accepting = false;
        try {
            // If the queue stays full for 5 s the marker is not queued, and the latch wait below
            // still decides the result.
            this.pendingChunks.offer(END_MARKER, 5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
        }
        try {
            if (!this.doneLatch.await(8000L, TimeUnit.MILLISECONDS)) return FinishResult.UNKNOWN;
            return this.encodedOk ? FinishResult.SUCCESS : FinishResult.ERROR;
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            return FinishResult.UNKNOWN;
        }
    }

    @Override
    public void encodeBytes(int length, byte[] data) {
        // Zero or negative lengths are ignored.
        if (length <= 0) return;
        if (this.pcmConverter == null) this.pcmConverter = new PcmConverter(1);
        short[] shortData = this.pcmConverter.toShorts(length, data);
        int totalLength = length / 2;
        // Pieces are at most bufferSize shorts: with bufferSize 3600, 10000 bytes become 5000
        // shorts, sent as 3600 and 1400.
        int frameShorts = Math.max(1, this.bufferSize);
        int offset = 0;
        while (offset < totalLength) {
            this.enqueue(shortData, offset, Math.min(frameShorts, totalLength - offset));
            offset += frameShorts;
        }
    }

    public final void enqueue(short[] samples, int offset, int length) {
        try {
            IOException failure;
            // A consumer error is rethrown before any copy so the producer stops feeding.
            if ((failure = this.encodeError) != null) throw failure;
            if (!this.accepting) return;
            // Pieces no larger than bufferSize use a pooled or new bufferSize array; larger ones
            // get an exact-size array that is never recycled.
            short[] chunkSamples = length <= this.bufferSize ? (short[]) this.freeChunks.poll() : null;
            if (chunkSamples == null) chunkSamples = new short[length <= this.bufferSize ? this.bufferSize : length];
            System.arraycopy(samples, offset, chunkSamples, 0, length);
            PcmChunk chunk = new PcmChunk(chunkSamples, length, chunkSamples.length == this.bufferSize);
            boolean enqueued;
            try {
                enqueued = this.pendingChunks.offer(chunk, 5000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException interruptedException) {
                Thread.currentThread().interrupt();
                this.recycle(chunk);
                // The interrupt flag is restored and the chunk's array returned to the pool before
                // failing.
                throw new IOException("mp3 producer interrupted", interruptedException);
            }
            if (!enqueued) {
                this.recycle(chunk);
                if ((failure = this.encodeError) != null) throw failure;
                // On a 5 s timeout the consumer's own error takes precedence over the generic
                // timeout message.
                throw new IOException("mp3 encode backpressure timeout");
            }
            if ((failure = this.encodeError) != null) throw failure;
        } catch (IOException e) {
            // enqueue does not declare IOException, so sneakyThrow lets the checked exception
            // escape as is.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void encodeShorts(short[] data, int length) {
        this.enqueue(data, 0, length);
    }

    @Override
    public void start2(int sampleRate, int b, int numChannels, int bufferSizeShorts) {
        // Output sample rates above 48000 Hz are clamped to 48000.
        int outSampleRate = sampleRate > 48000 ? 48000 : sampleRate;
        // Bitrate is passed in thousands, so 128000 becomes 128.
        LameUtil.init(sampleRate, numChannels, outSampleRate, b / 1000, 5);
        // For 3600 this is 3600 * 2 * 1.25 + 7200 = 16200 bytes.
        this.mp3Buffer = new byte[(int) (bufferSizeShorts * 2 * 1.25D + 7200.0D)];
        if (numChannels == 1) this.monoBuffer = new short[0];
        this.doneLatch = new CountDownLatch(1);
        this.pendingChunks = new ArrayBlockingQueue(32);
        this.freeChunks = new ArrayBlockingQueue(32);
        // encodedOk starts true, so finish reports SUCCESS unless the encoding task clears it.
        this.encodedOk = true;
        this.encodeError = null;
        this.accepting = true;
        // opened is set only after every field finish relies on has been created.
        this.opened = true;
        CallbackConstants.INSTANCE.execute(new d_2(this, 2));
    }

    public final void recycle(PcmChunk chunk) {
        if (chunk != null && chunk.fullBuffer && chunk.samples != null) {
            // Arrays that are not full-size are left to garbage collection; if the pool already
            // holds 32 arrays, offer drops this one.
            this.freeChunks.offer(chunk.samples);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
