/*
 * Empty extension of MessageOrBuilder that adds no methods.
 */
package valbeRa;

import com.google.protobuf.MessageOrBuilder;

public interface RdsDummyOrBuilder extends MessageOrBuilder {
}
