/*
 * Adds nothing to MessageOrBuilder; EndpointBuilder implements it as its read view.
 */
package alts.endpoint;

import com.google.protobuf.MessageOrBuilder;

public interface EndpointOrBuilder extends MessageOrBuilder {
}
