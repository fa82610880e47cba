/*
 * Reacts to the list of share targets emitted for the share screen. With exactly one target it
 * selects that target for the user and closes the screen; otherwise it shows the list and marks
 * the position it was created with as selected.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.ShareMyAudioActivity;

import java.util.List;

import app.transcript.ShareTarget;
import app.transcript.ShareViewModel;

public final class ShareListObserver implements androidx.lifecycle.Observer {
    public final ShareMyAudioActivity activity;
    public final int position;

    public ShareListObserver(ShareMyAudioActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onChanged(Object value) {
        List targets = (List) value;
        int noValue = ShareMyAudioActivity.NO_VALUE;
        ShareMyAudioActivity activity = this.activity;
        // A single target is shared directly without showing the list.
        if (targets.size() == 1) {
            ((ShareViewModel) activity.viewModel).onOptionSelected((ShareTarget) targets.get(0), activity);
            activity.finish();
        } else {
            // An empty list also takes this branch, so an empty list is shown rather than the
            // screen closing.
            activity.adapter.submitList(targets);
            activity.adapter.setSelectedPosition(this.position);
        }

    }
}
