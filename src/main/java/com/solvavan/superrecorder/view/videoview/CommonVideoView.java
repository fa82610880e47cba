package com.solvavan.superrecorder.view.videoview;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.PlaybackException;
import androidx.work.z_2;

import app.ads.DispatchRunnable3;

import com.ironsource.adqualitysdk.sdk.R;
import com.solvavan.superrecorder.activity.VideoToAudioActivity;

import state.VideoStateListener;

import tasks.DispatchRunnable;

import video.player.AudioFocusHandler;
import video.player.PlaybackCallback;
import video.player.PlayerControls;
import video.player.ProgressChangeListener;
import video.player.StateChangedListener;
import video.player.VideoViewCallbacks;

public class CommonVideoView extends FrameLayout implements PlaybackCallback, PlayerControls, View.OnTouchListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, VideoViewCallbacks {
    public AudioManager audioManager;
    public LinearLayout bottomBar;
    public FrameLayout rl;
    public LinearLayout rlPauseStart;
    public LinearLayout rlRotateScreen;
    public ImageView seekIcon;
    public LinearLayout seekLayout;
    public TextView seekTextContent;
    public TextView tvTotalTime;
    public ProgressBar videoProgressBar;
    public SeekBar seekBar;
    /**
     * Whether the control layer is shown; flipped by taps on the video area unless simpleMode is
     * on.
     */
    public boolean bControlViewShowing = true;
    /**
     * Last requested seek target in ms; -1 means none, and onPrepared clears it once the position
     * is within 500 ms of it.
     */
    public long pendingSeekPosition = -1;
    /**
     * Target built up by a drag on the video area; -1 means there is no drag to commit when the
     * finger lifts.
     */
    public int defaultProgress = -1;
    /**
     * Step in ms that each horizontal drag event moves the seek target, whatever the distance
     * dragged.
     */
    public final int KEYCODE_DPAD_RIGHT = 1000;
    /**
     * Error retry budget, decremented before the test: starting at 3, the first two errors
     * schedule a retry and later ones do not.
     */
    public int retry = 3;
    public z_2 player;
    public final Context context;
    /**
     * Main-looper handler for progress updates and error retries; every
     * removeCallbacksAndMessages(null) on it cancels both.
     */
    public final Handler todo;
    public int totalTime;
    public String totalTimeStr;
    public String url;
    public final View overlayView;
    public final DispatchRunnable3 progressRunnable;
    public AudioFocusRequest focusRequest;
    public AudioFocusHandler focusHandler;
    public TextView video_player_currentPlayTime;
    public View videoplayer_controlview_layerview;
    public boolean prepared;
    /**
     * Set by PlaybackScrollHandler while it plays segment by segment and cleared when no segment
     * is left; resetState also clears it.
     */
    public boolean dorriViaPlaying;
    public boolean bottomBarEnabled;
    public MediaPlayer.OnCompletionListener completionListener;
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    public StateChangedListener stateChangedListener;
    public boolean simpleMode;
    public ImageView video_player_playback_btn;
    public ImageView playIcon;
    public float StartX;
    public int downPosition;
    /** The screen the view plays for; cleared when that screen is destroyed, so nothing loads later. */
    public Activity owner;
    /** Shown over the video area when the source is audio only. */
    public ImageView audioCover;
    public boolean pausedByUser;
    /** Set when a transient focus loss paused playback, so regaining focus resumes it. */
    public boolean resumeOnFocusGain;
    /** The player events of the current source; set each time a source is loaded. */
    public playback.PlaybackCallback callback;

    public CommonVideoView(Context context) {
        this(context, null);
    }

