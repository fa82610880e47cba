package dramerex;

/** An error with an optional message and a cause. Plain declaration (PROJECT.md convention 3): a kind of failed ad result (jq0) that app.ads.MiscUtils.describeError reads; only the members it calls. */
public abstract class kq0 extends jq0 {
    public abstract String d();

    public abstract Object c();
}
