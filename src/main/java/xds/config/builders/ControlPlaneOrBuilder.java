/*
 * Read-side interface for ControlPlane builders, adding nothing to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface ControlPlaneOrBuilder extends
        MessageOrBuilder {
}
