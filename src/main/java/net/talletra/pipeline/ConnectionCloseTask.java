/*
 * Runnable that closes a channel reference through the pipeline. It then queues, on the same
 * pipeline, a b3_2 task built from this object. The constructor only stores the close context for
 * that follow-up.
 */
package net.talletra.pipeline;

import androidx.appcompat.widget.b3_2;

import java.nio.channels.ClosedChannelException;

public final class ConnectionCloseTask implements Runnable {
    public final BaseViewHolder pipeline;
    public final ChannelRef2 ref;
    public final ChannelContext context;
    public final Throwable cause;
    public final boolean destroy;
    public final ClosedChannelException closeCause;
    public final boolean shouldFlush;

    /**
     * closeCause arrives as a ChannelClosedException but is stored in a ClosedChannelException
     * field, so the language requires the former to be a subtype of the latter.
     */
    public ConnectionCloseTask(BaseViewHolder pipeline, ChannelRef2 ref,
                        ChannelContext channel, Throwable cause, ChannelClosedException closeCause, boolean shouldFlush) {
        this.pipeline = pipeline;
        this.ref = ref;
        context = channel;
        // This constructor never sets destroy to true.
        destroy = false;
        this.cause = cause;
        this.closeCause = closeCause;
        this.shouldFlush = shouldFlush;
    }

    @Override
    public void run() {
        BaseViewHolder pipeline = this.pipeline;
        try {
            pipeline.doClose(ref);
        } finally {
            // the follow-up work always runs later, even if closing failed
            pipeline.runLater(new b3_2(this, 5));
        }
    }
}
