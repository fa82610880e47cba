/*
 * Declares no members of its own beyond MessageOrBuilder's accessors.
 */
package discovery;

import com.google.protobuf.MessageOrBuilder;

public interface DiscoveryResponseOrBuilder extends MessageOrBuilder {

}
