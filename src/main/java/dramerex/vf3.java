package dramerex;

/** A wrapped long value. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class vf3 {
    public final long a;

    public vf3(long value) {
        this.a = value;
    }
}
