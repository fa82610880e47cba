package app.rpc;

import transport.ProtocolNegotiatorHandler;

/** Channel credentials made of the channel's negotiator and the per-call credentials. */
public final class CompositeCredentials {
    public final ProtocolNegotiatorHandler channelCredentials;
    public final RequestCredentials callCredentials;

    public CompositeCredentials(ProtocolNegotiatorHandler channelCredentials, RequestCredentials callCredentials) {
        this.channelCredentials = channelCredentials;
        this.callCredentials = callCredentials;
    }
}
