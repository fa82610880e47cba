/*
 * Entry map stored as the flat array of a sorted immutable set, in which each key string is
 * followed by its entry object. Lookups scan the pairs from the front and return the matching
 * entry's value. EMPTY is built once at class load from a FragmentHolder's items, using natural
 * ordering.
 */
package app.cache.entry;

import collect.SortedImmutableSet;
import holder.FragmentHolder;
import java.util.Comparator;
import java.util.List;

public final class SortedEntryMap extends SortedImmutableSet implements EntryMap {
    public static final SortedEntryMap EMPTY;

    public SortedEntryMap(Comparator comparator, Object[] a) {
        super(comparator, a);
    }

    static {
        FragmentHolder builder = new FragmentHolder(16);
        EMPTY = new SortedEntryMap(Comparator.naturalOrder(), ((List) builder.items).toArray());
    }

    // Keys and entries alternate in the backing array.
    @Override
    public final String getEntryValue(String key) {
        AudioProcessor entry;
        // A null key returns null without scanning the array.
        if (key == null) {
            entry = null;
        } else {
            int i = 0;
            while (true) {
                Object[] objArr = this.data;
                if (i < objArr.length) {
                    // Only even indices are compared with the key, because each entry sits at i +
                    // 1.
                    if (key.equals(objArr[i])) {
                        entry = (AudioProcessor) objArr[i + 1];
                        break;
                    }
                    // Stepping by 2 jumps from one key to the next and skips the entry between
                    // them.
                    i += 2;
                } else {
                    entry = null;
                    break;
                }
            }
        }
        // A missing key yields null rather than an exception.
        if (entry == null) {
            return null;
        }
        // The stored entry must be an ImmutableEntry, or this cast throws ClassCastException.
        return ((ImmutableEntry) entry).value;
    }
}
