package dramerex;

/** Error code of a failed ad result (jq0.a()). */
public enum i71 {
    INTERNAL_ERROR
}
