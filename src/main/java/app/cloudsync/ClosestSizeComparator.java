/*
 * Orders cloud record index entries by the wrapped comparator first. On a tie, entries whose
 * effectiveRemoteUpdatedAt value is nearer to targetDuration come first. An entry with a
 * non-positive value, or any entry when the target is non-positive, gets distance Long.MAX_VALUE
 * and sorts after the rest of its tie group.
 */
package app.cloudsync;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Lazy;

public final class ClosestSizeComparator implements Comparator {

    public final Comparator fallbackComparator;
    public final long targetDuration;

    public ClosestSizeComparator(SizeMatchComparator fallbackComparator, long targetDuration) {
        this.fallbackComparator = fallbackComparator;
        this.targetDuration = targetDuration;
    }

    @Override
    public final int compare(Object o, Object o1) {
        int cmp = this.fallbackComparator.compare(o, o1);
        if (cmp == 0) {
            CloudRecordIndex a = (CloudRecordIndex) o;
            Lazy lazy = CloudSync.uploadExecutor;
            long duration = CloudSync.effectiveRemoteUpdatedAt(a);
            long targetMs = this.targetDuration;
            // Example with target 5000: a value of 4200 gives distance 800, while a value of 0
            // gives Long.MAX_VALUE. The ascending comparison below then puts the 800 entry first.
            Long valueOf = duration > 0L && targetMs > 0L ? Long.valueOf(Math.abs(targetMs - duration)) : Long.valueOf(Long.MAX_VALUE);
            long durationB = CloudSync.effectiveRemoteUpdatedAt((CloudRecordIndex) o1);
            cmp = ComparisonsKt.compareValues(valueOf, durationB > 0L && targetMs > 0L ? Long.valueOf(Math.abs(targetMs - durationB)) : Long.valueOf(Long.MAX_VALUE));
        }
        return cmp;
    }
}
