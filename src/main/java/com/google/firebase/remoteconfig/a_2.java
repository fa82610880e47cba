package com.google.firebase.remoteconfig;

/**
 * Not a Remote Config class: three values of this app's shrunk build kept together under this
 * name (a format change's segment key, format and track; a choice dialog's builder, item and
 * view).
 */
public final class a_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public a_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
