/*
 * Runs one decode session of an AudioDecoder on its own thread. It reports the format to the
 * listener, then loops feeding extractor samples into the codec and handing each decoded output
 * buffer to the listener until the codec signals end of stream. The listener's return value can
 * move the read position forward, because a later seek time makes the extractor jump ahead.
 * Afterwards it releases the codec and extractor, nulls them on the decoder and reports
 * completion, so the decoder must be prepared again before another run.
 */
package audiodecode;

import android.media.MediaCodec;
import android.media.MediaExtractor;

import java.nio.ByteBuffer;

public final class DecodeThread extends Thread {
    public final AudioDecoder decoder;

    public DecodeThread(AudioDecoder audioDecoder) {
        this.decoder = audioDecoder;
    }
    @Override
    public final void run() {
        AudioDecoder audioDecoder = this.decoder;
        int sampleRate = audioDecoder.sampleRate;
        int channelCount = audioDecoder.channelCount;
        long durationUs = audioDecoder.durationUs;
        ((DecodeListener) audioDecoder.listener).onFormatReady(sampleRate, channelCount, durationUs);
        long timeoutUs = audioDecoder.timeoutUs;
        // Reset at the start of each session; a later call to stop sets it again to end this
        // session.
        audioDecoder.stopRequested = false;
        try {
            audioDecoder.codec.start();
            // -1 means no seek is pending; the value is replaced by whatever each onBufferDecoded
            // call returns.
            long seekTimeUs = -1L;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                long sampleTime = audioDecoder.extractor.getSampleTime();
                // Only forward seeks happen: if the listener returned 5000000 while the next
                // sample is at 3000000, the extractor jumps to the next sync sample at or after
                // 5000000; a target behind the current position is ignored.
                if (seekTimeUs != -1L && sampleTime < seekTimeUs) {
                    audioDecoder.extractor.seekTo(seekTimeUs, MediaExtractor.SEEK_TO_NEXT_SYNC);
                    sampleTime = audioDecoder.extractor.getSampleTime();
                }
                int inputIndex = audioDecoder.codec.dequeueInputBuffer(timeoutUs);
                if (inputIndex >= 0) {
                    ByteBuffer buffer = audioDecoder.codec.getInputBuffer(inputIndex);
                    // With no buffer for this index, the loop starts over without reading a sample
                    // or draining output.
                    if (buffer == null) {
                        continue;
                    }
                    int sampleSize = audioDecoder.extractor.readSampleData(buffer, 0);
                    // A negative size means the extractor has no more samples; in that case, or
                    // after stop, an empty buffer flagged end of stream is queued so the codec
                    // drains and then flags end of stream on output.
                    if (sampleSize < 0 || audioDecoder.stopRequested) {
                        audioDecoder.codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        audioDecoder.codec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, 0);
                        audioDecoder.extractor.advance();
                    }
                }

                int outputIndex = audioDecoder.codec.dequeueOutputBuffer(info, timeoutUs);
                switch (outputIndex) {
                    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                        break;
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        audioDecoder.codec.getOutputFormat();
                        break;
                    case MediaCodec.INFO_TRY_AGAIN_LATER:
                        break;
                    default:
                        ByteBuffer outputBuffer = audioDecoder.codec.getOutputBuffer(outputIndex);
                        if (outputBuffer != null) {
                            byte[] bytes = new byte[info.size];
                            outputBuffer.get(bytes);
                            outputBuffer.clear();
                            // The timestamp passed is that of the last input sample read, not the
                            // output buffer's presentation time.
                            seekTimeUs = ((DecodeListener) audioDecoder.listener).onBufferDecoded(info.size, sampleTime, bytes);
                            audioDecoder.codec.releaseOutputBuffer(outputIndex, false);
                        }
                }

                // 判断是否已到结束位置
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
            // Only reached on a normal end of stream; a CodecException skips stop, but the release
            // steps below still run.
            audioDecoder.codec.stop();
        } catch (MediaCodec.CodecException e){
            e.printStackTrace();
        }
        audioDecoder.codec.release();
        audioDecoder.codec = null;
        audioDecoder.extractor.release();
        audioDecoder.extractor = null;
        audioDecoder.stopRequested = true;
        ((DecodeListener) audioDecoder.listener).onDecodeFinished();
    }
}
