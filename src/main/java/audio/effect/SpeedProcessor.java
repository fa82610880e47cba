/*
 * Changes playback rate over chosen time ranges of 16-bit PCM by splitting each input buffer into
 * runs of frames that share one factor from the current SpeedSegments. Runs at 1.0 are copied
 * straight into pendingOutput. Other runs go through a SonicAudioProcessor, whose output is
 * drained into the same array, and each queueInput call ends by publishing pendingOutput as the
 * output buffer. Input position in microseconds comes from framesProcessed within one flush period
 * plus accumulatedUs, which onFlush extends and only onReset clears, so segment times stay on the
 * input timeline across flushes. speedSegments is volatile and may be swapped between calls; a new
 * object restarts the segment search.
 */
package audio.effect;

import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.audio.SonicAudioProcessor;

public final class SpeedProcessor extends BaseAudioProcessor {
    public int bytesPerFrame;
    /**
     * True while the wrapped processor holds a stream that must be ended and drained before the
     * factor changes or the input ends.
     */
    public boolean tempoActive;
    public SpeedSegments lastSegments;
    public int sampleRate;
    /**
     * Compared by exact equality, which works because getSpeedAt returns either a segment value or
     * exactly 1.0f.
     */
    public float speed = 1.0f;
    public long framesProcessed = 0;
    public long accumulatedUs = 0;
    /**
     * Only moves forward, until a flush, a reset or a new segments object sets it back to zero.
     */
    public int segmentIndex = 0;
    public final SonicAudioProcessor tempoProcessor = new SonicAudioProcessor();
    public byte[] pendingOutput = new byte[0];
    public int outputLength = 0;
    public volatile SpeedSegments speedSegments;
    public volatile long pendingTimeUs;

    @Override
    public AudioFormat onConfigure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        if (audioFormat.encoding == 2) {
            this.sampleRate = audioFormat.sampleRate;
            this.bytesPerFrame = audioFormat.bytesPerFrame;
            SonicAudioProcessor tempo = this.tempoProcessor;
            tempo.configure(audioFormat);
            tempo.setSpeed(1.0f);
            return audioFormat;
        }
        throw new UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public void onFlush() {
        int rate = this.sampleRate;
        if (rate > 0) {
            // Elapsed frames are folded into time before the count is zeroed; for example, 96000
            // frames at 48000 Hz add 2,000,000 µs.
            this.accumulatedUs += (this.framesProcessed * 1000000) / rate;
        }
        this.framesProcessed = 0L;
        this.speed = 1.0f;
        this.tempoActive = false;
        this.segmentIndex = 0;
        this.outputLength = 0;
        this.tempoProcessor.flush();
    }

    /** Drains the wrapped processor once the input has ended. */
    @Override
    public void onQueueEndOfStream() {
        if (this.tempoActive) {
            // Output from earlier calls was already published by queueInput, so only the drained
            // tail is collected here.
            this.outputLength = 0;
            this.tempoProcessor.queueEndOfStream();
            while (true) {
                ByteBuffer output = this.tempoProcessor.getOutput();
                if (!output.hasRemaining()) {
                    break;
                } else {
                    appendOutput(output.remaining(), output);
                }
            }
            this.tempoActive = false;
            if (this.outputLength > 0) {
                ByteBuffer outputBuffer = replaceOutputBuffer(this.outputLength);
                outputBuffer.put(this.pendingOutput, 0, this.outputLength);
                outputBuffer.flip();
            }
        }
    }

    @Override
    public void onReset() {
        this.tempoProcessor.reset();
        this.speedSegments = null;
        this.accumulatedUs = 0L;
        this.framesProcessed = 0L;
        this.speed = 1.0f;
        this.tempoActive = false;
        this.segmentIndex = 0;
        this.lastSegments = null;
        this.pendingOutput = new byte[0];
        this.outputLength = 0;
    }

    public final void appendOutput(int count, ByteBuffer source) {
        if (count <= 0) {
            return;
        }
        if (this.outputLength + count > this.pendingOutput.length) {
            byte[] current = this.pendingOutput;
            // The array grows to double its size or to exactly what is needed, whichever is
            // larger; with 4096 bytes held, appending 100 gives 8192.
            this.pendingOutput = Arrays.copyOf(current, Math.max(current.length * 2, this.outputLength + count));
        }
        source.get(this.pendingOutput, this.outputLength, count);
        this.outputLength += count;
    }

