/*
 * Receives progress as a whole percentage; ProgressReporter sends values from 0 to 99 on the main
 * thread.
 */
package audio.editor;

public interface ProgressListener {
    void onProgress(int percentage);
}
