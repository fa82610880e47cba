package app.ui2;

import androidx.recyclerview.widget.DiffUtil;
import app.recorder.source.SourceMode;

/** Treats source modes as the same item only by reference; their contents always count as equal. */
public final class DiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Matched items are always reported unchanged, whatever their fields hold.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return (SourceMode) oldItem == (SourceMode) newItem;
    }
}
