/*
 * Builder for ValidationListenerManager, which handles no fields of its own. Every tag read from
 * the wire is stored as an unknown field. Merging another message through mergeFrom or
 * mergeManager adds only that message's unknown fields. buildPartial copies nothing and simply
 * hands this builder to the message constructor.
 */
package norviRex;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.listener.v3.ValidationListenerManager;

import java.io.IOException;

public final class ValidationListenerManagerBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (ValidationListenerManagerBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ValidationListenerManagerBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Merges another manager unless it is the shared default instance; other message types use the
     * base class's generic merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof ValidationListenerManager) {
            ValidationListenerManager other2 = (ValidationListenerManager) other;
            if (other2 != ValidationListenerManager.getDefaultInstance()) {
                mergeManager(other2);
            }
            return this;
        }
        return (ValidationListenerManagerBuilder) super.mergeFrom(other);
    }

    public ValidationListenerManagerBuilder() {
    }

    /**
     * Only base-class state such as unknown fields needs clearing, since no fields are declared
     * here.
     */
    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        return this;
    }

    public ValidationListenerManagerBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * No fields are copied; the message is constructed directly from this builder, and onBuilt
     * marks the build on the base class.
     */
    @Override
    public final ValidationListenerManager buildPartial() {
        ValidationListenerManager result = new ValidationListenerManager(this);
        onBuilt();
        return result;
    }

    /**
     * Merges only unknown fields. The identity check makes the default instance a no-op, a check
     * mergeFrom also makes before calling here.
     */
    public final void mergeManager(ValidationListenerManager other) {
        if (other == ValidationListenerManager.getDefaultInstance()) {
            return;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Message build() {
        ValidationListenerManager result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
    }

    /**
     * Reads tags until end of input (tag 0) or an end-group tag. Every tag goes to
     * parseUnknownField, since no field numbers are matched here. The finally block reports a
     * change even when parsing stops on an error.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails with a NullPointerException at once if the registry is null.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0 || !super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            onChanged();
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ValidationListenerManager.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ListenerProto.descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ListenerProto.fieldAccessorTable.ensureFieldAccessorsInitialized(ValidationListenerManager.class, ValidationListenerManagerBuilder.class);
    }

    /**
     * The builder-side check always passes; build() asks the built message instead.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }
}
