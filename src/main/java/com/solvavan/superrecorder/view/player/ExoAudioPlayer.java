/*
 * Wraps an ExoPlayer for file or stream playback and listens to that player's events itself. The
 * constructor sets up buffering, a custom renderers factory that receives this wrapper, and the
 * main looper, then registers the wrapper as the listener. setDataSource turns a path or URI
 * string into a ProgressiveMediaSource through createMediaSource2 and the shared
 * dataSourceFactory, and stores it in mediaSource. Of the listener callbacks, only
 * onPlaybackStateChanged acts: it translates READY and ENDED into PlaybackCallback calls, and the
 * rest defer to the interface defaults.
 */
package com.solvavan.superrecorder.view.player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.annotation.OptIn;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import audio.effect.NoiseSuppressor2;

import java.io.File;
import java.util.List;

import playback.AudioRenderersFactory;
import playback.PlaybackCallback;

@OptIn(markerClass = UnstableApi.class)
public class ExoAudioPlayer implements Player.Listener {
    public final NoiseSuppressor2 noiseSuppressor = new NoiseSuppressor2();
    /**
     * One player for the wrapper's lifetime, bound to the main looper.
     */
    public final ExoPlayer player;

    public AudioSink audioSink;
    public final DefaultDataSource.Factory dataSourceFactory;
    /**
     * Holds the source built by the latest setDataSource call; each call replaces it.
     */
    public ProgressiveMediaSource mediaSource;
    /**
     * Receives prepared, start and completion events; while it is null, those events are dropped.
     */
    public PlaybackCallback playbackCallback;

    public ExoAudioPlayer(Context context) {
        // With setPrioritizeTimeOverSizeThresholds(false), the load control stops buffering once
        // its byte target is reached even if the time target is not. Building on the main looper
        // means player calls must come from the main thread, and listener callbacks arrive there.
        player = new ExoPlayer.Builder(context)
                .setLoadControl(new DefaultLoadControl.Builder().setPrioritizeTimeOverSizeThresholds(false).build())
                .setRenderersFactory(new AudioRenderersFactory(this, context))
                .setTrackSelector(new DefaultTrackSelector(context))
                .setLooper(Looper.getMainLooper()).build();
        player.addListener(this);
        // DefaultDataSource picks file, asset, content or network loading from the URI scheme and
        // uses the HTTP factory for http and https; HTTP requests send the MPEG audio MIME-type
        // constant as their User-Agent.
        dataSourceFactory = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setUserAgent(MimeTypes.AUDIO_MPEG));
    }

    /**
     * Builds a progressive source for a single URI; the source is returned and is not set on the
     * player here.
     */
    public final ProgressiveMediaSource createMediaSource2(Uri uri) {
        FileDataSource.Factory factory = new FileDataSource.Factory();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setAdtsExtractorFlags(1);
        new ProgressiveMediaSource.Factory(factory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));

        // The returned source reads through dataSourceFactory, so one method serves local files,
        // content URIs and HTTP streams.
        extractorsFactory = new DefaultExtractorsFactory().setAdtsExtractorFlags(1);
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(
                new MediaItem.Builder().setUri(uri).build()
        );
    }

    public final void setDataSource(String filePath) {
        if (filePath != null && new File(filePath).exists()) {
            try {
                mediaSource = createMediaSource2(Uri.fromFile(new File(filePath)));
            } catch (Exception e) {
                // fall back to treating the path as a URI
                mediaSource = createMediaSource2(Uri.parse(filePath));
            }
        } else {
            mediaSource = createMediaSource2(Uri.parse(filePath));
        }
    }

    /**
     * This override, like every other one except onPlaybackStateChanged, only calls the
     * Player.Listener default, which is empty, so those events have no effect here.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public final void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    /**
     * ExoPlayer calls onEvents after the individual callbacks of the same batch; the default
     * ignores it.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    /**
     * Play and pause changes after the first READY are not forwarded; onStart is raised only from
     * onPlaybackStateChanged.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    /**
     * READY triggers onPrepared, and then onStart only if playWhenReady is already set; ENDED
     * triggers onCompletion, and BUFFERING and IDLE are ignored. The player re-enters READY after
     * each rebuffer or seek, so onPrepared and onStart can fire more than once for one source.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            if (playbackCallback != null) playbackCallback.onPrepared();
            if (player.getPlayWhenReady()) {
                if (playbackCallback != null) playbackCallback.onStart();
            }
        } else if (playbackState == Player.STATE_ENDED) {
            if (playbackCallback != null) playbackCallback.onCompletion();
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    /**
     * No PlaybackCallback method hears about errors; after an error the player moves to IDLE,
     * which onPlaybackStateChanged ignores.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    /**
     * This is the deprecated combined callback; ExoPlayer still delivers it alongside
     * onPlaybackStateChanged, and the default body ignores it.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * The source's duration becomes known through timeline updates like this one, but here it only
     * reaches the empty default.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    /**
     * Volume set on the player through setVolume is reported here; nothing is forwarded to the
     * callback.
     */
    @Override
    public final void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }
}
