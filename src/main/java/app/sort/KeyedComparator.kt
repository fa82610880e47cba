/*
 * Orders values in one of three ways chosen by kind. Int arrays are ordered by their first
 * element, and DriveFileItems by a delegate comparator with the lower-cased file name as
 * tie-break. Other objects are ordered by a ranker with the class name as tie-break.
 */
package app.sort

import app.cloudsync2.DriveFileItem
import ranking.TypeRanker
import java.util.Comparator
import java.util.Locale

class KeyedComparator(val delegate: Any?, val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            // Only index 0 is compared, so arrays with equal first elements compare as equal.
            0 -> return (o1 as IntArray)[0] - (o2 as IntArray)[0]
            1 -> {
                var r = (delegate as Comparator<Any?>).compare(o1, o2)
                if (r == 0) {
                    r = compareValues(
                        (o1 as DriveFileItem).fileName.lowercase(Locale.US),
                        (o2 as DriveFileItem).fileName.lowercase(Locale.US)
                    )
                }
                return r
            }
            else -> {
                val e = delegate as TypeRanker
                val r = e.rankOf(o1) - e.rankOf(o2)
                return if (r == 0) o1!!.javaClass.name.compareTo(o2!!.javaClass.name) else r
            }
        }
    }
}
