package dramerex;

/**
 * Standard kinds of failed ad results (app.ads.MiscUtils.describeError); a() gives the kind's
 * name. Plain declaration (PROJECT.md convention 3).
 */
public enum pi0 {
    INTERNAL_ERROR,
    WEB_VIEW_DESTROYED_ERROR;

    public String a() {
        return name();
    }
}
