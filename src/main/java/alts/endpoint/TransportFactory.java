package alts.endpoint;

import io.grpc.netty.shaded.io.netty.handler.ssl.SslContext;

import java.util.List;

import app.negotiation.NegotiatorFactory;
import negotiation.Negotiator;

/**
 * Plain declaration (PROJECT.md convention 3): the negotiator of Google default credentials (ALTS
 * on Google hosts, TLS elsewhere) as ObjectAdapter.createRpcClient builds it.
 */
public final class TransportFactory implements Negotiator {
    public static final Object DEFAULT = new Object();

    public final List<?> targetServiceAccounts;
    public final NegotiatorFactory handshakerPool;
    public final SslContext sslContext;

    public TransportFactory(List<?> targetServiceAccounts, NegotiatorFactory handshakerPool, SslContext sslContext) {
        this.targetServiceAccounts = targetServiceAccounts;
        this.handshakerPool = handshakerPool;
        this.sslContext = sslContext;
    }
}
