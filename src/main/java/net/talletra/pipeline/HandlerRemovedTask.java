/*
 * Runs the host's handler-removed callback for a context on that context's executor. invoke calls
 * it directly when already on the event loop. Otherwise it submits this object, whose run makes
 * the same call on the loop. If the executor rejects the task, the callback does not run and the
 * context's handlerState is set to 3 instead.
 */
package net.talletra.pipeline;

import concurrent.EventExecutor;

import java.util.concurrent.RejectedExecutionException;

public final class HandlerRemovedTask extends ChannelHandlerAdapter {
    public final HandlerHost handler;

    public HandlerRemovedTask(HandlerHost host, HandlerContext targetHandlerContext) {
        super(targetHandlerContext);
        this.handler = host;
    }

    @Override
    public void invoke() {
        // The cast requires ctx.executor() to return an EventExecutor, or a ClassCastException is
        // thrown before any callback runs.
        EventExecutor eventExecutor = (EventExecutor) ctx.executor();
        if (eventExecutor.inEventLoop()) {
            handler.callHandlerRemoved(ctx);
        } else {
            try {
                eventExecutor.execute(this);
            } catch (RejectedExecutionException e) {
                if (HandlerHost.logger.isWarnEnabled()) {
                    HandlerHost.logger.warn(
                            "Can't invoke handlerRemoved() as the EventExecutor {} rejected it, removing handler {}.",
                            eventExecutor, ctx.name, e);
                }
                // Note that we don't remove the handler from the pipeline here.
                ctx.handlerState = 3;
            }
        }
    }

    @Override
    public void run() {
        handler.callHandlerRemoved(ctx);
    }
}
