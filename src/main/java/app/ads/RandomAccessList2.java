/*
 * Abstract list base that extends j_2 with its flag constructor argument set to false, and also
 * marks itself RandomAccess and ProtoList.
 */
package app.ads;

import java.util.RandomAccess;

public abstract class RandomAccessList2 extends dramerex.j_2 implements RandomAccess, ProtoList {
    protected RandomAccessList2() {
        super(false);
    }
}
