/*
 * Orders CloudRecordIndex entries with the delegate comparator and breaks its ties by file name,
 * ignoring case. Order 0 accepts no calls: a non-null argument throws ClassCastException, and two
 * nulls throw NullPointerException.
 */
package app.util3


import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex

import java.util.Comparator
import java.util.Locale

class CloudRecordComparator(val delegate: Any, val order: Int) :
    Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (order) {
            0 -> {
                // This variant accepts no entries: anything present is of the wrong type.
                if (a != null || b != null) throw ClassCastException()
                throw NullPointerException()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                var result = (delegate as Comparator<Any?>).compare(a, b)
                // Both arguments must be CloudRecordIndex at this point. For example, "B.m4a"
                // against "a.m4a" compares "b.m4a" with "a.m4a", so "a.m4a" sorts first.
                if (result == 0) {
                    val nameA = (a as CloudRecordIndex).meta.fileName.lowercase(Locale.US)
                    val nameB = (b as CloudRecordIndex).meta.fileName.lowercase(Locale.US)
                    result = compareValues(nameA, nameB)
                }
                result
            }
        }
    }

}
