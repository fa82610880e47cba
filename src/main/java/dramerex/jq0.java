package dramerex;

/** A failed ad result: its error code in a(); app.ads.MiscUtils.describeError reads the kinds. */
public abstract class jq0 {
    public abstract i71 a();
}
