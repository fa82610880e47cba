/*
 * Marker interface for SelfConfigSourceBuilder that adds nothing to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface SelfConfigSourceOrBuilder extends MessageOrBuilder {}
