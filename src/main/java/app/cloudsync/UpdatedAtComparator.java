/*
 * Second tie-breaker in the sort chain. It wraps a SyncPriorityComparator and falls back to each
 * entry's meta updatedAt only when that comparator ties.
 */
package app.cloudsync;

import kotlin.comparisons.ComparisonsKt;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.Comparator;

public final class UpdatedAtComparator implements Comparator {
    public final Comparator baseComparator;

    public UpdatedAtComparator(SyncPriorityComparator comparator) {
        this.baseComparator = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int compare = this.baseComparator.compare(t, t2);
        // Ties are broken by the update time, newest first
        return compare == 0 ? ComparisonsKt.compareValues(Long.valueOf(((CloudRecordIndex) t2).getMeta().getUpdatedAt()), Long.valueOf(((CloudRecordIndex) t).getMeta().getUpdatedAt())) : compare;
    }
}
