package app.ads;

import dramerex.j_2;

import java.util.RandomAccess;

/**
 * Abstract j_2 list base marked RandomAccess and SizedList that builds its superclass with false.
 */
public abstract class RandomAccessList4 extends j_2 implements RandomAccess, SizedList {
    protected RandomAccessList4() {
        super(false);
    }
}
