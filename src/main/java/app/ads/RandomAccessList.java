/*
 * List marked RandomAccess, with a slice method that takes a count and returns the same type.
 */
package app.ads;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
    RandomAccessList slice(int count);
}
