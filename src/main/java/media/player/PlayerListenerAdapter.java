/*
 * Receives every MediaPlayer callback and forwards it to the matching listener field of the owning
 * MediaPlayerWrapper, passing the wrapper instead of the raw MediaPlayer. Each handler reads the
 * field at call time and does nothing when the wrapper or listener is absent. It swallows any
 * throwable from the listener, so errors never propagate into the platform player.
 */
package media.player;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class PlayerListenerAdapter implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Held weakly so this adapter, which the MediaPlayer keeps registered, does not keep the
     * wrapper reachable; once the wrapper is collected every callback does nothing.
     */
    public final WeakReference<MediaPlayerWrapper> playerRef;

    public PlayerListenerAdapter(MediaPlayerWrapper wrapper) {
        playerRef = new WeakReference<>(wrapper);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        try {
            MediaPlayerWrapper wrapper = playerRef.get();
            if (wrapper != null) {
                BufferingListener l = wrapper.bufferingListener;
                if (l != null) {
                    l.onBufferingUpdate(wrapper, percent);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            MediaPlayerWrapper wrapper = playerRef.get();
            if (wrapper != null) {
                CompletionListener l = wrapper.completionListener;
                if (l != null) {
                    l.onCompletion(wrapper);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        try {
            MediaPlayerWrapper wrapper = playerRef.get();
            if (wrapper != null) {
                ErrorListener l = wrapper.errorListener;
                // Returns false when no listener is set; for the platform player, a false result
                // from onError leads to the completion callback being fired.
                return l != null && l.onError(wrapper, i, i1);
            }
        } catch (Throwable ignored) {

        }
        // Reached when the wrapper is gone or the listener threw, so the error is reported as
        // unhandled.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        try {
            MediaPlayerWrapper wrapper = playerRef.get();
            if (wrapper != null) {
                InfoListener l = wrapper.infoListener;
                // Same rule as onError: the listener's result is passed back, or false when no
                // listener is set.
                return l != null && l.onInfo(wrapper, i, i1);
            }
        } catch (Throwable ignored) {

        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            MediaPlayerWrapper wrapper = playerRef.get();
            if (wrapper != null) {
                PreparedListener l = wrapper.preparedListener;
                if (l != null) {
                    l.onPrepared(wrapper);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            MediaPlayerWrapper wrapper = playerRef.get();
            if (wrapper != null) {
                SeekCompleteListener l = wrapper.seekCompleteListener;
                if (l != null) {
                    l.onSeekComplete(wrapper);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
        try {
            MediaPlayerWrapper wrapper = playerRef.get();
            if (wrapper != null) {
                VideoSizeListener l = wrapper.videoSizeListener;
                if (l != null) {
                    // The platform callback gives no sample aspect ratio, so 1 and 1 (square
                    // pixels) are passed as sarNum and sarDen.
                    l.onVideoSizeChanged(wrapper, i, i1, 1 , 1);
                }
            }
        } catch (Throwable ignored) {

        }
    }
}
