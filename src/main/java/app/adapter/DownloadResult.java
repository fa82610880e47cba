package app.adapter;

/**
 * A track format in use with its track index and the session key it counts under (ApplyMode's
 * slots).
 */
public final class DownloadResult {
    public final androidx.media3.common.b_2 format;
    public final int index;
    public final String key;

    public DownloadResult(androidx.media3.common.b_2 format, int index, String key) {
        this.format = format;
        this.index = index;
        this.key = key;
    }
}
