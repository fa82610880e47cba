package dramerex;

/** The shrunk build's enum that app.ads.MultiTypeHandler.get looks numbers up in. Plain declaration (PROJECT.md convention 3): only app.ads.MultiTypeHandler refers to it; only the members it uses. */
public enum su {
    UNRECOGNIZED;

    /** The value with this number, or null: no numbered value is known. */
    public static su a(int number) {
        return null;
    }
}
