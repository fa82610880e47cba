/*
 * Comparator whose behaviour is fixed by the mode given at construction: mode 0 casts both
 * arguments to String and puts longer ones first, and any other mode casts them to ComparableItem
 * and uses compareItem.
 */
package app.aisummary;

import kotlin.comparisons.ComparisonsKt;

import items.ComparableItem;

import java.util.Comparator;

/** Orders strings longest first (mode 0), otherwise delegates to {@link ComparableItem}. */
public final class SortComparator implements Comparator {

    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                return ComparisonsKt.compareValues(((String) o2).length(), ((String) o1).length());
            default:
                return ((ComparableItem) o1).compareItem((ComparableItem) o2);
        }
    }
}
