package app.util2;

import io.grpc.netty.shaded.io.netty.util.internal.logging.InternalLogger;

/** Logger of the transport classes (plain declaration: netty's logger interface). */
public interface TransportLogger extends InternalLogger {
}
