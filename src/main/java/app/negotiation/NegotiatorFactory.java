package app.negotiation;

/** Plain declaration: a shared pool of the handshaker service it is built with. */
public final class NegotiatorFactory {
    public final Object resource;

    public NegotiatorFactory(Object resource) {
        this.resource = resource;
    }
}
