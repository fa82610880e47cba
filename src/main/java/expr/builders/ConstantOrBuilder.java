package expr.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * Marker extending MessageOrBuilder. It declares no members of its own.
 * Adds no members; implementors expose only MessageOrBuilder's generic accessors.
 */
public interface ConstantOrBuilder extends MessageOrBuilder {
}
