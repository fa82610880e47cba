/*
 * Joins several child timelines into one Timeline by mapping each global window or period index to
 * a child plus a local index. The constructor fills the prefix-sum arrays firstWindowIndices and
 * firstPeriodIndices and a uid-to-child map. Each lookup binary-searches those arrays, delegates
 * to the owning child, then shifts the child's answer back into global numbering. Navigation walks
 * the children in list order or in the ShuffleOrder's order and skips empty children, and
 * repeat-all wraps through getFirstWindowIndex and getLastWindowIndex. Period and window uids pair
 * the child's uid with the child's own uid.
 */
package app.audio;

import android.util.Pair;

import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;
import androidx.media3.common.util.Util;
import app.source.ShuffleOrder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConcatenatedTimeline extends Timeline {
    public static final int FLAG_NONE;
    /**
     * Taken from the shuffle order's length rather than timelines.length, and list-order
     * navigation uses it as the number of children, so the shuffle order has to cover exactly the
     * given timelines.
     */
    public final int childCount;
    public final Timeline[] childTimelines;
    public final Object[] childUids;
    /**
     * Maps each child uid to its position; with a duplicate uid, the later position wins.
     */
    public final HashMap uidToIndex;
    /**
     * Entry i counts the periods in all children before i, and firstWindowIndices does the same
     * for windows; for example, window counts 2, 0 and 3 give firstWindowIndices [0, 2, 2].
     */
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    /**
     * Holds the total window count of all children, which getWindowCount returns; windowCount
     * below holds the total period count, which getPeriodCount returns.
     */
    public final int periodCount;
    public final ShuffleOrder shuffleOrder;
    public final int windowCount;

    static {
        FLAG_NONE = 0;
    }

    public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        int length = shuffleOrder.shuffled.length;
        this.childCount = length;
        int timelineCount = timelines.length;
        this.childTimelines = timelines;
        this.firstPeriodIndices = new int[timelineCount];
        this.firstWindowIndices = new int[timelineCount];
        this.childUids = uids;
        this.uidToIndex = new HashMap();
        int periodOffset = 0;
        int windowOffset = 0;
        int index = 0;
        for (Timeline timeline : timelines) {
            this.childTimelines[index] = timeline;
            this.firstWindowIndices[index] = windowOffset;
            this.firstPeriodIndices[index] = periodOffset;
            windowOffset += timeline.getWindowCount();
            periodOffset += this.childTimelines[index].getPeriodCount();
            this.uidToIndex.put(uids[index], index);
            index++;
        }
        this.periodCount = windowOffset;
        this.windowCount = periodOffset;
    }

    /**
     * Returns the child before childIndex in the active order, or -1 at the start. In shuffle mode
     * it finds childIndex's position in the shuffled order and takes the entry one earlier: with
     * shuffled [2, 0, 1] and indexInShuffled [1, 2, 0], child 0 sits at position 1, so the
     * previous child is 2.
     */
    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        int result = -1;
        if (shuffleModeEnabled) {
            ShuffleOrder order = this.shuffleOrder;
            int[] shuffled = order.shuffled;
            int[] indexInShuffled = order.indexInShuffled;
            int i = indexInShuffled[childIndex] - 1;
            if (i >= 0) {
                result = shuffled[i];
            }
            return result;
        }
        if (childIndex > 0) {
            result = childIndex - 1;
        }
        return result;
    }

    /**
     * Mirror of getPreviousChildIndex: with the same shuffle order, child 0 is followed by child
     * 1, and child 1, at the last position, gives -1; in list order, childCount - 1 gives -1.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        int result = -1;
        if (shuffleModeEnabled) {
            ShuffleOrder order = this.shuffleOrder;
            int[] shuffled = order.shuffled;
            int[] indexInShuffled = order.indexInShuffled;
            if (indexInShuffled[childIndex] + 1 < shuffled.length) {
                result = shuffled[indexInShuffled[childIndex] + 1];
            }
            return result;
        }
        if (childIndex < this.childCount - 1) {
            result = childIndex + 1;
        }
        return result;
    }

    /**
     * The boolean argument selects the shuffle order: true starts at the first shuffled child and
     * false starts at child 0. Empty children are skipped by stepping with getNextChildIndex in
     * the same mode. The result is the found child's own first window plus its offset, or -1 when
     * there are no children or all of them are empty.
     */
    @Override
    public final int getFirstWindowIndex(boolean firstWindowIndex) {
        int nextChildIndex;
        int next;
        int i = this.childCount;
        if (i == 0) {
            return -1;
        }
        if (firstWindowIndex) {
            int[] shuffled = this.shuffleOrder.shuffled;
            nextChildIndex = shuffled.length > 0 ? shuffled[0] : -1;
        } else {
            nextChildIndex = 0;
        }
        do {
            if (!this.childTimelines[nextChildIndex].isEmpty()) {
                return this.firstWindowIndices[nextChildIndex] + this.childTimelines[nextChildIndex].getFirstWindowIndex(firstWindowIndex);
            }
            next = getNextChildIndex(nextChildIndex, firstWindowIndex);
            nextChildIndex = next;
        } while (next != -1);
        return -1;
    }

    /**
     * Accepts only a Pair of child uid and child period uid, the shape getUidOfPeriod builds. A
     * non-Pair, an unknown child uid, or a period uid the child does not know gives -1.
     */
    @Override
    public final int getIndexOfPeriod(Object obj) {
        if (!(obj instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) obj;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        Integer index = (Integer) this.uidToIndex.get(childUid);
        int childIndex = index == null ? -1 : index.intValue();
        if (childIndex == -1) {
            return -1;
        }
        int periodIndex = this.childTimelines[childIndex].getIndexOfPeriod(periodUid);
        if (periodIndex != -1) {
            return this.firstPeriodIndices[childIndex] + periodIndex;
        }
        return -1;
    }

    @Override
    public final int getLastWindowIndex(boolean firstWindowIndex) {
        int previousChildIndex;
        int previous;
        int i = this.childCount;
        if (i == 0) {
            return -1;
        }
        if (firstWindowIndex) {
            int[] shuffled = this.shuffleOrder.shuffled;
            previousChildIndex = shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1;
        } else {
            previousChildIndex = i - 1;
        }
        do {
            if (!this.childTimelines[previousChildIndex].isEmpty()) {
                return this.firstWindowIndices[previousChildIndex] + this.childTimelines[previousChildIndex].getLastWindowIndex(firstWindowIndex);
            }
            previous = getPreviousChildIndex(previousChildIndex, firstWindowIndex);
            previousChildIndex = previous;
        } while (previous != -1);
        return -1;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Searching for windowIndex + 1 yields the last child whose first window index is at most
        // windowIndex. With firstWindowIndices [0, 2, 2], window 2 maps to child 2, not to the
        // empty child 1, at local index 0.
        int childIndex = Util.binarySearchFloor(this.firstWindowIndices, windowIndex + 1, false, false);
        int i = this.firstWindowIndices[childIndex];
        Timeline[] timelines = this.childTimelines;
        Timeline timeline = timelines[childIndex];
        int i2 = windowIndex - i;
        // Mode 2 (repeat all) is passed to the child as 0, so the walk goes on to the other
        // children; mode 1 (repeat one) reaches the child, which repeats its window.
        int childResult = timeline.getPreviousWindowIndex(i2, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (childResult != -1) {
            return i + childResult;
        }
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1 && timelines[previousChildIndex].isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            return this.firstWindowIndices[previousChildIndex] + timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled);
        }
        // Reached only when no earlier non-empty child exists: repeat-all wraps to the overall
        // last window, and other modes end with -1.
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    /**
     * Forward counterpart of getPreviousWindowIndex. With window counts 2, 0 and 3 and no repeat,
     * window 1 is the last window of child 0, so the walk skips the empty child 1 and returns 2
     * plus child 2's first window index.
     */
    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int result;
        int childIndex = Util.binarySearchFloor(this.firstWindowIndices, windowIndex + 1, false, false);
        int i = this.firstWindowIndices[childIndex];
        Timeline[] timelines = this.childTimelines;
        Timeline timeline = timelines[childIndex];
        int i2 = windowIndex - i;
        int childResult = timeline.getNextWindowIndex(i2, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (childResult != -1) {
            return i + childResult;
        }
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && timelines[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return this.firstWindowIndices[nextChildIndex] + timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
        }
        if (repeatMode == 2) {
            result = getFirstWindowIndex(shuffleModeEnabled);
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Fills period from the owning child, then moves its windowIndex into global numbering by
     * adding that child's first window index.
     */
    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int childIndex = Util.binarySearchFloor(this.firstPeriodIndices, periodIndex + 1, false, false);
        int windowOffset = this.firstWindowIndices[childIndex];
        int i = this.firstPeriodIndices[childIndex];
        this.childTimelines[childIndex].getPeriod(periodIndex - i, period, setIds);
        period.windowIndex += windowOffset;
        if (setIds) {
            Object obj = this.childUids[childIndex];
            Object obj2 = period.uid;
            // A null child period uid throws here when ids are requested. Otherwise the uid becomes
            // Pair(childUid, childPeriodUid).
            obj2.getClass();
            period.uid = Pair.create(obj, obj2);
        }
        return period;
    }

    /**
     * uidObj must be a Pair whose first element is a known child uid. Other objects fail the cast,
     * and an unknown child gives index -1, which is then used as an array index. The Pair itself
     * becomes the period uid, so it matches what getUidOfPeriod returns.
     */
    @Override
    public final Period getPeriodByUid(Object uidObj, Period period) {
        Pair pair = (Pair) uidObj;
        Object obj = pair.first;
        Object obj2 = pair.second;
        Integer index = (Integer) this.uidToIndex.get(obj);
        int childIndex = index == null ? -1 : index.intValue();
        int i = this.firstWindowIndices[childIndex];
        this.childTimelines[childIndex].getPeriodByUid(obj2, period);
        period.windowIndex += i;
        period.uid = uidObj;
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return this.windowCount;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = Util.binarySearchFloor(this.firstPeriodIndices, periodIndex + 1, false, false);
        int i = this.firstPeriodIndices[childIndex];
        return Pair.create(this.childUids[childIndex], this.childTimelines[childIndex].getUidOfPeriod(periodIndex - i));
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long positionProjectionUs) {
        int childIndex = Util.binarySearchFloor(this.firstWindowIndices, windowIndex + 1, false, false);
        int i = this.firstWindowIndices[childIndex];
        int i2 = this.firstPeriodIndices[childIndex];
        this.childTimelines[childIndex].getWindow(windowIndex - i, window, positionProjectionUs);
        Object obj = this.childUids[childIndex];
        // A child reporting SINGLE_WINDOW_UID is identified by its own uid alone; any other window
        // uid is paired with the child uid.
        if (!Window.SINGLE_WINDOW_UID.equals(window.uid)) {
            obj = Pair.create(obj, window.uid);
        }
        window.uid = obj;
        // Turns child-local period indices into global ones; for example, a child whose periods
        // start at 4 has its periods 0 to 1 reported as 4 to 5.
        window.firstPeriodIndex += i2;
        window.lastPeriodIndex += i2;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return this.periodCount;
    }

    public ConcatenatedTimeline(List mediaSource, ShuffleOrder shuffleOrder) {
        this(toTimelines(mediaSource), toUids(mediaSource), shuffleOrder);
    }

    /**
     * toTimelines and toUids walk the list in the same order, so timelines[i] and uids[i] always
     * come from the same element.
     */
    private static Timeline[] toTimelines(List list) {
        Timeline[] timelines = new Timeline[list.size()];
        int i = 0;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            timelines[i] = ((QueryParameterBuilder) it.next()).getTimeline();
            i++;
        }
        return timelines;
    }

    private static Object[] toUids(List list) {
        Object[] uids = new Object[list.size()];
        int i = 0;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            uids[i] = ((QueryParameterBuilder) it.next()).getUid();
            i++;
        }
        return uids;
    }
}
