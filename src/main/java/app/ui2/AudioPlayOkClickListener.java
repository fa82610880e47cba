/*
 * Dialog confirmation handler that resets speech-to-text state on the player screen before leaving
 * it. For every tab fragment that is an AbstractSttFragment, it enables rateShowable, resets that
 * audio's SttHolder entry for the fragment's stt type, and refreshes the fragment. It then calls
 * exitWithConfirm.
 */
package app.ui2;

import android.content.DialogInterface;

import app.core2.SttHolder;
import app.recorder.ui.AbstractSttFragment;

import com.solvavan.superrecorder.activity.AudioPlayActivity;

import tabs.TabItem;

public final class AudioPlayOkClickListener implements DialogInterface.OnClickListener {
    public final AudioPlayActivity activity;

    public AudioPlayOkClickListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AudioPlayActivity activity = this.activity;
        for (TabItem holder : activity.fragmentHolders) {
            if (holder.fragment instanceof AbstractSttFragment) {
                AbstractSttFragment fragment = (AbstractSttFragment) holder.fragment;
                fragment.rateShowable = true;
                // The reset happens before refreshData, so the refresh runs after the entry is
                // cleared.
                SttHolder.instance.reset(fragment.audio, fragment.getSttType());
                fragment.refreshData();
            }
        }
        // Runs once after the loop, even when no tab holds an AbstractSttFragment.
        activity.exitWithConfirm();
    }
}
