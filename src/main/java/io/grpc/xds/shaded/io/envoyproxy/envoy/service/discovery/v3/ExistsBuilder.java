/*
 * Builds the Exists message, which declares no fields, so the builder's only content is the
 * unknown-field set kept by the GeneratedMessageV3.Builder base. Data comes in two ways. Merging
 * another message sends an Exists to mergeExists, and any other type falls back to the base merge.
 * Reading with mergeFromInput hands every nonzero tag to the base unknown-field parser.
 * buildPartial constructs the message from this builder and calls onBuilt, and build adds an
 * isInitialized check on the result. ExistsParser calls mergeFromInput and buildPartial directly,
 * and SingleConstraintBuilder calls mergeExists and buildPartial, so those public methods are used
 * beyond the override chain.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import discovery.DynamicParameterConstraintsProto;

/**
 * Builder for {@link DynamicParameterConstraints.SingleConstraint.Exists}, a message without fields.
 */
public final class ExistsBuilder extends GeneratedMessageV3.Builder implements ExistsOrBuilder {

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
        return DynamicParameterConstraintsProto.existsFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    DynamicParameterConstraints.SingleConstraint.Exists.class, ExistsBuilder.class);
    }

    public ExistsBuilder() {}

    /**
     * Child-builder form: the base keeps the parent so that onChanged calls made here propagate to
     * it.
     */
    public ExistsBuilder(
        GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Only base state such as unknown fields needs resetting, since the message declares no fields
     * of its own.
     */
    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        return this;
    }

    @Override
    public final Descriptors.Descriptor
        getDescriptorForType() {
        return DynamicParameterConstraintsProto.existsDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DynamicParameterConstraints.SingleConstraint.Exists.getDefaultInstance();
    }

    @Override
    public final Message build() {
        DynamicParameterConstraints.SingleConstraint.Exists result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final DynamicParameterConstraints.SingleConstraint.Exists buildPartial() {
        // There are no field values to copy, so the result comes from the constructor alone before
        // onBuilt is signalled.
        DynamicParameterConstraints.SingleConstraint.Exists result = new DynamicParameterConstraints.SingleConstraint.Exists(this);
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
        Message other) {
        if (other instanceof DynamicParameterConstraints.SingleConstraint.Exists) {
            mergeExists((DynamicParameterConstraints.SingleConstraint.Exists) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeExists(DynamicParameterConstraints.SingleConstraint.Exists other) {
        // Identity check on the shared default instance: merging it changes nothing, so the method
        // returns early without calling onChanged.
        if (other == DynamicParameterConstraints.SingleConstraint.Exists.getDefaultInstance()) { return; }
        // The other message's unknown fields are the only content there is to carry over.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        // With no fields there is nothing required, so this builder reports itself complete in
        // every state.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
    }

    public final void mergeFromInput(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        // A null registry fails with NullPointerException before any tag is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop; every other tag is
                // unknown to this message.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                default:
                    {
                        // The base stores the field in the unknown-field set; a false result also
                        // ends the loop so that an enclosing group parse can resume.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                            // was an endgroup tag
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // unwrapIOException rethrows the underlying IOException when the parse error wraps
            // one, and otherwise the protobuf exception itself.
            throw e.unwrapIOException();
        } finally {
            // Runs even when reading fails, so a parent builder is notified of fields merged
            // before the error.
            onChanged();
        } // finally
    }

    /**
     * Final overrides that only delegate to the base unknown-field handling.
     */
    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }


}
