package bytes;

/** A class of bytes. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class ByteClass {
    public static final ByteClass DEFAULT = new ByteClass();
}
