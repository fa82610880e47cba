/*
 * Builds TLS handlers from a required TLS context and, optionally, an executor borrowed from a
 * shared pool. Each newHandler call nests a GrpcHealthCheckBuilder inside a
 * CustomHealthCheckOrBuilder together with the context, authority, executor and logger, then wraps
 * that in a CallHandler. close returns the executor to the pool.
 */
package transport;

import com.google.common.base.Preconditions;

import ssl.TlsContext;

import java.util.concurrent.Executor;

import rpc.ResourcePool;
import rpc.SharedResources;
import rpc.SharedPool;

public final class TlsNegotiator implements CustomHealthCheckParser {
    public final TlsContext sslContext;

    public final ResourcePool executorPool;

    public Executor executor;

    public TlsNegotiator(TlsContext sslContext, SharedPool executorPool) {
        this.sslContext = Preconditions.checkNotNull(sslContext, "sslContext");
        this.executorPool = executorPool;
        // Without a pool the executor stays null and is passed on as null to every handler.
        if (executorPool != null){
            this.executor = (Executor) SharedResources.get(executorPool.resource);
        }
    }

    @Override
    public final channel.PipelineHandler newHandler(AuthCallback grpcHandler) {
        GrpcHealthCheckBuilder handler = new GrpcHealthCheckBuilder(grpcHandler);
        common.ChannelLog negotiationLogger = grpcHandler.getNegotiationLogger();
        CustomHealthCheckOrBuilder tlsHandler = new CustomHealthCheckOrBuilder(handler, sslContext, grpcHandler.authority, executor, negotiationLogger);
        return new CallHandler(tlsHandler, negotiationLogger);
    }

    @Override
    public final text.SchemeName scheme() {
        return ShareDialog.secureScheme;
    }

    @Override
    public final void close() {
        // Release happens only when the constructor both received a pool and obtained an executor
        // from it.
        if (this.executorPool != null && this.executor != null){
            this.executorPool.release(this.executor);
        }
    }
}
