/*
 * Base for player screens that locate the recording to show and subscribe to playback progress.
 * onViewCreated resolves the item from the argument id, then from the global list by index, then
 * from the hosting AudioPlayActivity. If none is found, or the host is another activity, it sets
 * finishRequested and closes the activity. Otherwise it registers itself with the bottom banner's
 * PlaybackController, and onDestroy unregisters it.
 */
package app.recorder.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.files.BaseFragment;
import com.solvavan.superrecorder.activity.AudioPlayActivity;
import player.PlaybackController;
import player.ProgressListener;

public abstract class BasePlayerFragment extends BaseFragment implements ProgressListener {
    /**
     * Position in AudioManager2's list, or -1 when unknown.
     */
    public int index;
    public boolean finishRequested;
    public AudioRecordItem audio;
    public PlaybackController player;
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        PlaybackController p = this.player;
        if (p != null) {
            p.progressListeners.remove(this);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String string;
        super.onViewCreated(view, bundle);
        // Reset on every view creation so that a recreated view starts without a pending finish.
        this.finishRequested = false;
        Bundle arguments = getArguments();
        if (arguments == null) {
            this.index = -1;
            string = null;
        } else {
            this.index = arguments.getInt("k_index", -1);
            string = arguments.getString("k_audio_id");
        }
        Activity activity = getActivity();
        if (!TextUtils.isEmpty(string)) {
            this.audio = AudioManager2.getInstance().findById(string);
            if (this.audio != null && this.index == -1) {
                AudioManager2 audioManager2 = AudioManager2.getInstance();
                // Filled in only when the id lookup succeeded and no index was passed; it stays -1
                // if the item is not among visibleItems.
                this.index = audioManager2.visibleItems.indexOf(this.audio);
            }
        }
        if (this.audio == null && this.index != -1) {
            this.audio = AudioManager2.getInstance().getItemAt(this.index);
        }
        if (this.audio == null && (activity instanceof AudioPlayActivity)) {
            this.audio = ((AudioPlayActivity) activity).audioItem;
        }
        if (this.audio == null || !(activity instanceof AudioPlayActivity)) {
            this.finishRequested = true;
            // finish is skipped when there is no activity or it is already finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            return;
        }
        PlaybackController playbackController = ((AudioPlayActivity) activity).bottomBanner.getPlayer();
        // player stays null when the banner has no controller, and onDestroy then has nothing to
        // remove.
        if (playbackController != null) {
            this.player = playbackController;
            this.player.addProgressListener(this);
        }
    }
}
