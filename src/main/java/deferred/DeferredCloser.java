package deferred;

import net.talletra.pipeline.ChannelRef2;
import net.talletra.pipeline.CloseableSink;

/** Closes its sink once, with the channel reference when there is one (plain declaration of the members used). */
public final class DeferredCloser {
    public boolean closed;
    public CloseableSink sink;
    public ChannelRef2 ref;
}
