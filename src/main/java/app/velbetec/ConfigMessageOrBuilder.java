/*
 * Declares an empty interface that extends protobuf's MessageOrBuilder and adds no methods.
 */
package app.velbetec;

import com.google.protobuf.MessageOrBuilder;

public interface ConfigMessageOrBuilder extends MessageOrBuilder {

}
