/*
 * Sorts strings longest first: compare("tomorrow", "today") compares 5 with 8, yields a negative
 * value and so places "tomorrow" before "today".
 */
package app.aisummary;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/** Orders strings longest first. */
public final class StringLengthComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((String) o2).length(), ((String) o1).length());
    }
}
