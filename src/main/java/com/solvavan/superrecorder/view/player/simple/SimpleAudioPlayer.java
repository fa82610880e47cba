/*
 * Puts a play button over a PlaybackController, registering itself for progress and playback
 * events and passing progress on to an optional external listener. The button image changes as
 * playback starts, pauses or completes. startPlayback prepares a source and takes audio focus.
 * onPrepared then caches the duration, makes the button clickable and attaches a LoudnessEnhancer
 * to the player's audio session. The enhancer is released on pause and rebuilt on start or resume,
 * always with the stored targetGain, so that value outlives each enhancer. Speed, pitch, range and
 * loop setters pass through to the controller and its wrapped ExoPlayer.
 */
package com.solvavan.superrecorder.view.player.simple;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.exoplayer.ExoPlayer;

import audio.effect.SpeedSegments;

import listeners.AudioFocusListener;
import listeners.LoudnessStatusListener;

import androidx.media3.common.PlaybackParameters;

import player.PlaybackController;
import player.PlaybackListener;
import player.PlayerWrapper;
import player.ProgressListener;

public class SimpleAudioPlayer extends FrameLayout implements ProgressListener, PlaybackListener, View.OnClickListener {
    public ImageView playButton;
    /**
     * Duration captured at prepare time; 0 means not yet known, and startPlayback resets it to 0.
     */
    public int cachedDuration;
    public LoudnessEnhancer loudnessEnhancer;
    /**
     * Gain for LoudnessEnhancer, in millibels as that API takes it; kept here so a rebuilt
     * enhancer gets the same value.
     */
    public int targetGain;
    public ProgressListener progressListener;
    public AudioFocusRequest focusRequest;
    public AudioFocusListener focusListener;
    public final Context context;
    public final AudioManager audioManager;
    public final PlaybackController player;

    public SimpleAudioPlayer(Context context) {
        this(context, null);
    }

