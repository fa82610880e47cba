/*
 * Declares an empty interface that only extends protobuf's MessageOrBuilder.
 */
package xds.builders;

import com.google.protobuf.MessageOrBuilder;

public interface ExtensionOrBuilder
  extends MessageOrBuilder {
}
