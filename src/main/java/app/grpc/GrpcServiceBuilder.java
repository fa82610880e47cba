package app.grpc;

/** Puts a provider context's count back to the full number of its items. */
public interface GrpcServiceBuilder {
    void resetCounter();
}
