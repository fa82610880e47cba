package app.cloudsync2;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.Comparator;

import ads.util.AdsUtils;

/**
 * Same ordering as CloudComparator type 0. getMeta() must be non-null on both items.
 */
public final class UpdatedAtComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        return AdsUtils.compareNullable(((CloudRecordIndex) o1).getMeta().getUpdatedAt(),
                ((CloudRecordIndex) o2).getMeta().getUpdatedAt());
    }
}
