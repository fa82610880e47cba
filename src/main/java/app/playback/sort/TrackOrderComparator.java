/*
 * Orders items highest or newest first. Kind 1 sorts e1_2 entries descending by a, then c, then d,
 * and any other kind sorts audio records by creation time, latest first.
 */
package app.playback.sort;

import androidx.media3.ui.e1_2;

import app.audio2.AudioRecordItem;

import java.util.Comparator;

public final class TrackOrderComparator implements Comparator {
    public final int kind;

    public TrackOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 1:
                e1_2 leftEntry = (e1_2) left;
                e1_2 rightEntry = (e1_2) right;
                // Comparing right to left reverses the order, so an a of 7 sorts before an a of 3.
                int cmp = Integer.compare(rightEntry.a, leftEntry.a);
                if (cmp == 0) {
                    cmp = rightEntry.c.compareTo(leftEntry.c);
                    if (cmp == 0) {
                        cmp = rightEntry.d.compareTo(leftEntry.d);
                    }
                }
                return cmp;
            default:
                AudioRecordItem leftItem = (AudioRecordItem) left;
                AudioRecordItem rightItem = (AudioRecordItem) right;
                return Long.compare(rightItem.audio.getCreateTime(), leftItem.audio.getCreateTime());
        }
    }
}
