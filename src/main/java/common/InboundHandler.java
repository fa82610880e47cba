package common;

/** The base of a channel's credentials (transport.ProtocolNegotiatorHandler). Plain declaration (PROJECT.md convention 3). */
public abstract class InboundHandler {
}
