package dramerex;

/** A numbered field. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface pr0 {
    int getNumber();
}
