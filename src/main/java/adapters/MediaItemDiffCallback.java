/*
 * DiffUtil callback for MediaItem lists. Items match only when they are the same instance, and
 * matched items are always reported as having unchanged content.
 */
package adapters;

import com.solvavan.superrecorder.helper.data.MediaItem;

import androidx.recyclerview.widget.DiffUtil;

public final class MediaItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object p0, Object p1) {
        return (MediaItem) p0 == (MediaItem) p1;
    }

    @Override
    public final boolean areContentsTheSame(Object p0, Object p1) {
        MediaItem o1 = (MediaItem) p0;
        MediaItem o2 = (MediaItem) p1;
        return true;
    }
}
