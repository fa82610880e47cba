/*
 * Handles a finished channel operation: a failed event fails the sink, a closed sink goes to the
 * handler's close path, and otherwise the handler is marked started, begins on the sink, and the
 * sink is flushed.
 */
package alts.endpoint;

/** Continues the handler's work on the sink once the awaited operation has completed. */
public final class CompletionCallback implements net.talletra.pipeline.CompletionListener {
    public final net.talletra.pipeline.ResponseSink call;
    public final CallHandler handler;

    public CompletionCallback(CallHandler handler, net.talletra.pipeline.ResponseSink call) {
        this.handler = handler;
        this.call = call;
    }

    @Override
    public final void onResult(concurrent.CallResult result) {
        net.talletra.pipeline.ChannelEvent event = (net.talletra.pipeline.ChannelEvent) result;
        if (!event.isSuccess()) {
            this.call.fail(event.cause());
            return;
        }
        if (this.call.isClosed()) {
            this.handler.handleClosed();
            return;
        }
        // Set before begin runs, so it stays true even if begin throws.
        this.handler.started = true;
        CallHandler handler = this.handler;
        net.talletra.pipeline.ResponseSink call = this.call;
        try {
            handler.begin(call);
        } catch (Exception exc) {
            call.fail(exc);
        }
        // Reached whether or not begin threw, because the catch above does not return.
        call.flush();
    }
}
