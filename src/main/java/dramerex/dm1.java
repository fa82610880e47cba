package dramerex;

/** Ad format of built native ad data (fm1.b); app.ads.AdTypeSwitchMap singles out NATIVE. */
public enum dm1 {
    NATIVE
}
