package dramerex;

/** An error with a message. Plain declaration (PROJECT.md convention 3): a kind of failed ad result (jq0) that app.ads.MiscUtils.describeError reads; only the members it calls. */
public abstract class oq0 extends jq0 {
    public abstract String c();
}
