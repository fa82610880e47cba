package dramerex;

/**
 * The shrunk build's user-population enum; only app.ads.WidgetHelper.get, whose instances nothing
 * builds, refers to it. Plain declaration (PROJECT.md convention 3).
 */
public enum g52 {
    USER_POPULATION_UNSPECIFIED;

    /** The value with this number, or null. */
    public static g52 a(int number) {
        return number == 0 ? USER_POPULATION_UNSPECIFIED : null;
    }
}
