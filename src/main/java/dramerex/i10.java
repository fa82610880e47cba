package dramerex;

/**
 * The shrunk build's warning-kind enum; only app.ads.SdkBootstrap.fromNumber, which nothing calls,
 * refers to it. Plain declaration (PROJECT.md convention 3).
 */
public enum i10 {
    UNSPECIFIED,
    TAILORED_WARNING_CT_BASE,
    TAILORED_WARNING_CT,
    TAILORED_WARNING_CT_ACCOUNT_INFO,
    TAILORED_WARNING_SUSPICIOUS_BASE,
    TAILORED_WARNING_SUSPICIOUS
}
