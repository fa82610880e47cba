/*
 * Drains encoded AMR-WB output from the encoder's codec into its muxer on a separate thread,
 * looping until end of stream or until the encoder marks itself failed. The muxer track is added
 * and the muxer started when the codec reports its output format. On exit, however it happens, it
 * clears running, stops and releases the muxer and codec, records success and counts down
 * doneLatch so finish can return.
 */
package audio.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

public final class AmrOutputThread extends Thread {
    public final AmrEncoder encoder;

    public AmrOutputThread(AmrEncoder encoder) {
        super();
        this.encoder = encoder;
    }

    @Override
    public final void run() {
        // Stays true unless muxer.stop throws; it alone decides success.
        boolean muxerStopped = true;

        try {
            while (!this.encoder.failed) {
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // -1 means no output within the 100 ms timeout; -2 means the output format is now
                // known.
                int outputIndex = this.encoder.codec.dequeueOutputBuffer(info, 100_000L);
                if (outputIndex == -1) {
                    try {
                        // Adds another 100 ms pause on top of the dequeue timeout.
                        Thread.sleep(100L);
                    } catch (InterruptedException ignored) {
                    }
                } else if (outputIndex == -2) {
                    MediaFormat outputFormat = this.encoder.codec.getOutputFormat();
                    encoder.trackIndex = encoder.muxer.addTrack(outputFormat);
                    this.encoder.muxer.start();
                }

                // Any other negative index is skipped as well.
                if (outputIndex < 0) {
                    continue;
                }

                // End of stream
                if ((info.flags & 4) != 0) {
                    this.encoder.codec.releaseOutputBuffer(outputIndex, false);
                    break;
                }

                // Codec config data is not written to the muxer
                if ((info.flags & 2) != 0) {
                    this.encoder.codec.releaseOutputBuffer(outputIndex, false);
                } else {
                    ByteBuffer outputBuffer = this.encoder.codec.getOutputBuffer(outputIndex);
                    if (outputBuffer != null) {
                        // Relies on the format-change branch having set trackIndex and started the
                        // muxer first.
                        this.encoder.muxer.writeSampleData(this.encoder.trackIndex, outputBuffer, info);
                    }

                    this.encoder.codec.releaseOutputBuffer(outputIndex, false);
                }
            }
        } catch (Exception e) {
            Log.e("AMREncoder", "output thread error", e);
        } finally {
            // Clearing running first ends the input and end-of-stream loops in AmrEncoder that are
            // waiting for a buffer.
            this.encoder.running = false;

            try {
                // MediaMuxer.stop throws if the muxer was never started, so a run that never
                // reported a format ends with success false.
                this.encoder.muxer.stop();
            } catch (Exception e) {
                Log.e("AMREncoder", "muxer stop failed", e);
                muxerStopped = false;
            }

            try {
                this.encoder.muxer.release();
            } catch (Exception e) {
                Log.e("AMREncoder", "muxer release failed", e);
            }

            try {
                this.encoder.codec.release();
            } catch (Exception e) {
                Log.e("AMREncoder", "codec release failed", e);
            }

            this.encoder.success = muxerStopped;
            // Counted down last, after success is written, so finish reads the final value.
            this.encoder.doneLatch.countDown();
        }
    }
}
