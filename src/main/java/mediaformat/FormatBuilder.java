package mediaformat;

/**
 * Builds a media format.
 */
public final class FormatBuilder {
    public String mimeType;
    public long timestampOffsetUs;
}
