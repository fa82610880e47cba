package androidx.fragment.app;

/** Merged class of the shrunk build; kind 8 is a formatted log message with its throwable. */
public final class u0_2 {
    public final int a;
    public final String b;
    public final Throwable c;

    public u0_2(int a, String b, Throwable c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
