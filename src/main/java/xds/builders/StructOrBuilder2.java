/*
 * Declares no members; it only inherits the read accessors of MessageOrBuilder.
 */
package xds.builders;

import com.google.protobuf.MessageOrBuilder;

public interface StructOrBuilder2 extends MessageOrBuilder {
}
