/*
 * Abstract channel that passes null to ChannelOperations and leaves closing, connect, readable and
 * writable handling to subclasses.
 */
package app.nio;

import net.talletra.pipeline.ChannelOperations;

/**
 * Abstract channel operations that can also read.
 */
public abstract class SelectableChannelBase extends ChannelOperations implements ChannelReader {

    protected SelectableChannelBase() {
        super(null);
    }

    @Override
    public abstract void close();
    public abstract void onConnect();
    public abstract void onReadable();
    public abstract void onWritable();

}
