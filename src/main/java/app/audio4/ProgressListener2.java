/*
 * Callback that receives a progress value as one int.
 */
package app.audio4;

public interface ProgressListener2 {
    void onProgress(int progress);
}
