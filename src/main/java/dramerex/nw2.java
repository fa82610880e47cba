package dramerex;

/** A numeric field value. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class nw2 {
    public long a;
}
