package expr.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * Marker extending MessageOrBuilder. It declares no members of its own.
 */
public interface ConstantOrBuilder
    extends MessageOrBuilder {
}
