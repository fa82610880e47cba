/*
 * Wraps another negotiator so each handler it builds is enclosed in a PayloadOrBuilder carrying
 * the proxy address and credentials. The scheme is the one given at construction, and close is
 * delegated to the wrapped negotiator.
 */
package transport;

import java.net.SocketAddress;

public final class ProxyNegotiator implements CustomHealthCheckParser {
    public final CustomHealthCheckParser negotiator;
    public final SocketAddress proxyAddress;
    public final String username;
    public final String password;
    public final text.SchemeName negotiationType;

    public ProxyNegotiator(CustomHealthCheckParser authorityOrBuilder, SocketAddress proxyAddress, String username, String password, text.SchemeName negotiationType) {
        this.negotiator = authorityOrBuilder;
        this.proxyAddress = proxyAddress;
        this.username = username;
        this.password = password;
        this.negotiationType = negotiationType;
    }

    @Override
    public final channel.PipelineHandler newHandler(AuthCallback grpcHandler) {
        channel.PipelineHandler handler = this.negotiator.newHandler(grpcHandler);
        common.ChannelLog negotiationLogger = grpcHandler.getNegotiationLogger();
        // The inner handler is built first and passed in, so the proxy step wraps it, and both use
        // the negotiation logger of the same grpcHandler.
        return new PayloadOrBuilder(this.proxyAddress, this.username, this.password, handler, negotiationLogger);
    }

    @Override
    public final text.SchemeName scheme() {
        return this.negotiationType;
    }

    @Override
    public final void close() {
        this.negotiator.close();
    }
}
