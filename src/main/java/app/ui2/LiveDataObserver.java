/*
 * LiveData observer whose target and value types are chosen by kind. Kind 0 applies a
 * TranslateState to the player screen and its lyric views. Kind 1 enables the media picker's
 * confirm button for a non-empty list. Any other kind swaps a SpeakerAdapter's list.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import app.billing.TranslateState;
import app.dialog.SpeakerAdapter;
import app.recorder.ui.AbstractSttFragment;

import com.solvavan.superrecorder.activity.AudioPlayActivity;
import com.solvavan.superrecorder.activity.SelectMediaActivity;
import com.solvavan.superrecorder.view.LrcView;

import java.util.List;

import tabs.TabItem;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object newValue) {
        switch (kind) {
            case 0:
                AudioPlayActivity activity = (AudioPlayActivity) target;
                TranslateState state = (TranslateState) newValue;
                // Checked follows opened, and whether the user may toggle follows active.
                activity.translateStateView.setChecked(state.opened);
                activity.translateStateView.setChangeAble(state.active);
                for (TabItem to : activity.fragmentHolders) {
                    if (to.fragment instanceof AbstractSttFragment) {
                        LrcView lrcView = ((AbstractSttFragment) to.fragment).lrcView;
                        // Fragments without a lyric view are skipped.
                        if (lrcView != null) {
                            lrcView.setTranslateState(state);
                        }
                    }
                }
                return;
            case 1:
                SelectMediaActivity activity2 = (SelectMediaActivity) target;
                List tts = (List) newValue;
                // Both a null list and an empty list leave the button unselected.
                activity2.confirmButton.setSelected(tts != null && !tts.isEmpty());
                return;
            default:
                SpeakerAdapter adapter = (SpeakerAdapter) target;
                adapter.speakers = (List) newValue;
                // The whole list is replaced without diffing, so every row rebinds.
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
