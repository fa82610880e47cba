/*
 * On each TranslateState update, sets the host's stateView checked flag from opened and its
 * changeable flag from active. It then passes the same state to the LrcView of every tab whose
 * fragment is an SttPanelFragment.
 */
package app.recorder.stt2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.solvavan.superrecorder.view.LrcView;

import app.billing.TranslateState;
import tabs.TabItem;

import java.util.ArrayList;

public final class TranslateStateObserver implements Observer {
    public final RecordingListFragment owner;

    public TranslateStateObserver(RecordingListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object update) {
        TranslateState state = (TranslateState) update;
        RecordingListFragment host = owner;
        host.stateView.setChecked(state.opened);
        host.stateView.setChangeAble(state.active);
        for (TabItem item : (ArrayList<TabItem>) host.models) {
            Fragment frag = item.fragment;
            if (frag instanceof SttPanelFragment) {
                LrcView view = ((SttPanelFragment) frag).lrcView;
                // Panels whose lrcView is null are skipped and receive nothing until the next
                // state change.
                if (view != null) {
                    view.setTranslateState(state);
                }
            }
        }
    }
}
