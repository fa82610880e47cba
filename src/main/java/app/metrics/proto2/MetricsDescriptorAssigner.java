/*
 * Receives the built file descriptor during protobuf descriptor set-up and stores it in
 * LabelProto.FILE_DESCRIPTOR; returning null registers no extensions.
 */
package app.metrics.proto2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

public final class MetricsDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public final ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
        LabelProto.FILE_DESCRIPTOR = root;
        return null;
    }
}
