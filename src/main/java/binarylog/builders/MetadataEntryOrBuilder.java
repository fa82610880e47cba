/*
 * Marker interface for MetadataEntry builders; adds nothing to MessageOrBuilder.
 */
package binarylog.builders;

import com.google.protobuf.MessageOrBuilder;

public interface MetadataEntryOrBuilder extends
    MessageOrBuilder {

 
}
