package k;

/** Merged class of the shrunk build: holds its target b for case a (9: a file descriptor to rewind). */
public final class a_2 {
    public final Object b;
    public final int a;

    public a_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }
}
