package app.nio;

import net.talletra.pipeline.ChannelListener;

/**
 * A channel listener that can be asked to read.
 */
public interface ChannelReader extends ChannelListener {
    /**
     * Left abstract in SelectableChannelBase for subclasses to implement.
     */
    void read();
}
