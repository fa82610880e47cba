package dramerex;

/** The web view was destroyed. Plain declaration (PROJECT.md convention 3): a kind of failed ad result (jq0) that app.ads.MiscUtils.describeError reads; only the members it calls. */
public abstract class sq0 extends jq0 {
}
