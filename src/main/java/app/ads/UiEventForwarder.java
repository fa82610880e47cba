/*
 * Forwards many unrelated UI callbacks to one delegate object. Each override casts the delegate to
 * the type it expects, so an instance answers only the callback that matches its delegate, and any
 * other callback throws ClassCastException. The callbacks cover settings sample rates, stream
 * time-to-sample conversion, conversion progress, trim mode chips, search bar focus and ad reward
 * delivery.
 */
package app.ads;

import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener;

import dramerex.ev0;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.activity.TrimAudioActivity;
import com.solvavan.superrecorder.view.TimePicker;

import app.dialog.IntPairCallback;

import java.util.function.Function;

import app.audio4.ProgressListener;

import seeker.StreamMetadata;
import seeker.TimestampConverter;

import app.ui2.VideoToAudioTask;

import app.push2.BufferUtil;

/** Forwards Android UI and preference event callbacks. */
public final class UiEventForwarder implements OnUserEarnedRewardListener, TimestampConverter, Function,
        TouchExplorationStateChangeListener, ViewUtils.OnApplyWindowInsetsListener, IntPairCallback,
        ChipGroup.OnCheckedChangeListener, ProgressListener {

    public final Object delegate;

    public UiEventForwarder(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPairChanged(int i, int i2) {
        SettingActivity settingActivity = (SettingActivity) this.delegate;
        // Only values strictly above 48000 select index 4 and refresh the shown text. For example,
        // 96000 selects index 4, while 48000 leaves the selection as it is.
        if (i > 48000) {
            settingActivity.sampleRateSelector.selectedIndex = 4;
            settingActivity.sampleRateItem.setValueText(settingActivity.sampleRateSelector.getSelectedText());
        } else {
            int initialValue = SettingActivity.DEFAULT_INDEX;
            settingActivity.getClass();
        }
    }

    @Override
    public Object apply(Object obj) {
        // The delegate and the incoming j5_2 are both passed to b_2.x, and its result is returned.
        return com.applovin.impl.sdk.ad.b_2.x((com.applovin.impl.sdk.ad.b_2) this.delegate,
                (com.applovin.impl.j5_2) obj);
    }

    @Override
    public long toTargetTime(long timeUs) {
        StreamMetadata metadata = (StreamMetadata) this.delegate;
        // Converts microseconds to a sample index, then clamps it to the range 0 to totalSamples -
        // 1. For example, 2,000,000 µs at 44100 Hz gives 88200, and with 50000 samples that
        // becomes 49999.
        return BufferUtil.clamp((timeUs * metadata.sampleRate) / 1000000, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void onProgress(int i) {
        VideoToAudioTask videoToAudioTask = (VideoToAudioTask) this.delegate;
        int previousProgress = VideoToAudioTask.INITIAL_STEP;
        videoToAudioTask.getClass();
        // Progress of 100 or more leaves the last shown text in place. Lower values show the
        // number followed by "%".
        if (i < 100) {
            String s = androidx.fragment.app.y_2.i(i, "%");
            videoToAudioTask.activity.progressDialog.setValueText(s);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets,
            ViewUtils.RelativePadding relativePadding) {
        // Returns the insets unchanged, so this listener neither consumes them nor applies
        // padding.
        return insets;
    }

    @Override
    public void onCheckedChanged(ChipGroup chipGroup, int i) {
        TimePicker.Mode mode;
        TrimAudioActivity trimAudioActivity = (TrimAudioActivity) this.delegate;
        int i2 = TrimAudioActivity.initialValue;
        // Only this one chip id selects DELETE. Any other id, including none checked, selects
        // SAVE.
        if (i == 2131362057) {
            mode = TimePicker.Mode.DELETE;
        } else {
            mode = TimePicker.Mode.SAVE;
        }
        trimAudioActivity.applyMode(mode);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        ((SearchBar) this.delegate).setFocusableInTouchMode(z);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item is passed to ev0.a with the delegate, which decides how the reward is
        // granted.
        ev0.a((ev0) this.delegate, rewardItem);
    }
}
