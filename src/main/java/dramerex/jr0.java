package dramerex;

/** Names of the ads code's trace spans (x43.a, bm2.a). */
public enum jr0 {
    CUI_NAME_SIGNAL,
    CUI_NAME_NATIVE_AD_SIGNAL
}
