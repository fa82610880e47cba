package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

/**
 * Marker type extending MessageOrBuilder, implemented by FilterActionBuilder.
 */
public interface FilterActionOrBuilder extends MessageOrBuilder {
}
