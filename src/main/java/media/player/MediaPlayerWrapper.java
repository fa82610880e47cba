/*
 * Wraps one platform MediaPlayer behind PlayerHost and reissues its callbacks to optional listener
 * fields. The constructor builds the player, installs a subtitle controller by reflection on
 * pre-Android 9 devices, and sets the music stream. Only then does it create a
 * PlayerListenerAdapter and register it for all seven callback kinds. Because the adapter reads
 * the listener fields at callback time, callers may assign or clear them at any point.
 */
package media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import config.ConfigCache;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class MediaPlayerWrapper implements PlayerHost {

    /**
     * Created once in the constructor and never replaced, so the adapter registered on it stays
     * attached for the wrapper's life.
     */
    public final MediaPlayer mediaPlayer;

    public final PlayerListenerAdapter listenerAdapter;

    /**
     * Each listener may be null; PlayerListenerAdapter checks it on every callback and skips the
     * call when it is unset.
     */
    public PreparedListener preparedListener;
    public CompletionListener completionListener;
    public BufferingListener bufferingListener;
    public SeekCompleteListener seekCompleteListener;
    public VideoSizeListener videoSizeListener;
    public ErrorListener errorListener;
    public InfoListener infoListener;

    public Surface surface;

    public volatile boolean released;
    public boolean muted = false;

    public subtitle.SubtitleAnchor subtitleAnchor;

    public final Object lock = new Object();

    public MediaPlayerWrapper() {
        synchronized (lock) {
            mediaPlayer = new MediaPlayer();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Give the hidden SubtitleController a handler so older platforms do not crash on subtitle events
            try {
                Class mediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
                Class subtitleController = Class.forName("android.media.SubtitleController");
                Class subtitleControllerAnchor = Class.forName("android.media.SubtitleController$Anchor");
                Class subtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");
                Constructor subtitleControllerConstructor = subtitleController.getConstructor(Context.class, mediaTimeProvider, subtitleControllerListener);
                Object subtitleInstance = subtitleControllerConstructor.newInstance(ConfigCache.context, null, null);

                Field f = subtitleController.getDeclaredField("mHandler");

                f.setAccessible(true);
                // Accessibility is restored before rethrowing so the field is not left open; the
                // outer catch then swallows the error.
                try {
                    // A no-argument Handler binds to the calling thread's Looper, so building the
                    // wrapper on a thread without one makes this throw and the workaround is
                    // silently skipped.
                    f.set(subtitleInstance, new Handler());
                } catch (Throwable e) {
                    f.setAccessible(false);
                    throw e;
                }
                f.setAccessible(false);

                mediaPlayer.getClass().getMethod("setSubtitleAnchor", subtitleController, subtitleControllerAnchor).invoke(mediaPlayer, subtitleInstance, null);

            } catch (Throwable ignored) {
            }
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Throwable e) {

        }
        // The adapter needs this wrapper, so it is created last and only then registered on the
        // player.
        listenerAdapter = new PlayerListenerAdapter(this);
        attachListeners();
    }

    public void setDataSource(String dataSource) throws IOException {
        Uri uri = Uri.parse(dataSource);
        String scheme = uri.getScheme();

        if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("file")) {
            mediaPlayer.setDataSource(uri.getPath());
        } else {
            mediaPlayer.setDataSource(dataSource);
        }
    }

    /**
     * Clears listeners only; the adapter stays registered and finds nulls, so callbacks stop
     * reaching the old listeners.
     */
    public void resetListeners() {
        preparedListener = null;
        completionListener = null;
        bufferingListener = null;
        seekCompleteListener = null;
        videoSizeListener = null;
        errorListener = null;
        infoListener = null;
    }

    /**
     * Releases and clears the surface, so a second call does nothing; if release throws, the
     * reference is kept and the error ignored.
     */
    public void releaseSurface() {
        try {
            if (surface != null) {
                surface.release();
                surface = null;
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * On API 26 and up, modes 0 to 3 pick previous sync, next sync, closest sync and closest
     * frame; any other mode, or an older API, uses the default seek. Position is in milliseconds
     * and is narrowed to int, so it must fit that range.
     */
    public void seekTo(long position, int p) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            switch (p) {
                case 0:
                    mediaPlayer.seekTo((int) position, MediaPlayer.SEEK_PREVIOUS_SYNC);
                    break;
                case 1:
                    mediaPlayer.seekTo((int) position, MediaPlayer.SEEK_NEXT_SYNC);
                    break;
                case 2:
                    mediaPlayer.seekTo((int) position, MediaPlayer.SEEK_CLOSEST_SYNC);
                    break;
                case 3:
                    mediaPlayer.seekTo((int) position, MediaPlayer.SEEK_CLOSEST);
                    break;
                default:
                    mediaPlayer.seekTo((int) position);
                    break;
            }
        } else {
            mediaPlayer.seekTo((int) position);
        }
    }

    public void attachListeners() {
        mediaPlayer.setOnPreparedListener(listenerAdapter);
        mediaPlayer.setOnBufferingUpdateListener(listenerAdapter);
        mediaPlayer.setOnCompletionListener(listenerAdapter);
        mediaPlayer.setOnSeekCompleteListener(listenerAdapter);
        mediaPlayer.setOnVideoSizeChangedListener(listenerAdapter);
        mediaPlayer.setOnErrorListener(listenerAdapter);
        mediaPlayer.setOnInfoListener(listenerAdapter);
    }

    /**
     * Releases the surface when the wrapper is garbage collected, after the superclass finalizer
     * runs.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        releaseSurface();
    }

}
