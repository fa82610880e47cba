/*
 * Builds a Listener.DeprecatedV1 message whose only field, bindToPort, is a BoolValue submessage.
 * The value lives in one of two places. It starts in the plain bindToPort field; once
 * getBindToPortFieldBuilder has run, a SingleFieldBuilderV3 takes over and the plain field is left
 * null. Bit 0x1 of bitField0 marks the field as present, and buildPartial reads from whichever
 * holder is active.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import envoyapi.DeprecatedV1OrBuilder;
import envoyapi.ListenerDescriptors;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Listener.DeprecatedV1;

import java.io.IOException;

public final class DeprecatedV1Builder extends GeneratedMessageV3.Builder implements
        DeprecatedV1OrBuilder {

    public int bitField0;
    public BoolValue bindToPort;
    /**
     * This is non-null only after getBindToPortFieldBuilder has run. While it exists it owns the
     * value and bindToPort stays null.
     */
    public SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> bindToPortBuilder;

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ListenerDescriptors.deprecatedV1Descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ListenerDescriptors.deprecatedV1FieldAccessorTable.ensureFieldAccessorsInitialized(
                DeprecatedV1.class, DeprecatedV1Builder.class);
    }

    public DeprecatedV1Builder() {}

    public DeprecatedV1Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    public final void clearFields() {
        super.clear();
        bitField0 = 0;
        bindToPort = null;
        // Disposing the nested builder cuts its link back to this one before the reference is
        // dropped.
        if (bindToPortBuilder != null) {
            bindToPortBuilder.dispose();
            bindToPortBuilder = null;
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DeprecatedV1.getDefaultInstance();
    }

    @Override
    public final Message build() {
        DeprecatedV1 result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final DeprecatedV1 buildPartial() {
        DeprecatedV1 result = new DeprecatedV1(this);
        int from_bitField0_ = bitField0;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                // When a field builder exists it holds the current value, and building it also
                // folds in edits made through its getBuilder().
                if (bindToPortBuilder == null) {
                    result.bindToPort = bindToPort;
                } else {
                    result.bindToPort = bindToPortBuilder.build();
                }
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof DeprecatedV1) {
            mergeFrom((DeprecatedV1) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFrom(DeprecatedV1 other) {
        if (other == DeprecatedV1.getDefaultInstance()) {
            return;
        }
        if (other.hasBindToPort()) {
            BoolValue value = other.getBindToPort();
            if (bindToPortBuilder == null) {
                // With no field builder yet, a value that is already set and not the default is
                // merged field by field through a newly created field builder. An unset or default
                // value is simply replaced by other's immutable instance. The default check
                // compares references.
                if ((bitField0 & 0x00000001) != 0
                        && bindToPort != null
                        && bindToPort != BoolValue.getDefaultInstance()) {
                    bitField0 |= 0x00000001;
                    onChanged();
                    getBindToPortFieldBuilder().getBuilder().mergeFrom(value);
                } else {
                    bindToPort = value;
                }
            } else {
                // Once a field builder exists, every merge goes through it and the plain field is
                // never touched.
                bindToPortBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000001;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        // No field here has to be set, so the builder reports itself ready in every state.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    // Reads fields until the end of the input or an unknown field that cannot be kept.
    public final void mergeFromStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2 = 10). The
                        // bytes are merged into the field builder, so a second occurrence combines
                        // with the first instead of replacing it.
                        input.readMessage(getBindToPortFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0 |= 0x00000001;
                        break;
                    default:
                        // Tags this builder does not know go to the base class, which keeps them
                        // with the builder's unknown fields.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // If the protobuf exception wraps an IOException, the original I/O failure is rethrown
            // instead.
            throw e.unwrapIOException();
        } finally {
            // This runs even on failure, so a parent builder hears about fields read before the
            // error.
            onChanged();
        }
    }

    // Moves the plain value into a field builder on first use.
    public final SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder>
    getBindToPortFieldBuilder() {
        // The field builder is seeded with the current value, or the BoolValue default when none
        // is set. It also receives this builder's clean state, so change notifications start out
        // consistent.
        if (bindToPortBuilder == null) {
            bindToPortBuilder = new SingleFieldBuilderV3<>(
                    bindToPort == null ? BoolValue.getDefaultInstance() : bindToPort,
                    getParentForChildren(),
                    isClean());
            // After this the field builder is the only holder, which buildPartial and mergeFrom
            // rely on.
            bindToPort = null;
        }
        return bindToPortBuilder;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
