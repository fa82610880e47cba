/*
 * Declares no members of its own; it gives SubchannelBuilder a type that extends MessageOrBuilder.
 */
package app.velbetec;

import com.google.protobuf.MessageOrBuilder;

public interface SubchannelOrBuilder extends MessageOrBuilder {
}
