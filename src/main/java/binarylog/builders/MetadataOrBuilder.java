/*
 * Marker interface for Metadata builders; adds nothing to MessageOrBuilder.
 */
package binarylog.builders;

import com.google.protobuf.MessageOrBuilder;

public interface MetadataOrBuilder extends
    MessageOrBuilder {

}
