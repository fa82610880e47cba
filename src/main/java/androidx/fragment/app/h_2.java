package androidx.fragment.app;

/**
 * Holder of five values, merged in the shrunk build: the add-widget screen's view binding (root,
 * button, two images, title) and a handshake's state (queue in d, status in e).
 */
public final class h_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public h_2(Object a, Object b, Object c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
