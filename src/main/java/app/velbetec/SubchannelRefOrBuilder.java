/*
 * Empty interface that SubchannelRefBuilder implements, adding nothing to MessageOrBuilder.
 */
package app.velbetec;

import com.google.protobuf.MessageOrBuilder;

public interface SubchannelRefOrBuilder extends MessageOrBuilder {
}
