/*
 * Declares no members and only marks implementers as MessageOrBuilder types.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface ApiVersionOrBuilder extends MessageOrBuilder {
}
