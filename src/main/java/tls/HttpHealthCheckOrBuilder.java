package tls;

/** An SSL engine as the TLS wrapper takes it. */
public interface HttpHealthCheckOrBuilder {
}
