/*
 * Adapts an android MediaPlayer to the z_2 controller interface. c0 sets loading and posts a
 * TaskRunnable with the source to the main thread. PreparedListener then clears loading, sets
 * ready, caches the duration and starts playback, while ErrorListener clears loading on error.
 * Playback methods act only when isReady is true, and pause, resume and seek-to-play also notify
 * the CommonVideoView held as playbackCallback. Speed, pitch and U do nothing.
 */
package video.player;

import android.media.MediaPlayer;

import androidx.work.z_2;

import app.dispatch.TaskRunnable;

import app.net.MainThread;

import com.solvavan.superrecorder.view.videoview.CommonVideoView;

public final class MediaPlayerController extends z_2 {

    public final MediaPlayer mediaPlayer;
    public PlaybackCallback playbackCallback;
    public long durationMs;

    /**
     * While true, c0 ignores new sources and isReady is false; ready is set by PreparedListener
     * and cleared only by I.
     */
    public boolean loading;
    public boolean ready;
    public boolean released = false;

    public MediaPlayerController() {
        MediaPlayer player = new MediaPlayer();
        this.mediaPlayer = player;
        // Registered once here, so it fires for every later prepare of this player.
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    @Override
    public boolean C() {
        if (!isReady()) return false;
        return mediaPlayer.isPlaying();
    }

    @Override
    public void I() {
        // A second call returns at once, so release runs only once.
        if (released) return;
        released = true;
        // X(null) and Y(null) install new listeners that wrap a null view; they do not remove the
        // listeners.
        X(null);
        Y(null);
        playbackCallback = null;
        mediaPlayer.release();
        ready = false;
        loading = false;
    }

    @Override
    public void M() {
        if (isReady()) mediaPlayer.pause();
        if (playbackCallback == null) return;
        ((CommonVideoView) playbackCallback).onPause();
    }

    @Override
    public void N() {
        if (isReady()) {
            mediaPlayer.start();
            if (playbackCallback == null) return;
            ((CommonVideoView) playbackCallback).onPrepared(true);
        }
    }

    @Override
    public void U() {

    }

    @Override
    public void W(long time) {
        // MediaPlayer.seekTo takes int milliseconds, so the long is narrowed.
        if (isReady()) mediaPlayer.seekTo((int) time);
    }

    @Override
    public void X(CommonVideoView listener) {
        mediaPlayer.setOnCompletionListener(new CompletionListener(listener, 0));
    }

    @Override
    public void Y(CommonVideoView listener) {
        mediaPlayer.setOnErrorListener(new ErrorListener(this, listener));
    }

    @Override
    public void Z(CommonVideoView listener) {
        playbackCallback = listener;
    }

    @Override
    public void a0(float speed) {

    }

    @Override
    public void b0(float speed, float pitch) {

    }

    @Override
    public void c0(String source) {
        // A call made while a source is still loading is dropped, not queued, and loading stays
        // true until PreparedListener or ErrorListener clears it.
        if (released || loading) return;
        loading = true;
        MainThread.getHandler().post(new TaskRunnable(17, this, source));
    }

    @Override
    public void d0(float volume) {
        if (isReady()) mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void g0() {
        h0(0L);
    }

    @Override
    public void h0(long position) {
        if (isReady()) {
            MediaPlayer player = mediaPlayer;
            player.seekTo((int) position);
            player.start();
            if (playbackCallback == null) return;
            ((CommonVideoView) playbackCallback).onPrepared(true);
        }
    }

    @Override
    public void i0() {
        if (isReady()) mediaPlayer.pause();
        if (playbackCallback == null) return;
        ((CommonVideoView) playbackCallback).onPause();
    }

    public boolean isReady() {
        return ready && !loading;
    }

    @Override
    public long s() {
        if (!isReady()) return 0L;
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long t() {
        long duration = durationMs;
        // A cached value of 0 means the duration is not known yet, so MediaPlayer is asked and the
        // answer is cached; unlike s, there is no isReady check.
        if (duration == 0L) {
            duration = mediaPlayer.getDuration();
            durationMs = duration;
        }
        return duration;
    }
}
