package dramerex;

/** An HTTP error of a web view. Plain declaration (PROJECT.md convention 3): a kind of failed ad result (jq0) that app.ads.MiscUtils.describeError reads; only the members it calls. */
public abstract class rq0 extends jq0 {
    public abstract int d();

    public abstract String c();

    public abstract String e();
}
