/*
 * Read-only message view interface that adds nothing to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface ResolverOptionsOrBuilder extends
    MessageOrBuilder {
}
