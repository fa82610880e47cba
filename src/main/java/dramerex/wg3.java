package dramerex;

/** A payload holding a value. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class wg3 {
    public final Object a;

    private wg3(Object value) {
        this.a = value;
    }

    public static wg3 a(vf3 value) {
        return new wg3(value);
    }
}
