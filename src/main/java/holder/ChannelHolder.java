package holder;

/**
 * The distribution channel (manifest meta-data UMENG_CHANNEL), read once from the context's
 * package and kept in channel.
 */
public final class ChannelHolder {
    public Object context;
    public Object channel;
}
