/*
 * Marker interface for the metadata filter builder; it adds nothing to MessageOrBuilder.
 */
package accesslog.builders;

import com.google.protobuf.MessageOrBuilder;

public interface MetadataFilterOrBuilder extends MessageOrBuilder {
}
