/*
 * Callback that reports progress as an int index through one method.
 */
package app.audio4;

public interface ProgressListener {
    void onProgress(int index);
}
