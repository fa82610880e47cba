/*
 * Marker type extending MessageOrBuilder, implemented by DirectResponseActionBuilder.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface DirectResponseActionOrBuilder extends MessageOrBuilder {
}
