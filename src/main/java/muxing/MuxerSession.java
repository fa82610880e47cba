package muxing;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/**
 * The MediaMuxer of one AAC encoding with its state: samples are written only once the track is
 * added and the muxer started; a failed write sets hadError, and stop and release run once.
 */
public final class MuxerSession {
    public MediaMuxer muxer;
    public boolean released;
    public boolean started;
    public boolean trackAdded;
    public boolean failed;
    public boolean ready;
    public boolean hadError;

    public boolean writeSample(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (!started || !ready || released || info.size <= 0) {
            return false;
        }
        try {
            buffer.position(info.offset);
            buffer.limit(info.offset + info.size);
            muxer.writeSampleData(trackIndex, buffer, info);
            return true;
        } catch (Exception e) {
            hadError = true;
            return false;
        }
    }

    public void stop() {
        if (started && !released) {
            started = false;
            muxer.stop();
        }
    }

    public void release() {
        if (!released && muxer != null) {
            released = true;
            muxer.release();
        }
    }
}
