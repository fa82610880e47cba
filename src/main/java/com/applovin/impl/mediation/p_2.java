package com.applovin.impl.mediation;

/**
 * Not an AppLovin class: the volume dialog's (SeekBarDialog) listener of this app's shrunk build
 * that kept the name; a is the EditSession the chosen volume goes to.
 */
public final class p_2 {
    public final Object a;

    public p_2(Object a) {
        this.a = a;
    }
}