    public CommonVideoView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CommonVideoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setLayoutDirection(0);
        this.context = context;
        // Stays null when the context is not an Activity.
        this.owner = context instanceof Activity ? (Activity) context : null;
        this.overlayView = new View(context);
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.todo = new Handler(Looper.getMainLooper());
        this.progressRunnable = new DispatchRunnable3(this, 18);
    }

    public final void abandonAudioFocus() {
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest audioFocusRequest = this.focusRequest;
            if (audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
                this.focusRequest = null;
            }
        } else {
            AudioFocusHandler audioFocusHandler = this.focusHandler;
            if (audioFocusHandler != null) {
                audioManager.abandonAudioFocus(audioFocusHandler);
                this.focusHandler = null;
            }
        }
    }

    /** Splits a time in milliseconds into minutes and seconds. */
    public static int[] splitTime(int i) {
        // Integer division drops the ms: 125500 gives 125 s, so {2, 5}.
        int i2 = i / 1000;
        return new int[]{i2 / 60, i2 % 60};
    }

    public final void updateDuration() {
        int totalTime = this.totalTime;
        // With a total of 0 or less the labels and seek bar keep their old values; otherwise the
        // seek bar's range is set in ms, so its progress is a position in ms.
        if (totalTime > 0) {
            int[] splitTime = splitTime(totalTime);
            this.tvTotalTime.setText(String.format("%02d:%02d", Integer.valueOf(splitTime[0]), Integer.valueOf(splitTime[1])));
            this.totalTimeStr = String.format("%02d:%02d", Integer.valueOf(splitTime[0]), Integer.valueOf(splitTime[1]));
            this.seekBar.setMax(this.totalTime);
        }
    }

    public long getCurrentPosition() {
        return this.player.s();
    }

    public long getDuration() {
        return this.totalTime;
    }

    public int getProgress() {
        if (!this.prepared) {
            return 0;
        }
        // Progress in percent from the seek bar: at 30000 of 120000 ms the divisor is 1200, so the
        // result is 25.
        return this.seekBar.getProgress() / (this.totalTime / 100);
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public final void onClick(View view) {
        // The ids match views found in onFinishInflate: the replay button, the pause/start area,
        // the video area and the rotate area, in that order.
        if (view.getId() == 2131363235) {
            this.player.g0();
            this.video_player_playback_btn.setVisibility(4);
            this.playIcon.setImageResource(2131231176);
        } else if (view.getId() == 2131363233) {
            if (this.player.C()) {
                this.player.M();
                this.playIcon.setImageResource(2131231177);
                this.video_player_playback_btn.setVisibility(0);
                return;
            }
            this.player.N();
            this.playIcon.setImageResource(2131231176);
            this.video_player_playback_btn.setVisibility(4);
        } else if (view.getId() == 2131363239) {
            // In simpleMode a tap on the video area is passed on as a click of this view instead
            // of toggling the controls.
            if (this.simpleMode) {
                performClick();
                return;
            }
            // The bottom bar is only made invisible, keeping its space, while the control layer is
            // removed from layout; the bottom bar is touched only when bottomBarEnabled.
            if (this.bControlViewShowing) {
                if (this.bottomBarEnabled) {
                    this.bottomBar.setVisibility(4);
                }
                this.videoplayer_controlview_layerview.setVisibility(8);
            } else {
                if (this.bottomBarEnabled) {
                    this.bottomBar.setVisibility(0);
                }
                this.videoplayer_controlview_layerview.setVisibility(0);
            }
            this.bControlViewShowing = !this.bControlViewShowing;
        } else if (view.getId() == 2131362863) {
            // Portrait (1) requests landscape (0) and landscape (2) requests portrait (1); any
            // other orientation is left alone, and this needs the context to be an Activity.
            int i = getResources().getConfiguration().orientation;
            if (i == 1) {
                ((Activity) this.context).setRequestedOrientation(0);
            } else if (i == 2) {
                ((Activity) this.context).setRequestedOrientation(1);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View inflate = LayoutInflater.from(this.context).inflate(2131558487, null);
        this.videoplayer_controlview_layerview = inflate.findViewById(2131362334);
        this.rl = (FrameLayout) inflate.findViewById(2131363239);
        this.rlPauseStart = (LinearLayout) inflate.findViewById(2131363233);
        this.rlRotateScreen = (LinearLayout) inflate.findViewById(2131362863);
        this.bottomBar = (LinearLayout) inflate.findViewById(2131363230);
        this.seekLayout = (LinearLayout) inflate.findViewById(2131363094);
        this.seekIcon = (ImageView) inflate.findViewById(2131363091);
        this.seekTextContent = (TextView) inflate.findViewById(2131363093);
        this.video_player_currentPlayTime = (TextView) inflate.findViewById(2131363231);
        this.tvTotalTime = (TextView) inflate.findViewById(2131363237);
        this.seekBar = (SeekBar) inflate.findViewById(2131363236);
        this.video_player_playback_btn = (ImageView) inflate.findViewById(2131363235);
        // The replay button stays gone until playback completes or is paused through the
        // pause/start area.
        this.video_player_playback_btn.setVisibility(8);
        this.playIcon = (ImageView) inflate.findViewById(2131363234);
        this.videoProgressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        this.rlPauseStart.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.rlPauseStart.setOnClickListener(this);
        this.rlRotateScreen.setOnClickListener(this);
        this.video_player_playback_btn.setOnClickListener(this);
        this.rl.setOnTouchListener(this);
        this.rl.setOnClickListener(this);
        addView(inflate);
        // Added last so it draws over the video and controls when shown, filling the whole view.
        this.audioCover = new ImageView(this.context);
        this.audioCover.setVisibility(8);
        addView(this.audioCover, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Back to the unprepared state of a new source: no progress, no pending seek, audio focus given back. */
    public final void resetState() {
        // Clearing the whole queue stops both the progress loop and any pending error retry from a
        // previous source.
        this.todo.removeCallbacksAndMessages(null);
        this.prepared = false;
        this.dorriViaPlaying = false;
        this.pendingSeekPosition = -1L;
        if (this.seekBar != null) {
            this.seekBar.setProgress(0);
        }
        abandonAudioFocus();
    }

    public final void onPrepared(boolean z) {
        updateDuration();
        this.videoProgressBar.setVisibility(8);
        this.rlPauseStart.setEnabled(true);
        this.seekBar.setEnabled(true);
        // z selects the playing image for the play icon; without it the icon keeps its current
        // image.
        if (z) {
            this.playIcon.setImageResource(2131231176);
        }
        this.prepared = true;
        if (this.player.C()) {
            // The queue is cleared before posting, so a repeated prepare never leaves two progress
            // loops running.
            this.todo.removeCallbacksAndMessages(null);
            this.todo.post(this.progressRunnable);
            StateChangedListener stateChangedListener = this.stateChangedListener;
            if (stateChangedListener != null) {
                ((VideoToAudioActivity) ((VideoStateListener) stateChangedListener).activity).playButton.setImageResource(2131231292);
            }
            long position = this.player.s();
            // Within 500 ms counts as reached: a pending 10000 with position 10300 is cleared,
            // while with position 11000 it stays.
            long j = this.pendingSeekPosition;
            // The pending seek has been reached
            if (j != -1 && Math.abs(j - position) < 500) {
                this.pendingSeekPosition = -1L;
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The current-time label follows every change, from the user or from playback, before the
        // outside listener hears of it.
        int[] splitTime = splitTime(i);
        this.video_player_currentPlayTime.setText(String.format("%02d:%02d", Integer.valueOf(splitTime[0]), Integer.valueOf(splitTime[1])));
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onProgressChanged(seekBar, i, z);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.player.M();
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The seek bar range is in ms, so its progress is the target position.
        this.pendingSeekPosition = this.seekBar.getProgress();
        this.player.h0(this.pendingSeekPosition);
        this.video_player_playback_btn.setVisibility(4);
        this.playIcon.setImageResource(2131231176);
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // ACTION_DOWN while playing records the finger's x and the current position as the start
        // of a drag; returning false lets the click listener still see the tap.
        if (action == 0) {
            if (this.player.C()) {
                this.StartX = motionEvent.getRawX();
                Log.d("FilmDetailActivity", "downX" + this.StartX);
                this.downPosition = (int) this.player.s();
                return false;
            }
        } else if (action != 1) {
            // Horizontal drag moves the seek target in fixed steps
            if (action == 2 && this.player.C()) {
                float rawX = motionEvent.getRawX();
                float f = rawX - this.StartX;
                // Any move beyond 1 px is one 1000 ms step, clamped to 0 and totalTime: from 58000
                // of 60000, three moves right give 59000, 60000, 60000. StartX is reset each time
                // so the next event measures from here.
                if (Math.abs(f) > 1.0f) {
                    if (this.seekLayout.getVisibility() != 0) {
                        this.seekLayout.setVisibility(0);
                    }
                    this.StartX = rawX;
                    Log.d("FilmDetailActivity", "deltaX" + f);
                    int i = this.KEYCODE_DPAD_RIGHT;
                    if (f > 1.0f) {
                        int i2 = this.downPosition + i;
                        this.downPosition = i2;
                        int i3 = this.totalTime;
                        if (i2 > i3) {
                            this.downPosition = i3;
                        }
                        this.defaultProgress = this.downPosition;
                        this.seekIcon.setImageResource(2131231094);
                        int[] splitTime = splitTime(this.downPosition);
                        this.seekTextContent.setText(String.format("%02d:%02d/%s", Integer.valueOf(splitTime[0]), Integer.valueOf(splitTime[1]), this.totalTimeStr));
                    } else if (f < -1.0f) {
                        int i4 = this.downPosition - i;
                        this.downPosition = i4;
                        if (i4 < 0) {
                            this.downPosition = 0;
                        }
                        this.defaultProgress = this.downPosition;
                        this.seekIcon.setImageResource(2131231096);
                        int[] splitTime2 = splitTime(this.downPosition);
                        this.seekTextContent.setText(String.format("%02d:%02d/%s", Integer.valueOf(splitTime2[0]), Integer.valueOf(splitTime2[1]), this.totalTimeStr));
                    }
                }
            }
        } else {
            // On ACTION_UP a drag target, if any, becomes the pending seek and the seek overlay is
            // hidden.
            int target = this.defaultProgress;
            if (target != -1) {
                this.pendingSeekPosition = target;
                this.player.h0(this.pendingSeekPosition);
                this.seekLayout.setVisibility(8);
                this.defaultProgress = -1;
                // Returning true consumes the lift, so the click that would toggle the controls
                // does not fire; with the controls hidden it falls through so the tap shows them.
                if (this.bControlViewShowing) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void onPause() {
        // Nothing is stopped when no state listener is set.
        if (this.stateChangedListener != null) {
            this.todo.removeCallbacksAndMessages(null);
            VideoStateListener videoStateListener = (VideoStateListener) this.stateChangedListener;
            ((VideoToAudioActivity) videoStateListener.activity).playButton.setImageResource(2131231293);
            Handler handler = ((VideoToAudioActivity) videoStateListener.activity).dorriViaView.handler;
            if (handler != null) {
                // Removes pending messages with what 1, the code PlaybackScrollHandler reposts.
                handler.removeMessages(1);
            }
        }
    }

    public final void onError(PlaybackException e) {
        if (e != null) {
            e.printStackTrace();
        }
        // Retry a limited number of times
        if (--this.retry > 0) {
            // The retry runs 100 ms later on the main thread.
            this.todo.postDelayed(new DispatchRunnable(15, this, e), 100L);
        }
    }

    public void setFullScreen() {
        // -1 is MATCH_PARENT for both sides; normal mode keeps full width with a fixed 400 px
        // height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        this.player.U();
    }

    public void setNormalScreen() {
        setLayoutParams(new LinearLayout.LayoutParams(-1, 400));
        this.player.U();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.completionListener = onCompletionListener;
    }

    public void setOnProgressChangeListener(ProgressChangeListener progressChangeListener) {
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.seekBarChangeListener = onSeekBarChangeListener;
    }

    public void setOnStateChangedListener(StateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    public void setSimpleMode(boolean z) {
        this.simpleMode = z;
        // Simple mode hides the bottom bar and disables it, so later control toggles leave it
        // hidden.
        if (z) {
            this.bottomBarEnabled = false;
            this.bottomBar.setVisibility(4);
        }
    }

    public void setSpeed(float f) {
        this.player.a0(f);
    }

    public void setSpeedAndPitch(float f, float f2) {
        this.player.b0(f, f2);
    }

    public void setVolume(float f) {
        this.player.d0(f);
    }

    public final void seekTo(long j, boolean z) {
        // The target is recorded in both branches so onPrepared can clear it once reached; z picks
        // between player.h0 with the playing icon and player.W alone.
        this.pendingSeekPosition = j;
        if (z) {
            this.player.h0(j);
            this.playIcon.setImageResource(2131231176);
            return;
        }
        this.player.W(j);
    }

    public final void onPlaybackCompleted() {
        // Passes 0 to player.W and resets the seek bar, then shows the replay button and notifies
        // the completion listener with a null player; the progress loop is stopped last.
        this.player.M();
        this.player.W(0L);
        this.seekBar.setProgress(0);
        this.playIcon.setImageResource(2131231177);
        this.video_player_playback_btn.setVisibility(0);
        StateChangedListener stateChangedListener = this.stateChangedListener;
        if (stateChangedListener != null) {
            ((VideoToAudioActivity) ((VideoStateListener) stateChangedListener).activity).playButton.setImageResource(2131231293);
        }
        MediaPlayer.OnCompletionListener onCompletionListener = this.completionListener;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(null);
        }
        this.todo.removeCallbacksAndMessages(null);
    }
}
