/*
 * SortedImmutableSet subclass whose constructors pass elements, with or without a comparator, to
 * the parent. ORDER compares elements by the key a c_2 function yields, and loading the class
 * builds one empty set from a fresh builder.
 */
package app.attributes;

import keyvalue.SortedImmutableSet;

import java.util.Comparator;

public final class SortedArraySet extends SortedImmutableSet {
    public static final Comparator ORDER = Comparator.comparing(new com.google.android.material.color.utilities.c_2(8));

    static {
        new StringAttributesBuilder().build();
    }

    public SortedArraySet(Object[] elements) {
        super(elements);
    }

    public SortedArraySet(Comparator comparator, Object[] elements) {
        super(comparator, elements);
    }
}
