/*
 * Orders cloud records by a fallback comparator first, consulting file names only when that
 * comparator reports a tie.
 */
package app.cloudsync2

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex
import java.util.Locale

internal class CloudRecordComparator(private val fallbackComparator: CloudComparator) :
    Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        var ret = fallbackComparator.compare(a, b)
        if (ret == 0) {
            // Both arguments must be CloudRecordIndex once tied, or the casts throw; Locale.US
            // keeps the lowercasing independent of the device locale.
            ret = compareValues(
                (a as CloudRecordIndex).meta.fileName.lowercase(Locale.US),
                (b as CloudRecordIndex).meta.fileName.lowercase(Locale.US)
            )
        }
        return ret
    }
}

// Ties are broken by file name, compared case-insensitively.
