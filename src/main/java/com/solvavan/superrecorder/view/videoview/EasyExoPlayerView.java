/*
 * The constructor builds the ExoPlayer, binds it to the surface and registers this view as its
 * listener. Calls go in this order: setVideoSource (prepare it there or later), then
 * setPlayWhenReady. Each event checks its own listener field for null, and one view may fill all
 * three fields. started and playing are this view's own flags: setPlayWhenReady sets both, while
 * the end of playback or an error clears only playing.
 */
package com.solvavan.superrecorder.view.videoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;

/**
 * Shows a video played by an ExoPlayer on a surface. EasyPlayerController drives it; the video
 * view (CommonVideoView) set as listener hears of ready, end and errors.
 */
public class EasyExoPlayerView extends FrameLayout implements Player.Listener {
    public final SurfaceView surfaceView;
    /**
     * getCurrentPosition and getDuration return 0 when this is null; the other methods call it
     * directly.
     */
    public ExoPlayer exoPlayer;
    /** Set when playback is asked for; the controller clears both on pause. */
    public boolean started;
    public boolean playing;
    public CommonVideoView completionListener;
    public CommonVideoView errorListener;
    public CommonVideoView stateListener;

    public EasyExoPlayerView(Context context) {
        this(context, null);
    }

    public EasyExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        exoPlayer = new ExoPlayer.Builder(context).build();
        // The surface is bound before any media is set, so the video has somewhere to render.
        exoPlayer.setVideoSurfaceView(surfaceView);
        exoPlayer.addListener(this);
    }

    public void setOnCompletionListener(CommonVideoView listener) {
        completionListener = listener;
    }

    public void setOnPlayerErrorListener(CommonVideoView listener) {
        errorListener = listener;
    }

    public void setOnPlayerStateChangeListener(CommonVideoView listener) {
        stateListener = listener;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
        // Both flags record what was asked for, not what the player is doing yet.
        started = playWhenReady;
        playing = playWhenReady;
    }

    /** Loads the file (or URI) at path; prepare starts buffering at once. */
    public void setVideoSource(String path, boolean prepare) {
        // A path starting with "/" becomes a file URI; anything else is parsed as a URI. A null
        // path throws a NullPointerException.
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        exoPlayer.setMediaItem(MediaItem.fromUri(uri));
        if (prepare) {
            // Without prepare the player stays idle and loads nothing until prepare is called.
            exoPlayer.prepare();
        }
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    public void setSpeedAndPitch(float speed, float pitch) {
        // 1f for both is normal playback.
        exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, pitch));
    }

    public long getCurrentPosition() {
        return exoPlayer == null ? 0L : exoPlayer.getCurrentPosition();
    }

    public long getDuration() {
        if (exoPlayer == null) {
            return 0L;
        }
        long duration = exoPlayer.getDuration();
        // ExoPlayer gives a negative value (C.TIME_UNSET) while the duration is unknown; that
        // becomes 0.
        return duration < 0 ? 0L : duration;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY && stateListener != null) {
            // The player can go back to ready after buffering, so onPrepared can fire more than
            // once. It passes along whether playback will start.
            stateListener.onPrepared(exoPlayer.getPlayWhenReady());
        } else if (state == Player.STATE_ENDED) {
            // started stays true after the end; only playing is cleared.
            playing = false;
            if (completionListener != null) {
                completionListener.onPlaybackCompleted();
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        playing = false;
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }
}
