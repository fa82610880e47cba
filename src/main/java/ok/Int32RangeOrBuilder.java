/*
 * Read-side view of Int32Range state, shared by message and builder.
 */
package ok;

import com.google.protobuf.MessageOrBuilder;

public interface Int32RangeOrBuilder extends MessageOrBuilder {
}
