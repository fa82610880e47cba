package expr.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * Adds no members; implementors expose only MessageOrBuilder's generic accessors.
 */
public interface ConstantOrBuilder extends MessageOrBuilder {
}
