/*
 * Recognition callback in which only onResult and onError must be implemented; the start and
 * progress hooks default to doing nothing.
 */
package app.core2;

import java.util.List;

public interface SttCallback {
    default void onStart(int actualFormat) {
    }

    default void onProgress(int progress) {
    }

    void onResult(int edsByteCount, List transcripts, boolean model);

    void onError(int errorCode);
}
