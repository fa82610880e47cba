package dramerex;

/** An error described by itself. Plain declaration (PROJECT.md convention 3): a kind of failed ad result (jq0) that app.ads.MiscUtils.describeError reads; only the members it calls. */
public abstract class lq0 extends jq0 {
}
