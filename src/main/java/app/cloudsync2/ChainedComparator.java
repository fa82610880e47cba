/*
 * Comparator with two modes chosen by kind. Mode 0 applies the delegate Comparator and breaks its
 * ties by DriveFileItem file id. Mode 1, or any other value, orders OrderedItem objects by their
 * order number.
 */
package app.cloudsync2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import ordering.OrderedItem;

public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public ChainedComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                Comparator c = (Comparator) delegate;
                int r = c.compare(o1, o2);
                // Only a tie from the delegate reaches the file-id check, so two items that are
                // equal under the delegate still get a fixed order. compareValues puts a null id
                // before any non-null one.
                if (r != 0) return r;

                DriveFileItem ia = (DriveFileItem) o1;
                DriveFileItem ib = (DriveFileItem) o2;
                return ComparisonsKt.compareValues(ia.getFileId(), ib.getFileId());
            case 1:
            default:
                // Sorts ascending by order: orders 3 and 5 give -2, so the item with order 3 comes
                // first.
                return ((OrderedItem) o1).getOrder() - ((OrderedItem) o2).getOrder();
        }
    }
}
