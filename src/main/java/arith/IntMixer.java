package arith;

/** Combines four ints as a + b - c + d (app.ads.MultiPurposeAdapter.writeVarint derives its shift so). */
public final class IntMixer {
    private IntMixer() {
    }

    public static int mix(int a, int b, int c, int d) {
        return a + b - c + d;
    }
}
