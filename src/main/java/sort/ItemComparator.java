/*
 * Comparator whose order is fixed by the kind given at construction.
 */
package sort;

import com.solvavan.superrecorder.helper.data.MediaItem;

import java.util.Comparator;

/**
 * Orders scanned items; kind picks the order. 1: media files newest first.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                // b and a are swapped so a larger lastModified comes first.
                return Long.compare(((MediaItem) b).lastModified, ((MediaItem) a).lastModified);
            default:
                // Any other kind calls all items equal.
                return 0;
        }
    }
}
