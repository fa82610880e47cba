/*
 * Orders records with nulls last and dirty records before clean ones. Two clean records are
 * ordered by the key that sortOrder selects, largest first.
 */
package app.audio4;

import app.audio2.AudioRecordItem;

import java.util.Comparator;

public final class RecordComparator implements Comparator {
    public final int sortOrder;

    public RecordComparator(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object first, Object second) {
        AudioRecordItem left = (AudioRecordItem) first;
        AudioRecordItem right = (AudioRecordItem) second;
        if (left == null && right == null) return 0;
        if (left == null) return 1;
        if (right == null) return -1;
        boolean dirtyA = left.dirty;
        boolean dirtyB = right.dirty;
        // When both are dirty the result is 0 and no sort key is consulted.
        if (!dirtyA || !dirtyB) {
            if (dirtyA) return -1;
            if (dirtyB) return 1;
            switch (this.sortOrder) {
                case 0:
                    return right.getPathKey().compareTo(left.getPathKey());
                case 1:
                    // Arguments are swapped for descending order: create times 100 and 200 give
                    // Long.compare(200, 100) = 1, so the newer record sorts first.
                    return Long.compare(right.audio.getCreateTime(), left.audio.getCreateTime());
                case 2:
                    return Long.compare(right.getLength(), left.getLength());
                default:
                    // Any sortOrder other than 0, 1 or 2 compares by number of points.
                    return Integer.compare(right.points.size(), left.points.size());
            }
        }
        return 0;
    }
}
