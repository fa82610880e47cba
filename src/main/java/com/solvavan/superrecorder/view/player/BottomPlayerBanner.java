/*
 * Builds its row in code, with the seek bar taking the width left between the two labels. Data
 * goes both ways. The controller's progress reports arrive through onProgress and move the thumb
 * and the position label. The play button and the seek bar's listener send commands to the
 * controller. Playback callbacks only swap the play and pause icon. Seek bar units are
 * milliseconds, and its max is the duration. setSource resets the position display before it asks
 * the controller to prepare the file.
 */
package com.solvavan.superrecorder.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.i_2;
import player.PlaybackController;
import player.ProgressListener;
import player.ProgressListener2;
import playback.PlaybackCallback;

/**
 * The player bar at the bottom of the player and transcript screens: play/pause, the position
 * with a seek bar, and the duration. It owns the PlaybackController that plays the file.
 */
public class BottomPlayerBanner extends LinearLayout implements ProgressListener {
    /**
     * Created with the banner, one per view; getPlayer hands it out.
     */
    public final PlaybackController player = new PlaybackController();
    public final ImageView playButton;
    public final TextView positionLabel;
    public final SeekBar seekBar;
    public final TextView durationLabel;
    /** True while the user drags the seek bar, so progress reports do not move the thumb. */
    public boolean isSeeking;
    public String path;

    public BottomPlayerBanner(Context context) {
        this(context, null);
    }

    public BottomPlayerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        positionLabel = new TextView(context);
        seekBar = new SeekBar(context);
        durationLabel = new TextView(context);
        addView(playButton);
        addView(positionLabel);
        // Zero width with weight 1 makes the seek bar fill the space the labels leave.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(durationLabel);
        positionLabel.setText(i_2.A(0L));
        durationLabel.setText(i_2.A(0L));
        // Shows the play icon, since nothing is playing yet.
        showPlaying(false);
        // The click reads the controller's state at that moment, so each click flips playback.
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
        seekBar.setOnSeekBarChangeListener(new ProgressListener2(positionLabel, this, player));
        // Signs up this banner for onProgress reports.
        player.addProgressListener(this);
        player.addPlaybackListener(new PlaybackCallback() {
            @Override
            public void onComplete() {
                showPlaying(false);
            }

            @Override
            public void onPause() {
                showPlaying(false);
            }

            @Override
            public void onResume() {
                showPlaying(true);
            }

            @Override
            public void onStart() {
                showPlaying(true);
            }
        });
    }

    public PlaybackController getPlayer() {
        return player;
    }

    /** As SimpleAudioPlayer.setLoop: a seekable player restarts from 0 on completion instead of pausing. */
    public void setLoop(boolean loop) {
        player.seekable = loop;
    }

    /** Shows duration (ms) and prepares path; autoPlay starts playing once it is ready. */
    public void setSource(long duration, String path, boolean autoPlay) {
        this.path = path;
        showDuration(duration);
        // Resetting the thumb and label first keeps the previous file's position from showing
        // while the new one loads.
        seekBar.setProgress(0);
        positionLabel.setText(i_2.A(0L));
        player.prepare(path, autoPlay);
    }

    @Override
    public void onProgress(long currentPosition, long duration) {
        // A reported duration that differs from the max replaces it. If setSource passed 0 and the
        // file is 95000 ms long, the first report sets max to 95000. A duration of zero or less is
        // ignored here.
        if (duration > 0 && duration != seekBar.getMax()) {
            showDuration(duration);
        }
        if (!isSeeking) {
            // The seek bar works in int, so positions fit up to Integer.MAX_VALUE ms, about 24.8
            // days.
            seekBar.setProgress((int) currentPosition);
            positionLabel.setText(i_2.A(currentPosition));
        }
    }

    private void showDuration(long duration) {
        // A negative duration is clamped to 0 for both the max and the label.
        seekBar.setMax((int) Math.max(duration, 0L));
        durationLabel.setText(i_2.A(Math.max(duration, 0L)));
    }

    private void showPlaying(boolean playing) {
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
