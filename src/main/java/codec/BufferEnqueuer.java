/*
 * Declares feeding a media codec's input: plain or secure buffers, parameter bundles, waiting for
 * queued work, and start, flush, shutdown.
 */
package codec;

import android.os.Bundle;

import decoder.SecureBufferInfo;

/** Puts input buffers into a media codec. */
public interface BufferEnqueuer {
    void queueInputBuffer2(int index, int size, int flags, long timeUs);

    void queueSecureInput(int index, SecureBufferInfo info, long timeUs, int flags);

    void setParameters2(Bundle bundle);

    void waitUntilQueued();

    void flush();

    void shutdown();

    void start();
}
