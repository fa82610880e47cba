package bytes;

/** Tests single bytes. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface ByteMatcher {
    boolean accept(byte b);
}
