/*
 * Empty interface that only extends protobuf's MessageOrBuilder, adding nothing further.
 */
package valbeRa;

import com.google.protobuf.MessageOrBuilder;

public interface DiscoveryResponseOrBuilder extends MessageOrBuilder {
}
