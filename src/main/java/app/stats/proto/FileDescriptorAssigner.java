/*
 * Receives the stats file descriptor from the protobuf runtime and publishes it in the static
 * StatsProto.descriptor field; returning null supplies no extension registry.
 */
package app.stats.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

/**
 * Stores the assigned stats file descriptor.
 */
public final class FileDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        StatsProto.descriptor = fileDescriptor;
        return null;
    }
}
