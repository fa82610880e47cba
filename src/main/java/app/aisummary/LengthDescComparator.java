package app.aisummary;

import ads.util.AdsUtils;

import java.util.Comparator;

/** Orders strings longest first. */
public final class LengthDescComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // o2 comes before o1, which reverses the order so longer strings come first.
        return AdsUtils.compareNullable(((String) o2).length(), ((String) o1).length());
    }
}
