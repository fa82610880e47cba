/*
 * Read view type for Permission messages and builders; it declares no members of its own.
 */
package rbac;

import com.google.protobuf.MessageOrBuilder;

public interface PermissionOrBuilder extends MessageOrBuilder {
}
