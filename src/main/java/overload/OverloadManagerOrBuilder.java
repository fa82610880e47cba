/*
 * Read-side interface for the OverloadManager builder, adding nothing beyond MessageOrBuilder.
 */
package overload;

import com.google.protobuf.MessageOrBuilder;

public interface OverloadManagerOrBuilder extends
        MessageOrBuilder {
}
