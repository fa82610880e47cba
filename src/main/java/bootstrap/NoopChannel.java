/*
 * Channel that is never open or active and refuses I/O. Disconnect, close, begin-read and write
 * throw UnsupportedOperationException, connect through its FailingUnsafe fails the promise, both
 * addresses are null, and isCompatible rejects every event loop. Its only working part is the
 * DefaultChannelConfig returned by config().
 */
package bootstrap;

import java.net.SocketAddress;

import net.talletra.pipeline.AbstractChannel;
import net.talletra.pipeline.ActiveContext;
import net.talletra.pipeline.ChannelConfig;
import net.talletra.pipeline.ChannelContext;
import net.talletra.pipeline.DefaultChannelConfig;
import net.talletra.pipeline.EventLoop;
import net.talletra.pipeline.Unsafe;

public final
class NoopChannel extends AbstractChannel {
    /**
     * One shared instance, returned by metadata() for every NoopChannel.
     */
    public static final ActiveContext METADATA = new ActiveContext(1);
    public final DefaultChannelConfig channelConfig;

    @Override
    public final SocketAddress localAddress0() {
        return null;
    }

    @Override
    public final ActiveContext metadata() {
        return METADATA;
    }

    @Override
    public final ChannelConfig config() {
        return channelConfig;
    }

    @Override
    public final void doDisconnect() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void doClose() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final void doBeginRead() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void doWrite(ChannelContext channelOutboundBuffer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isCompatible(EventLoop loop) {
        return false;
    }

    @Override
    public final SocketAddress remoteAddress0() {
        return null;
    }

    @Override
    public final Unsafe newUnsafe() {
        return new FailingUnsafe(this);
    }

    public NoopChannel() {
        // Assigned after the superclass constructor has run, so config() returns null if it is
        // called during that constructor.
        channelConfig = new DefaultChannelConfig(this);
    }
}
