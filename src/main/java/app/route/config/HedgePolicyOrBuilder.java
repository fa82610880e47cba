/*
 * Marker interface: extends MessageOrBuilder with no members of its own.
 */
package app.route.config;

import com.google.protobuf.MessageOrBuilder;

public interface HedgePolicyOrBuilder
    extends
    MessageOrBuilder {
}
