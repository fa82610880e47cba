package l3;

/** Cues with their timing: a the cues, b the start, c the duration and d the end (unset: C.TIME_UNSET), in microseconds. */
public final class a_2 {
    public final Object a;
    public final long b;
    public final long c;
    public final long d;

    public a_2(Object a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = (b == -9223372036854775807L || c == -9223372036854775807L) ? -9223372036854775807L : b + c;
    }
}
