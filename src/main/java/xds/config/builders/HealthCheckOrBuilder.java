/*
 * Marker interface that adds no members to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface HealthCheckOrBuilder extends MessageOrBuilder {
}
