/*
 * Receives a playback position and the duration then known, in milliseconds.
 */
package player;

public interface ProgressListener
{
    void onProgress( long currentPosition,
                     long duration );
}
