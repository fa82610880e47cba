/*
 * Adds no methods to MessageOrBuilder; UpdateFailureStateBuilder implements it.
 */
package admin.state;

import com.google.protobuf.MessageOrBuilder;

public interface UpdateFailureStateOrBuilder extends MessageOrBuilder {
}
