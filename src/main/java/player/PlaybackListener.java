/*
 * Playback lifecycle callbacks: completion, pause, prepared, resume and start.
 */
package player;

public interface PlaybackListener
{
    void onComplete();

    void onPause();

    void onPrepared();

    void onResume();

    void onStart();
}
