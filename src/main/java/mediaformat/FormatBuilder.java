package mediaformat;

import java.util.List;

/**
 * Builds a media format (androidx.media3.common.b_2); fields left unset keep -1 or null.
 */
public final class FormatBuilder {
    public String id;
    public String language;
    public int selectionFlags;
    public String sampleMimeType;
    public List<byte[]> initializationData;
    public long timestampOffsetUs = Long.MAX_VALUE;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int accessibilityChannel = -1;
}
