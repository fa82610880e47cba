/*
 * Empty interface adding MessageOrBuilder read accessors to the locality builder.
 */
package app.stats.endpoint;

import com.google.protobuf.MessageOrBuilder;

public interface UpstreamLocalityStatsOrBuilder extends MessageOrBuilder {}
