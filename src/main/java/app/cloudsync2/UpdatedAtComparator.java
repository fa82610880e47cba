/*
 * Orders CloudRecordIndex objects ascending by their meta's updatedAt, the same ordering as
 * CloudComparator type 0. Each item must have a non-null meta.
 */
package app.cloudsync2;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UpdatedAtComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        return ComparisonsKt.compareValues(((CloudRecordIndex) o1).getMeta().getUpdatedAt(),
                ((CloudRecordIndex) o2).getMeta().getUpdatedAt());
    }
}
