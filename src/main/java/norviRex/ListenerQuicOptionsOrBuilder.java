/*
 * Marker read interface for this builder, declaring nothing beyond MessageOrBuilder.
 */
package norviRex;

import com.google.protobuf.MessageOrBuilder;

public interface ListenerQuicOptionsOrBuilder extends MessageOrBuilder {
}
