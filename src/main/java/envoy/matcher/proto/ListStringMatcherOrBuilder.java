/*
 * Read-only view type that ListStringMatcherBuilder implements; it declares no members.
 */
package envoy.matcher.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ListStringMatcherOrBuilder extends MessageOrBuilder {

}
