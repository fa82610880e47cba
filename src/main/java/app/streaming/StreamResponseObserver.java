/*
 * Forwards stream events to a delegate observer, turning each response into the session's
 * ResponseBatch first and recording the current controller on the session.
 */
package app.streaming;

import com.google.api.gax.rpc.ResponseObserver;
import com.google.api.gax.rpc.StreamController;

public final class StreamResponseObserver implements ResponseObserver {

    public final BidiStreamSession session;
    public final com.google.api.gax.rpc.ResponseObserver delegate;


    public StreamResponseObserver(final BidiStreamSession session,
                           final ResponseObserver delegate) {
        this.session = session;
        this.delegate = delegate;
    }


    @Override
    public void onResponse(final Object response) {
        final var responseBatch = session.toBatch(response);
        delegate.onResponse(responseBatch);
    }

    @Override
    public void onError(final Throwable t) {
        delegate.onError(t);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public void onStart(final StreamController controller) {
        // The delegate receives the new controller before the old one is cancelled, and if the
        // session holds no controller yet, nothing is cancelled.
        delegate.onStart(controller);

        // Cancel the previous controller, then keep the new one
        final StreamController tempController = session.controller;
        if (tempController != null) {
            tempController.cancel();
        }
        // Only the latest controller stays on the session, so each restart replaces the previous
        // one instead of adding to it.
        session.controller = controller;
    }

}
