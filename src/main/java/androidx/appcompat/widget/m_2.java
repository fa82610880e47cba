package androidx.appcompat.widget;

/** Merged class of the shrunk build: holds its target b for case a (9: the sign-in screen). */
public class m_2 {
    public final Object b;
    public final int a;

    public m_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }
}
