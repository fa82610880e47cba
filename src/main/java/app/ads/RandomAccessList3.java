/*
 * Abstract j_2 base that passes false to j_2 and adds the RandomAccess and ModifiableList types.
 */
package app.ads;

import dramerex.j_2;

import java.util.RandomAccess;

public abstract class RandomAccessList3 extends j_2 implements RandomAccess, ModifiableList {
    protected RandomAccessList3() {
        super(false);
    }
}
