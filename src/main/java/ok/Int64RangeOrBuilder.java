/*
 * Read-side view of Int64Range state, shared by message and builder.
 */
package ok;

import com.google.protobuf.MessageOrBuilder;

public interface Int64RangeOrBuilder extends MessageOrBuilder {
}
