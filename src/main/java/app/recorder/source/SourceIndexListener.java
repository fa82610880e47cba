/*
 * Single-method callback through which an integer index is delivered.
 */
package app.recorder.source;

public interface SourceIndexListener {
    void onIndexChanged(int index);
}
