/*
 * Marker interface for HeaderValueBuilder that adds nothing to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface HeaderValueOrBuilder extends MessageOrBuilder {}
