/*
 * Marker interface for BackoffStrategyBuilder that adds nothing to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface BackoffStrategyOrBuilder extends MessageOrBuilder {}
