/*
 * Holds a shared immutable list of three ia2 constants in fixed order.
 */
package app.ads;

import dramerex.ia2;

import com.google.common.collect.ImmutableList;

public abstract class DefaultIdList {
    public static final ImmutableList DEFAULT_IDS =
        ImmutableList.of(ia2.r, ia2.n, ia2.p);
}
