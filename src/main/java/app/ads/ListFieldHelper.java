/*
 * Works on a j_2 list stored inside obj at a raw field offset, reading it with b93.c.g and storing
 * it with b93.c.a. clearFlag only resets the list's a flag. ensureCapacity returns the stored list
 * when a is set, and otherwise swaps in a sliced copy.
 */
package app.ads;

import dramerex.a93;
import dramerex.b93;

public final class ListFieldHelper implements FieldAccessor {

    /**
     * Leaves the stored list in place and sets its a flag to false.
     */
    public static void clearFlag(long offset, Object obj) {
        dramerex.j_2 list = (dramerex.j_2) (RandomAccessList) b93.c.g(obj, offset);
        if (list.a) {
            list.a = false;
        }
    }

    public static RandomAccessList ensureCapacity(long offset, Object obj) {
        a93 access = b93.c;
        RandomAccessList randomAccessList = (RandomAccessList) access.g(obj, offset);
        // A list whose a flag is already true is returned as stored, with no copy and no write
        // back.
        if (((dramerex.j_2) randomAccessList).a) {
            return randomAccessList;
        }
        // Replace the stored list with a larger copy
        int size = randomAccessList.size();
        // Worked example: 4 elements ask for a capacity of 8, and an empty list asks for 10.
        RandomAccessList arrayList = randomAccessList.slice(size == 0 ? 10 : size * 2);
        // Writes the new list back at the same offset, so later reads of obj find the copy and not
        // the old list.
        access.a(offset, obj, arrayList);
        return arrayList;
    }
}
