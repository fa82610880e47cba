/*
 * Read-side interface for the filter message, adding nothing to MessageOrBuilder.
 */
package envoy.rbac;

import com.google.protobuf.MessageOrBuilder;

public interface RBACFilterOrBuilder extends MessageOrBuilder {}
