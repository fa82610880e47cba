/*
 * Sorts cloud record index entries so that those whose audioSizeBytes equals targetSizeBytes come
 * first. Two entries that both match, or both do not, compare equal, so a following comparator can
 * break the tie. A null size counts as not matching.
 */
package app.cloudsync;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SizeMatchComparator implements Comparator {

    public final long targetSizeBytes;

    public SizeMatchComparator(long targetSizeBytes) {
        this.targetSizeBytes = targetSizeBytes;
    }

    // records whose size equals the target sort first
    @Override
    public final int compare(Object o, Object o1) {
        CloudRecordIndex b = (CloudRecordIndex) o1;
        Long bSize = b.getAudioSizeBytes();
        boolean aExactSize = false;
        long target = this.targetSizeBytes;
        Long bSizeAgain;
        boolean bExactSize;
        if (bSize != null && (bSizeAgain = b.getAudioSizeBytes()) != null
                && bSizeAgain.longValue() == target) {
            bExactSize = true;
        } else {
            bExactSize = false;
        }
        Boolean bMatches = bExactSize;
        CloudRecordIndex a = (CloudRecordIndex) o;
        if (a.getAudioSizeBytes() != null) {
            Long aSize = a.getAudioSizeBytes();
            if (aSize != null && aSize.longValue() == target) {
                aExactSize = true;
            }
        }
        // The arguments are swapped, b's flag before a's, so a true flag sorts first. Example: a
        // matches and b does not, so compareValues(false, true) is negative and a comes first.
        return ComparisonsKt.compareValues(bMatches, aExactSize);
    }
}
