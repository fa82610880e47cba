package transport;

import app.core.DispatchHolder;

/** Plain declaration: the listener told when the request headers were written. */
public class RequestSentListener {
    public final DispatchHolder sink;

    public RequestSentListener(DispatchHolder sink) {
        this.sink = sink;
    }
}
