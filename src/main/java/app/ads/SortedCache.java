/*
 * Map put that casts the key to Comparable and delegates to iy2's a, so non-Comparable keys throw.
 */
package app.ads;

import dramerex.iy2;

public final class SortedCache extends iy2 {
    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        return a((Comparable) obj, obj2);
    }
}
