/*
 * Drives the playback page with marks: a waveform progress bar, an elapsed/total time label, a
 * list of mark points, and buttons for speed, adding a mark, skip silence, noise reduction and A-B
 * repeat. onActivityCreated wires the views using the audioItem and playController that
 * PlayBaseFragment set in onViewCreated, and the controller's updateProgress callback then
 * refreshes the bar, marks and time. Pro-only actions check DeviceUtils.isPro and otherwise open
 * the purchase screen with a hint toast. The toggles flip their own flags only after the player
 * accepts the change. onStart adds or removes a shared badge overlay on the three pro buttons, and
 * onDestroy logs a usage event and cancels the waveform's pending update task.
 */
package com.solvavan.superrecorder.fragment.play;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.analytics.h_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.GuideHelper;
import helpers.PlayMarkHelper;

import com.welnedor.billing.ProfessionalActivity;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.adapter.MarkPointAdapter;
import com.solvavan.superrecorder.helper.data.PointItem;
import com.solvavan.superrecorder.view.AudioProgressView;
import com.solvavan.superrecorder.view.LinearLayoutManagerWrapper;
import com.solvavan.superrecorder.view.MyProgressView;
import com.solvavan.superrecorder.view.player.ExoAudioPlayer;
import audio.effect.NoiseSuppressor2;

import common.ActivityHelper;

import executors.TaskExecutor;

import support.DeviceUtils;

import runnables.ProgressUpdateTask;

import java.util.ArrayList;

import events.ShowMessageReq;

import config.UserPlan;

import logging.EventLogger;

import loaders.MarkLoadTask;

import tracking.Analytics;

import utils.TimeFormatter;
import utils.WaveformLoader;

import dialogs.PlaybackSpeedDialog;
import dialogs.PopupDialog;

import gestures.DragTouchListener;

import listeners.RangeChangeListener;

import playback.PlaybackController;

import analytics.EventBuilder;

import ui.DragCallback;

public class PlayMarkFragment extends PlayBaseFragment implements View.OnClickListener {

    public TextView timeText;
    public TextView speedText;
    public AudioProgressView progressView;
    public RecyclerView markList;
    public MarkPointAdapter markAdapter;
    public View panelView;
    /**
     * Built in onActivityCreated from the item and its resolved index.
     */
    public ActivityHelper repeatController;
    /**
     * Flipped only after the player accepts the change, and mirrored in the button's selected
     * state.
     */
    public boolean skipSilence;
    public boolean noiseReduction;
    /**
     * Starts at 1 for each view creation and seeds the speed dialog.
     */
    public float playbackSpeed;
    public View skipSilenceButton;
    public View noiseButton;
    public View abRepeatButton;
    /**
     * Both flags are sent in the usage event from onDestroy; marked becomes true on the first
     * press of the mark button.
     */
    public boolean marked;
    public boolean speedChanged;

    /**
     * Index assigned when a mark is added while no index argument was given.
     */
    public static final int ZERO = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_mark, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = getView();
        FragmentActivity activity = getActivity();
        // With no view or no activity, none of the views or listeners are bound.
        if(rootView == null || activity == null) {
            return;
        }

        markList = rootView.findViewById(R.id.mark_list);
        View speedBtn = rootView.findViewById(R.id.speed_btn);
        speedText = rootView.findViewById(R.id.t_speed);
        timeText = rootView.findViewById(R.id.formatted_time);
        progressView = rootView.findViewById(R.id.progressbar);
        WaveformLoader.getInstance().load(progressView.getWaveView(), audioItem.getPath(), true);
        // Passes the mark times so they are drawn on the bar from the start.
        progressView.setDuration(audioItem.getDuration(), getMarkPositions());
        progressView.setOnSeekBarChangeListener(new androidx.constraintlayout.core.state.a_2(this, 25));

        progressView.setOnSelectedRangChangeListener(new PlayMarkHelper(this, 16));

        playbackSpeed = 1;
        // Float concatenation gives "x1.0" for the initial speed.
        speedText.setText("x" + playbackSpeed);
        updateTimeText(0, audioItem.getDuration());

