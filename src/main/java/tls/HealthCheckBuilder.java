package tls;

import java.util.List;

/** Plain declaration: an SSL engine wrapped with the protocol list to negotiate. */
public class HealthCheckBuilder {
    public final HttpHealthCheckOrBuilder engine;
    public final List<?> protocols;

    public HealthCheckBuilder(HttpHealthCheckOrBuilder engine, List<?> protocols) {
        this.engine = engine;
        this.protocols = protocols;
    }
}
