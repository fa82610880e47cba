/*
 * Declares no members; only extends MessageOrBuilder, for UpstreamEndpointStatsBuilder to
 * implement.
 */
package endpoint.stats;

import com.google.protobuf.MessageOrBuilder;

public interface UpstreamEndpointStatsOrBuilder extends MessageOrBuilder {
}
