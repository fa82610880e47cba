/*
 * Immutable pair holding a key object and a ChannelRef2, both stored as given.
 */
package transport;

public final class KeyedReference {
    public final Object key;
    public final net.talletra.pipeline.ChannelRef2 handler;

    public KeyedReference(Object eventLoop, net.talletra.pipeline.ChannelRef2 attrKey) {
        this.key = eventLoop;
        this.handler = attrKey;
    }
}
