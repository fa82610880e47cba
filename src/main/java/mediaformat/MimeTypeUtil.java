package mediaformat;

/**
 * MIME type helpers.
 */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** Trimmed and lower-cased; null stays null. */
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(java.util.Locale.US);
    }
}