    /** Returns the factor for the given frame, advancing past segments that have already ended. */
    public final float getSpeedAt(long frameIndex, SpeedSegments segments) {
        // For example, frame 24000 at 48000 Hz after 2,000,000 µs of earlier flushes gives
        // 2,500,000 µs; sampleRate must be set by onConfigure.
        long timeUs = this.accumulatedUs + ((frameIndex * 1000000) / this.sampleRate);
        // Because the index never moves back, segments must be ordered by time and queried with
        // rising frames; end times are exclusive.
        while (this.segmentIndex < segments.speeds.length && timeUs >= segments.endTimesUs[this.segmentIndex]) {
            this.segmentIndex++;
        }
        // Gaps between segments, times past the last segment and factors within 1e-4 of 1 all
        // return exactly 1.0f.
        return (this.segmentIndex < segments.speeds.length && timeUs >= segments.startTimesUs[this.segmentIndex] && !(Math.abs(segments.speeds[this.segmentIndex] - 1.0f) < 1.0E-4f)) ? segments.speeds[this.segmentIndex] : 1.0f;
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            return;
        }
        // Read once so that a concurrent replacement can't change segments partway through this
        // buffer.
        SpeedSegments segments = this.speedSegments;
        if (segments != this.lastSegments) {
            this.lastSegments = segments;
            this.segmentIndex = 0;
        }
        int remaining = byteBuffer.remaining();
        if (segments != null && segments.speeds != null && segments.speeds.length != 0) {
            int frameBytes = this.bytesPerFrame;
            if (frameBytes > 0) {
                int frameCount = remaining / frameBytes;
                // Input shorter than one frame passes through unchanged, and framesProcessed does
                // not advance.
                if (frameCount == 0) {
                    replaceOutputBuffer(remaining).put(byteBuffer).flip();
                    return;
                }
                // Reads go through duplicates, so the caller's buffer moves only once at the end,
                // past the whole frames used; any trailing partial-frame bytes stay in it.
                ByteBuffer source = byteBuffer.duplicate().order(ByteOrder.nativeOrder());
                int startPosition = source.position();
                this.outputLength = 0;
                int runEnd;
                // Handle runs of consecutive frames that share the same factor
                for (int runStart = 0; runStart < frameCount; runStart = runEnd) {
                    // For example, 1000 frames whose factor changes from 1.0 to 2.0 at frame 300
                    // form the runs [0, 300) and [300, 1000).
                    float runSpeed = getSpeedAt(this.framesProcessed + runStart, segments);
                    runEnd = runStart + 1;
                    while (runEnd < frameCount && getSpeedAt(this.framesProcessed + runEnd, segments) == runSpeed) {
                        runEnd++;
                    }
                    int runOffset = startPosition + (this.bytesPerFrame * runStart);
                    int runLength = (runEnd - runStart) * this.bytesPerFrame;
                    if (runSpeed != this.speed) {
                        // The old stream is ended and drained first, so audio already queued at
                        // the previous factor reaches the output.
                        if (this.tempoActive) {
                            this.tempoProcessor.queueEndOfStream();
                            while (true) {
                                ByteBuffer output = this.tempoProcessor.getOutput();
                                if (!output.hasRemaining()) {
                                    break;
                                }
                                appendOutput(output.remaining(), output);
                            }
                        }
                        this.speed = runSpeed;
                        if (runSpeed != 1.0f) {
                            SonicAudioProcessor tempo = this.tempoProcessor;
                            // The factor goes to setPitch, while the speed set in onConfigure
                            // stays at 1.0; the flush restarts the wrapped processor after the end
                            // of stream above.
                            tempo.setPitch(runSpeed);
                            tempo.flush();
                            this.tempoActive = true;
                        } else {
                            this.tempoActive = false;
                        }
                    }
                    ByteBuffer run = source.duplicate().order(ByteOrder.nativeOrder());
                    run.position(runOffset);
                    run.limit(runOffset + runLength);
                    if (this.speed == 1.0f) {
                        appendOutput(runLength, run);
                    } else {
                        this.tempoProcessor.queueInput(run);
                        if (this.tempoActive) {
                            while (true) {
                                ByteBuffer output = this.tempoProcessor.getOutput();
                                if (!output.hasRemaining()) {
                                    break;
                                }
                                appendOutput(output.remaining(), output);
                            }
                        }
                    }
                }
                byteBuffer.position(startPosition + (this.bytesPerFrame * frameCount));
                this.framesProcessed += frameCount;
                // Everything this call collected becomes the output, which is empty if the wrapped
                // processor has produced nothing yet.
                ByteBuffer outputBuffer = replaceOutputBuffer(this.outputLength);
                if (this.outputLength > 0) {
                    outputBuffer.put(this.pendingOutput, 0, this.outputLength);
                }
                outputBuffer.flip();
                return;
            }
        }
        // With no segments or no frame size, everything passes through, and frames are still
        // counted so later segment times stay aligned.
        replaceOutputBuffer(remaining).put(byteBuffer).flip();
        if (this.bytesPerFrame > 0) {
            this.framesProcessed += remaining / this.bytesPerFrame;
        }
    }
}
