/*
 * Declares no members beyond those inherited from protobuf's MessageOrBuilder interface.
 */
package xds.status;

import com.google.protobuf.MessageOrBuilder;

public interface StatusMessageOrBuilder extends MessageOrBuilder {
}
