/*
 * Read-side interface for HttpUri views, adding nothing to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface HttpUriOrBuilder extends
        MessageOrBuilder {
}
