package app.core2;

/**
 * Told the playback position; the STT tabs register with SttHolder.instance.listeners.
 */
public interface PlayProgressListener {
    void onProgress(long current, long total);
}
