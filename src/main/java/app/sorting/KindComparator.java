package app.sorting;

import app.billing2.DonateProduct;

import java.util.Comparator;

/**
 * Comparator of this app's shrunk build; kind picks the order. 3: pro products by period, shortest
 * first, with the one-time product (time 0) after the subscriptions.
 */
public final class KindComparator implements Comparator<Object> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int ta = ((DonateProduct) a).time;
        int tb = ((DonateProduct) b).time;
        return Integer.compare(ta == 0 ? Integer.MAX_VALUE : ta, tb == 0 ? Integer.MAX_VALUE : tb);
    }
}
