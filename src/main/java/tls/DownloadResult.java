package tls;

import javax.net.ssl.SSLEngine;

import java.util.List;

/** Wraps an SSL engine for protocol negotiation. */
public interface DownloadResult {
    HealthCheckBuilder wrapEngine(SSLEngine engine, List<?> protocols);
}
