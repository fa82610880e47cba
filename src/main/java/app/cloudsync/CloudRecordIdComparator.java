/*
 * Orders cloud record index entries by running a wrapped update-time comparator first. Only when
 * it reports a tie are the two cloud record ids compared, so entries that tie on every earlier key
 * still get a fixed order.
 */
package app.cloudsync;

import kotlin.comparisons.ComparisonsKt;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.Comparator;

public final class CloudRecordIdComparator implements Comparator {
    public final Comparator baseComparator;

    public CloudRecordIdComparator(UpdatedAtComparator comparator) {
        this.baseComparator = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int compareNullable = this.baseComparator.compare(t, t2);
        if (compareNullable == 0) {
            // Ties are broken by the cloud record id
            CloudRecordIndex cloudRecordIndex = (CloudRecordIndex) t;
            // Ids are compared in ascending order, and Kotlin's compareValues puts a null id
            // before any non-null id.
            return ComparisonsKt.compareValues(cloudRecordIndex.getMeta().getCloudRecordId(), ((CloudRecordIndex) t2).getMeta().getCloudRecordId());
        }
        return compareNullable;
    }
}
