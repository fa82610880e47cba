/*
 * Marker interface for UdpListenerConfig messages and builders, with no extra methods.
 */
package norviRex;

import com.google.protobuf.MessageOrBuilder;

public interface UdpListenerConfigOrBuilder extends MessageOrBuilder {
}
