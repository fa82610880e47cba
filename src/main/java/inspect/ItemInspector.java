package inspect;

/** Reads the state of items. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface ItemInspector {
    boolean isComplete(Object item);

    int getSize(Object item);
}
