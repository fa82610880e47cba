package app.media;

import android.widget.TextView;

import com.solvavan.superrecorder.helper.data.MediaItem;

import java.lang.ref.SoftReference;

/**
 * Holds a media item together with a soft reference to its view, which is tagged with the item's
 * path so a recycled view can be recognised.
 * Uses a SoftReference so the GC can reclaim the view under memory pressure.
 */
public final class MediaItemHolder {
    public final SoftReference viewRef;
    public final MediaItem mediaItem;

    public MediaItemHolder(TextView view, MediaItem item) {
        if (view == null) {
            // Without a view, viewRef is null, so callers must check it before calling get().
            this.viewRef = null;
        } else {
            // item.path is read only when a view is given; in that case a null item throws here.
            view.setTag(item.path);
            this.viewRef = new SoftReference(view);
        }
        this.mediaItem = item;
    }
}