        speedBtn.setOnClickListener(this);
        // The speed button can be both clicked and dragged; DragCallback receives the root view.
        DragTouchListener dragTouchListener = new DragTouchListener();
        speedBtn.setOnTouchListener(dragTouchListener);
        dragTouchListener.callback = new DragCallback(this, rootView);
        rootView.findViewById(R.id.mark_btn).setOnClickListener(this);
        noiseButton = rootView.findViewById(R.id.noise_reduction_btn);
        noiseButton.setOnClickListener(this);
        skipSilenceButton = rootView.findViewById(R.id.skip_silence_btn);
        skipSilenceButton.setOnClickListener(this);
        abRepeatButton = rootView.findViewById(R.id.ab_repeat_btn);
        abRepeatButton.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(activity);
        // Stacking from the end pins a short list to the bottom; scrolling to position 0 then
        // brings the first mark into view.
        layoutManager.setStackFromEnd(true);
        markList.setLayoutManager(layoutManager);
        markAdapter = new MarkPointAdapter(activity, audioItem.markPoints);
        markList.setAdapter(markAdapter);
        if (markAdapter.getItemCount() > 0) {
            markList.scrollToPosition(0);
        }

        // An item taken from the activity (index -1) is treated as position 0 here.
        int index =  (this.index == -1 ? 0 : this.index);

        repeatController = new ActivityHelper(audioItem, index);

        markAdapter.listener = new h_2(19, this, activity);

