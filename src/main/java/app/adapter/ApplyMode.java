package app.adapter;

import java.util.HashMap;

/**
 * Playback statistics that the analytics callbacks of this package update: the formats in use
 * (primary, secondary, tertiary slot by track type), the position of the last load error and the
 * time and bytes loaded per session. Plain declaration (PROJECT.md convention 3): no built code
 * registers it.
 */
public class ApplyMode implements Target {
    public DownloadResult primary;
    public DownloadResult secondary;
    public DownloadResult tertiary;
    public long pendingOffset;
    public SessionKeyProvider keyProvider;
    public final HashMap<String, Long> durationByKey = new HashMap<>();
    public final HashMap<String, Long> bytesByKey = new HashMap<>();
}
