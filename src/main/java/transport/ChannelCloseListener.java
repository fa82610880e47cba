/*
 * Completion callback whose behavior is chosen by kind. Kind 0 logs a failed close at FINE level
 * and otherwise does nothing, while any other kind casts owner to e_2 and passes the event to its
 * v method. onComplete casts the generic result to a ChannelEvent and forwards it to
 * operationComplete in both branches.
 */
package transport;

import java.util.logging.Level;

public final class ChannelCloseListener implements net.talletra.pipeline.CompletionListener{

    public final int kind;
    public final channel.HandlerBase owner;

    public ChannelCloseListener(channel.HandlerBase ownerObject, int kind) {
        this.kind = kind;
        this.owner = ownerObject;
    }

    public final void operationComplete(net.talletra.pipeline.ChannelEvent channelFuture) {
        switch (this.kind){
            case 0:
                if (!channelFuture.isSuccess()) {
                    ChannelLogging.logger.log(Level.FINE, "Failed closing channel", channelFuture.cause());
                }
                return;
            default:
                // A nonzero kind requires owner to be an e_2, or this cast throws
                // ClassCastException.
                io.grpc.netty.shaded.io.netty.handler.codec.http2.e_2 nettyClientHandler = ((io.grpc.netty.shaded.io.netty.handler.codec.http2.e_2) this.owner);
                app.util2.TransportLogger transportLogger = io.grpc.netty.shaded.io.netty.handler.codec.http2.e_2.s;
                nettyClientHandler.v(channelFuture);
                return;
        }
    }

    @Override
    public final void onComplete(async.CallResult future) {
        switch (this.kind){
            case 0:
                operationComplete((net.talletra.pipeline.ChannelEvent) future);
                break;
            default:
                operationComplete((net.talletra.pipeline.ChannelEvent) future);
        }
    }
}
