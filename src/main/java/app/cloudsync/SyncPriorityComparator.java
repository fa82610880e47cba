/*
 * First tie-breaker in a sort chain. The wrapped comparator decides first, and ties fall back to
 * CloudSync.effectiveRemoteUpdatedAt. UpdatedAtComparator, and then CloudRecordIdComparator, wrap
 * this class to add further tie-breakers.
 */
package app.cloudsync;

import kotlin.comparisons.ComparisonsKt;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.Comparator;

public final class SyncPriorityComparator implements Comparator {
    public final Comparator baseComparator;

    public SyncPriorityComparator(Comparator comparator) {
        this.baseComparator = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int compare = this.baseComparator.compare(t, t2);
        if (compare == 0) {
            // Ties are broken by the effective modification time, newest first
            CloudRecordIndex cloudRecordIndex = (CloudRecordIndex) t2;
            kotlin.Lazy lazy = CloudSync.uploadExecutor;
            // Passing t2's value before t's reverses the natural order, so the entry with the
            // larger effective time comes first.
            return ComparisonsKt.compareValues(CloudSync.effectiveRemoteUpdatedAt(cloudRecordIndex), CloudSync.effectiveRemoteUpdatedAt((CloudRecordIndex) t));
        }
        return compare;
    }
}
