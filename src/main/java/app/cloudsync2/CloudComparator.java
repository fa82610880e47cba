/*
 * Comparator with three modes chosen by type. Mode 0 orders CloudRecordIndex objects by their
 * meta's updatedAt. Mode 1 orders OffsetDateTime values by instant. Mode 2, or any other value,
 * orders Strings by length and then by text.
 */
package app.cloudsync2;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudMeta;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;

import java.util.Comparator;

import org.threeten.bp.OffsetDateTime;

import kotlin.comparisons.ComparisonsKt;

public final class CloudComparator implements Comparator {

    public final int type;

    public CloudComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (type) {
            case 0:
                CloudMeta meta1 = ((CloudRecordIndex) o1).getMeta();
                long o = meta1.getUpdatedAt();

                CloudMeta meta2 = ((CloudRecordIndex) o2).getMeta();
                return ComparisonsKt.compareValues(o, meta2.getUpdatedAt());
            case 1:
                OffsetDateTime a = (OffsetDateTime) o1;
                OffsetDateTime b = (OffsetDateTime) o2;
                int sec = Long.compare(a.toEpochSecond(), b.toEpochSecond());
                // Comparing epoch seconds and then nanos ignores the offset, so 10:00+02:00 and
                // 08:00Z are the same instant and return 0.
                return sec == 0 ? Long.compare(a.getNano(), b.getNano()) : sec;
            case 2:
            default:
                String f1 = (String) o1;
                String f2 = (String) o2;
                // Shorter strings sort first, and only strings of equal length fall back to
                // compareTo, so "9" comes before "10" and "10" comes before "11".
                return f1.length() == f2.length() ? f1.compareTo(f2) : f1.length() - f2.length();
        }
    }
}
