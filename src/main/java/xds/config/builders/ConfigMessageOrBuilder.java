/*
 * Marker interface that extends MessageOrBuilder and adds no members.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ConfigMessageOrBuilder
  extends MessageOrBuilder
{}