        // Guides are registered for the three pro buttons, each with its own string key, before
        // show is called.
        GuideHelper guideHelper = new GuideHelper(activity, 3);
        guideHelper.addGuide(R.id.noise_reduction_btn, R.string.pref_title_noise_reduction, 0, "noise_reduction");
        guideHelper.addGuide(R.id.skip_silence_btn, R.string.v_skip_silence, 0, "skip_silence");
        guideHelper.addGuide(R.id.ab_repeat_btn, R.string.v_repeat, 0, "ab_repeat");
        guideHelper.show(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioItem != null) {
            PlayMarkHelper.getInstance();
            String path = audioItem.getPath();
            EventLogger logger = Analytics.logger;
            // Records the "normal_play" function, the file type (or "path is null"), and whether a
            // mark was added or the speed was changed.
            EventBuilder event = new ShowMessageReq(1);
            event.putString("func_id", "normal_play");
            event.putGroup("grp_", "file_type", path == null ? "path is null" : DeviceUtils.getFileType(path));
            event.putBoolean("mark", marked);
            event.putBoolean("speed", speedChanged);
            logger.log(event.build());
        }
        // Removes the waveform's pending progress task from its handler, so it does not run after
        // the fragment is gone.
        if (progressView != null) {
            MyProgressView waveView = progressView.waveView;
            Handler handler = waveView.handler;
            if (handler != null) {
                ProgressUpdateTask updateTask = waveView.updateTask;
                if (updateTask != null) {
                    handler.removeCallbacks(updateTask);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        // Clicks are ignored once the activity is missing or destroyed.
        if(activity == null || activity.isDestroyed()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.speed_btn) {
            // The dialog opens at the current speed, and its selection goes to a_2 built with 3.
            PopupDialog dialog = new PlaybackSpeedDialog(activity, playbackSpeed);
            dialog.selectListener = new androidx.constraintlayout.core.state.a_2(this, 3);
            dialog.show();
        } else if (id == R.id.mark_btn) {
            marked = true;
            androidx.constraintlayout.helper.widget.a_2 markAction = new androidx.constraintlayout.helper.widget.a_2(this, 20);
            // With no index, index is set to 0 and MarkLoadTask runs on TaskExecutor with
            // markAction; otherwise markAction runs at once on this thread.
            if(index == -1) {
                index = ZERO;
                TaskExecutor.INSTANCE.execute(new MarkLoadTask(this, 1, activity, markAction));
            } else {
                markAction.run();
            }
        } else if (id == R.id.skip_silence_btn) {
            // Turning skip silence on needs pro, while turning it off does not; both need
            // playController.ready, and if it is not ready nothing changes and no toast appears.
            boolean newValue = !skipSilence;
            boolean success = false;
            if(newValue) {
                if(!DeviceUtils.isPro()) {
                    ProfessionalActivity.launch(activity, "player", "skipSilence");
                    TimeFormatter.showToast(R.string.Skipping_non_human_voice);
                } else {
                    if(playController.ready) {
                        playController.audioPlayer.player.setSkipSilenceEnabled(true);
                        success = true;
                    }
                }
            } else {
                if(playController.ready) {
                    playController.audioPlayer.player.setSkipSilenceEnabled(false);
                    success = true;
                }
            }
            // Example: off, pro user, player ready, so the player enables skipping, skipSilence
            // becomes true, the v_skip_silence toast shows and the button is selected.
            if(success) {
                skipSilence = !skipSilence;
                TimeFormatter.showToast(skipSilence ? R.string.v_skip_silence : R.string.unskipped_non_human_voice);
                v.setSelected(skipSilence);
            }

        } else if (id == R.id.noise_reduction_btn) {
            // A non-pro user trying to enable opens the purchase screen; disabling, or enabling as
            // pro, needs the player to be ready.
            boolean newValue = !noiseReduction;
            boolean success = false;
            if(newValue && !DeviceUtils.isPro()) {
                ProfessionalActivity.launch(activity, "player", "skipSilence");
                TimeFormatter.showToast(R.string.denoise_tips);
            } else if(playController.ready) {
                ExoAudioPlayer audioPlayer = playController.audioPlayer;
                Player player = audioPlayer.player;
                try {
                    NoiseSuppressor2 suppressor = audioPlayer.noiseSuppressor;
                    // Input with more than two channels throws before enabled is assigned, so the
                    // suppressor keeps its previous setting.
                    if (suppressor.inputFormat.channelCount > 2) {
                        throw new AudioProcessor.UnhandledAudioFormatException(suppressor.inputFormat);
                    }
                    suppressor.enabled = newValue;
                    // Seeks 10 ms back from the current position, with negatives clamped to 0:
                    // 5000 becomes 4990, and 3 becomes 0.
                    long currentPosition = player.getCurrentPosition();
                    player.seekTo(Math.max(0L, (currentPosition < 0L ? 0L : currentPosition) - 10L));
                } catch (AudioProcessor.UnhandledAudioFormatException e) {
                    e.printStackTrace();
                }
                success = true;
            }
            if(success) {
                noiseReduction = !noiseReduction;
                TimeFormatter.showToast(noiseReduction ? R.string.enabled_denoise : R.string.disabled_denoise);
                v.setSelected(noiseReduction);
            }

        } else if (id == R.id.ab_repeat_btn) {
            // repeatState moves 0 → 1 (A set) → 2 (B set) → 0 (cleared) on successive presses, for
            // pro users only.
            if(DeviceUtils.isPro()) {
                // Selected on every press; only the clearing branch deselects it.
                abRepeatButton.setSelected(true);
                AudioProgressView progressView = this.progressView;
                long curPosition = playController.currentPosition();
                int repeatState = progressView.repeatState;
                if(repeatState != 0) { //已经设置了A点
                    // State 2 clears the range: the state resets, both wave markers go to -1, and
                    // the controller's repeat bounds go to 0.
                    if (repeatState != 1) {
                        progressView.repeatState = 0;

                        progressView.waveView.repeatRangeA = -1;
                        progressView.waveView.repeatRangeB = -1;
                        progressView.waveView.invalidate();

                        RangeChangeListener rangeChangeListener = progressView.rangeListener;
                        if (rangeChangeListener != null) {
                            // The range listener set in onActivityCreated is a PlayMarkHelper for
                            // this fragment, so the casts match that listener.
                            PlayMarkHelper helper = (PlayMarkHelper) rangeChangeListener;
                            PlayMarkFragment fragment = (PlayMarkFragment) helper.fragment;
                            PlaybackController controller = fragment.playController;
                            controller.repeatStart = 0L;
                            controller.repeatEnd = 0L;
                            fragment.abRepeatButton.setSelected(false);
                        }
                    } else {
                        // B is accepted only more than 100 ms from A, otherwise the state stays 1:
                        // with A=2000, a press at 2050 is ignored and a press at 5000 sets B.
                        if (Math.abs(curPosition - progressView.repeatA) > 100) {
                            progressView.repeatB = curPosition;
                            // The marker takes a fraction of the duration: 5000 / 20000 gives
                            // 0.25.
                            progressView.waveView.setRepeatRangB((float) ((double) progressView.repeatB / progressView.durationMs));
                            progressView.repeatState = 2;

                            RangeChangeListener rangeChangeListener = progressView.rangeListener;
                            if (rangeChangeListener != null) {
                                long repeatStart = progressView.repeatB;
                                long repeatEnd = progressView.repeatA;
                                // Swaps so that start ≤ end when B lies before A: A=8000, B=3000
                                // gives start 3000 and end 8000.
                                if (repeatStart > repeatEnd) {
                                    long temp = repeatStart;
                                    repeatStart = repeatEnd;
                                    repeatEnd = temp;
                                }
                                PlayMarkHelper helper = (PlayMarkHelper) rangeChangeListener;
                                PlayMarkFragment fragment = (PlayMarkFragment) helper.fragment;
                                PlaybackController controller = fragment.playController;
                                controller.repeatStart = repeatStart;
                                controller.repeatEnd = repeatEnd;
                            }
                        }
                    }
                } else {
                    // First press: A takes the current playback position.
                    progressView.repeatA = curPosition;
                    progressView.waveView.setRepeatRangA((float) ((double) progressView.repeatA / progressView.durationMs));
                    progressView.repeatState = 1;
                }

                // The toast reflects the new state; clearing (state 0) shows none.
                int i = progressView.repeatState;
                if(1 == i) {
                    TimeFormatter.showToast(R.string.ab_a);
                } else if(2 == i) {
                    TimeFormatter.showToast(R.string.ab_b);
                }

            } else {
                // Non-pro users get a hint toast and the purchase screen, and the repeat state is
                // unchanged.
                TimeFormatter.showToast(R.string.ab_tips);
                ProfessionalActivity.launch(activity, "player", "ab_repeat");
            }
        }
    }

    /**
     * Produces "position/duration", with each part formatted by TimeFormatter.formatTime.
     */
    public void updateTimeText(long position, long duration) {
        StringBuilder b = new StringBuilder();
        b.append(TimeFormatter.formatTime(position));
        b.append("/");
        b.append(TimeFormatter.formatTime(duration));
        String time = b.toString();
        timeText.setText(time);
    }

    /**
     * Playback callback: it passes the current mark times on every tick, so marks added during
     * playback appear on the bar.
     */
    @Override
    public void updateProgress(long position, long duration) {
        progressView.setDuration(duration, getMarkPositions());

        progressView.setProgress(position);
        updateTimeText(position, duration);
    }

    /**
     * Copies mark times in list order; the result is empty when there are no marks.
     */
    public ArrayList<Long> getMarkPositions() {
        ArrayList<Long> marks = new ArrayList<Long>(audioItem.markPoints.size());
        for (PointItem p : audioItem.markPoints) {
            marks.add(p.timeMs);
        }
        return marks;
    }


    /**
     * One drawable is created lazily and shared as an overlay badge by all three pro buttons.
     */
    public Drawable overlayDrawable;


    @Override
    public void onStart() {
        super.onStart();

        // Feature 1 decides whether the badge is shown.
        boolean pro = UserPlan.isFeatureEnabled(1);
        if(pro) {
            if(overlayDrawable == null) {
                overlayDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_vip_item, null);
                // The bounds are 20dp wide and 8dp tall, placed 26dp from the left at the top
                // edge.
                int w = (int) TimeFormatter.dpToPx(20);
                int h = (int) TimeFormatter.dpToPx(8);
                int left = (int) TimeFormatter.dpToPx(18 + 8);
                overlayDrawable.setBounds(left, 0, left + w, h);
            }
            skipSilenceButton.getOverlay().add(overlayDrawable);
            noiseButton.getOverlay().add(overlayDrawable);
            abRepeatButton.getOverlay().add(overlayDrawable);

        } else {
            // Removal runs only when the badge was created in an earlier onStart.
            if(overlayDrawable != null) {
                skipSilenceButton.getOverlay().remove(overlayDrawable);
                noiseButton.getOverlay().remove(overlayDrawable);
                abRepeatButton.getOverlay().remove(overlayDrawable);
            }
        }
    }
}
