/*
 * Listens to a media3 Player and, when playback reaches state 4 (Player.STATE_ENDED), clears the
 * playing position of a ChoiceAdapter. The adapter is reached through the ResourceHolder's
 * resultHolder, which must be a SwitchingDelegate whose target is that adapter.
 */
package app.audio3;

import app.adapters.SwitchingDelegate;
import app.bridge.ResourceHolder;

import androidx.media3.common.Player;

import ui.choice.ChoiceAdapter;

public final class PageSelectListener implements Player.Listener {
    public final ResourceHolder holder;

    public PageSelectListener(final ResourceHolder resourceHolder) {
        holder = resourceHolder;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // State 4 clears the adapter's playing position.
        if (state == 4 && holder.resultHolder != null) {
            // Both casts throw ClassCastException if resultHolder is not a SwitchingDelegate
            // wrapping a ChoiceAdapter.
            var adapter = (ChoiceAdapter)((SwitchingDelegate)holder.resultHolder).target;
            adapter.playing = -1;
            // Rebinds every row, so none of them still shows the old playing position.
            adapter.notifyDataSetChanged();
        }
    }
}
