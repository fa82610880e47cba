/*
 * Read-side view of Percent state, shared by message and builder.
 */
package ok;

import com.google.protobuf.MessageOrBuilder;

public interface PercentOrBuilder extends MessageOrBuilder {
}
