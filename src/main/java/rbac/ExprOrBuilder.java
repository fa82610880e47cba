/*
 * Read view type for Expr messages and builders; it declares no members of its own.
 */
package rbac;

import com.google.protobuf.MessageOrBuilder;

public interface ExprOrBuilder extends MessageOrBuilder {
}
