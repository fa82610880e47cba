/*
 * Declares nothing beyond MessageOrBuilder's generic accessors for checked expressions.
 */
package expr.builders;

import com.google.protobuf.MessageOrBuilder;

public interface CheckedExprOrBuilder extends MessageOrBuilder {
}
