package app.recorder.stt;

/**
 * Listener of an AmrConverter run: onStarted when decoding begins, then onConvertFinished with the
 * output path, whether it succeeded and whether it was cancelled.
 */
public interface StreamCallback {
    default void onStarted() {
    }

    default void onConvertFinished(String path, boolean success, boolean cancelled) {
    }
}
