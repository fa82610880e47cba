/*
 * Unsafe whose connect never connects. It reports UnsupportedOperationException through the given
 * promise instead of throwing, so callers see an ordinary failed connect. NoopChannel creates one
 * in newUnsafe.
 */
package bootstrap;

import java.net.SocketAddress;

import net.talletra.pipeline.AbstractChannel;
import net.talletra.pipeline.ChannelRef2;
import net.talletra.pipeline.Unsafe;

public final
class FailingUnsafe extends Unsafe {

    @Override
    public final void connect(SocketAddress remoteAddress, SocketAddress localAddress, ChannelRef2 promise) {
        promise.setFailure(new UnsupportedOperationException());
    }

     public FailingUnsafe(AbstractChannel noopPipeline) {
        super(noopPipeline);
    }
}
