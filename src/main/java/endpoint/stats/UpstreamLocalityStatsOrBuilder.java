/*
 * Declares no members; only extends MessageOrBuilder, for UpstreamLocalityStatsBuilder to
 * implement.
 */
package endpoint.stats;

import com.google.protobuf.MessageOrBuilder;

public interface UpstreamLocalityStatsOrBuilder extends MessageOrBuilder {
}