    public SimpleAudioPlayer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SimpleAudioPlayer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.player = new PlaybackController();
        this.player.addProgressListener(this);
        this.player.addPlaybackListener(this);
    }

    /**
     * Builds the enhancer once; on any failure the field stays null, so the next call tries again
     * instead of every later gain change failing.
     */
    public final void ensureLoudnessEnhancer() {
        if (this.loudnessEnhancer != null) {
            return;
        }
        try {
            this.loudnessEnhancer = new LoudnessEnhancer(getAudioSessionId());
            this.loudnessEnhancer.setEnabled(true);
            this.loudnessEnhancer.setTargetGain(this.targetGain);
            this.loudnessEnhancer.setEnableStatusListener(new LoudnessStatusListener(this));
        } catch (Exception unused) {
            this.loudnessEnhancer = null;
        }
    }

    public PlaybackController getAudioPlayer() {
        return this.player;
    }

    public int getAudioSessionId() {
        ExoPlayer exoPlayer = this.player.player.exoPlayer;
        return exoPlayer.getAudioSessionId();
    }

    public int getCurrentPosition() {
        return (int) this.player.getCurrentPosition();
    }

    public long getDuration() {
        int i = this.cachedDuration;
        // The cached value wins once it is above 0; before that the controller is asked on each
        // call.
        return i > 0 ? i : this.player.getDuration();
    }

    public int getProgress() {
        long duration = getDuration();
        if (duration <= 0) {
            return 0;
        }
        // Multiplies before dividing so whole percents survive: 45000 ms of 180000 ms gives
        // 4500000 / 180000 = 25.
        return (int) ((this.player.getCurrentPosition() * 100) / duration);
    }

    @Override
    public final void onProgress(long j, long j2) {
        ProgressListener progressListener = this.progressListener;
        if (progressListener != null) {
            progressListener.onProgress(j, j2);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only clicks on the play button's id toggle playback; the image set afterwards marks the
        // new state.
        if (view.getId() != 2131362023) {
            return;
        }
        if (this.player.isPlaying()) {
            this.player.pause();
            this.playButton.setImageResource(2131231251);
            return;
        }
        this.player.start();
        this.playButton.setImageResource(2131231174);
    }

    @Override
    public final void onComplete() {
        // With seekable set, as setLoop does, the button keeps its playing image at completion.
        if (this.player.isSeekable()) {
            return;
        }
        this.playButton.setImageResource(2131231251);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Inflated without a parent and added here; it stays unclickable until onPrepared, so a
        // tap cannot start an unprepared player.
        this.playButton = (ImageView) LayoutInflater.from(this.context).inflate(2131558812, null);
        this.playButton.setClickable(false);
        this.playButton.setOnClickListener(this);
        addView(this.playButton);
    }

    @Override
    public final void onPause() {
        this.playButton.setImageResource(2131231251);
        // The enhancer is dropped on pause even if release throws, and start or resume builds a
        // new one.
        LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
        if (loudnessEnhancer != null) {
            try {
                loudnessEnhancer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.loudnessEnhancer = null;
        }
    }

    @Override
    public final void onResume() {
        this.playButton.setImageResource(2131231174);
        ensureLoudnessEnhancer();
    }

    @Override
    public final void onStart() {
        this.playButton.setImageResource(2131231174);
        ensureLoudnessEnhancer();
    }

    @Override
    public final void onPrepared() {
        this.cachedDuration = (int) this.player.getDuration();
        this.playButton.setClickable(true);
        // A new source begins with no extra gain.
        this.targetGain = 0;
        ensureLoudnessEnhancer();
    }

    public final void releaseAudioFocus() {
        // API 26 and above give focus back through the stored request, older releases through the
        // listener; whichever was used is cleared so a second call does nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest audioFocusRequest = this.focusRequest;
            if (audioFocusRequest != null) {
                this.audioManager.abandonAudioFocusRequest(audioFocusRequest);
                this.focusRequest = null;
                return;
            }
            return;
        }
        AudioFocusListener audioFocusListener = this.focusListener;
        if (audioFocusListener != null) {
            this.audioManager.abandonAudioFocus(audioFocusListener);
            this.focusListener = null;
        }
    }

    public void setLoop(boolean z) {
        this.player.seekable = z;
    }

    public void setOnProgressChangedListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setPlayRang(int i, int i2) {
        PlaybackController playbackController = this.player;
        playbackController.endPosition = i;
        playbackController.maxPosition = i2;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        PlayerWrapper playerWrapper = this.player.player;
        if (playerWrapper != null) {
            playerWrapper.exoPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    public void setSaveRange(boolean z) {
        this.player.loopMode = z;
    }

    public void setSpeakerPitchTimeline(SpeedSegments speedSegments) {
        PlaybackController playbackController = this.player;
        if (playbackController.player != null) {
            PlayerWrapper playerWrapper = playbackController.player;
            boolean enabled;
            // The pitch timeline is on only for a non-null, non-empty speeds array; the segments
            // are stored either way.
            if (speedSegments != null) {
                float[] values = speedSegments.speeds;
                enabled = values != null && values.length != 0;
            } else {
                enabled = false;
            }
            playerWrapper.positionTracker.speedSegments = speedSegments;
            if (enabled != playerWrapper.pitchTimelineEnabled) {
                playerWrapper.pitchTimelineEnabled = enabled;
                // Seek slightly back so the change takes effect on the current audio
                long position = playerWrapper.exoPlayer.getCurrentPosition();
                // Position 5000 seeks to 4990; a position under 10 ms, or a negative one, seeks to
                // 0.
                playerWrapper.seekTo(Math.max(0L, (position < 0L ? 0L : position) - 10L));
            }
        }
    }

    public void setSpeed(float f) {
        this.player.setSpeed(f);
    }

    public void setSpeedAndPitch(float f, float f2) {
        PlaybackController playbackController = this.player;
        if (playbackController.player != null) {
            // Both values are floored at 0.01 because PlaybackParameters rejects a speed or pitch
            // of zero or below.
            playbackController.player.exoPlayer.setPlaybackParameters(new PlaybackParameters(Math.max(0.01F, f), Math.max(0.01F, f2)));
        }
    }

    public void setTargetGain(int i) {
        this.targetGain = i;
        ensureLoudnessEnhancer();
        if (this.loudnessEnhancer == null) {
            return;
        }
        try {
            // The new gain is applied only to an enabled enhancer; any exception drops the
            // enhancer so the next call rebuilds it.
            if (this.loudnessEnhancer.getEnabled()) {
                this.loudnessEnhancer.setTargetGain(i);
            }
        } catch (Exception unused) {
            this.loudnessEnhancer = null;
        }
    }

    public void setVolume(float f) {
        this.player.setVolume(f);
    }

    public final void startPlayback(String str, boolean z) {
        // Zeroing the cache makes getDuration ask the controller until the new source is prepared.
        this.cachedDuration = 0;
        this.player.prepare(str, z);
        // Earlier focus is given back first, so only one request or listener is held at a time.
        releaseAudioFocus();
        this.focusListener = new AudioFocusListener();
        this.focusListener.player = this;
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
            builder.setOnAudioFocusChangeListener(this.focusListener);
            this.focusRequest = builder.build();
            this.audioManager.requestAudioFocus(this.focusRequest);
            return;
        }
        // Legacy form: stream 3 is STREAM_MUSIC and 1 is AUDIOFOCUS_GAIN.
        this.audioManager.requestAudioFocus(this.focusListener, 3, 1);
    }
}
