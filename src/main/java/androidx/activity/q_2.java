package androidx.activity;

import androidx.lifecycle.k1_2;

/**
 * Mutable holder that pairs an untyped object a with a k1_2 value b.
 */
public final class q_2 {
    public Object a;
    public k1_2 b;
}
