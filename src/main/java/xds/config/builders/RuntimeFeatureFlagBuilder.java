/*
 * Builds RuntimeFeatureFlag protobuf messages, which have two fields: a BoolValue default value
 * (field 1) and a runtime key string (field 2). The bitField records which fields were set, and
 * buildPartial copies only those flagged values into the new message. The default value is held
 * either directly in defaultValue or, once a nested builder has been requested, in
 * defaultValueFieldBuilder, and getDefaultValueFieldBuilder performs that switch. Values arrive
 * through mergeFlag, mergeFromStream or the reflective base methods, and resetFields returns
 * everything to empty.
 */
package xds.config.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.RuntimeFeatureFlag;

import java.io.IOException;

public final class RuntimeFeatureFlagBuilder extends GeneratedMessageV3.Builder implements RuntimeFeatureFlagOrBuilder {
    /**
     * Bit 1 marks the default value as set and bit 2 the runtime key; a value of 3, for example,
     * means both are set.
     */
    public int bitField;
    public BoolValue defaultValue;
    public SingleFieldBuilderV3 defaultValueFieldBuilder;
    /**
     * Starts as the empty string, the proto3 default; mergeFlag may store the object it reads from
     * the source message here.
     */
    public Object runtimeKey = "";

    /**
     * Lazily moves the default value into a nested field builder, seeding it with the stored value
     * or the BoolValue default instance, then nulls defaultValue so that only the builder holds
     * the value.
     */
    public final SingleFieldBuilderV3 getDefaultValueFieldBuilder() {
        SingleFieldBuilderV3 fieldBuilder = this.defaultValueFieldBuilder;
        if (fieldBuilder == null) {
            BoolValue value;
            if (fieldBuilder == null) {
                value = this.defaultValue;
                if (value == null) {
                    value = BoolValue.getDefaultInstance();
                }
            } else {
                value = (BoolValue)fieldBuilder.getMessage();
            }
            // The nested builder gets this builder as its parent, and isClean tells it whether
            // change notices must be sent.
            this.defaultValueFieldBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.defaultValue = null;
        }

        return this.defaultValueFieldBuilder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RuntimeFeatureFlag.getDefaultInstance();
    }

    @Override
    public final RuntimeFeatureFlag buildPartial() {
        RuntimeFeatureFlag flag = new RuntimeFeatureFlag(this);
        int from_bitField = this.bitField;
        // With bitField 0 nothing was set, so the message keeps its constructor defaults.
        if (from_bitField != 0) {
            if ((from_bitField & 1) != 0) {
                SingleFieldBuilderV3 defaultValueFieldBuilder = this.defaultValueFieldBuilder;
                // Once a nested builder exists it owns the current value, so it is built instead
                // of defaultValue being read.
                flag.a = defaultValueFieldBuilder == null ? this.defaultValue : (BoolValue)defaultValueFieldBuilder.build();
            }

            if ((from_bitField & 2) != 0) {
                flag.b = this.runtimeKey;
            }
        }

        this.onBuilt();
        return flag;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final void mergeFlag(RuntimeFeatureFlag other) {
        // Merging the default instance is skipped entirely by an identity check.
        if (other == RuntimeFeatureFlag.getDefaultInstance()) {
            return;
        } else {
            if (other.hasDefaultValue()) {
                BoolValue otherDefaultValue = other.getDefaultValue();
                SingleFieldBuilderV3 fieldBuilder = this.defaultValueFieldBuilder;
                if (fieldBuilder == null) {
                    // If a non-default value is already stored, the two values are merged field by
                    // field through the nested builder; otherwise the incoming value simply
                    // replaces the old one.
                    if ((this.bitField & 1) != 0) {
                        BoolValue current = this.defaultValue;
                        if (current != null && current != BoolValue.getDefaultInstance()) {
                            this.bitField |= 1;
                            this.onChanged();
                            ((BoolValue.Builder)this.getDefaultValueFieldBuilder().getBuilder()).mergeFrom(otherDefaultValue);
                        } else {
                            this.defaultValue = otherDefaultValue;
                        }
                    } else {
                        this.defaultValue = otherDefaultValue;
                    }
                } else {
                    fieldBuilder.mergeFrom(otherDefaultValue);
                }

                this.bitField |= 1;
                this.onChanged();
            }

            // An empty key counts as unset in proto3, so it never overwrites a key already held.
            if (!other.getRuntimeKey().isEmpty()) {
                this.runtimeKey = other.b;
                this.bitField |= 2;
                this.onChanged();
            }

            // Unknown fields from the other message are merged into this builder's own unknown
            // fields.
            RuntimeFeatureFlagBuilder merged = (RuntimeFeatureFlagBuilder)super.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof RuntimeFeatureFlag) {
            this.mergeFlag((RuntimeFeatureFlag)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2); the
                    // nested message is merged into the default-value builder rather than
                    // replacing it.
                    case 10:
                        input.readMessage(this.getDefaultValueFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 1;
                        break;
                    // Tag 18 is field 2, length-delimited ((2 << 3) | 2); the bytes must be valid
                    // UTF-8, and a repeated occurrence replaces the earlier key.
                    case 18:
                        this.runtimeKey = input.readStringRequireUtf8();
                        this.bitField |= 2;
                        break;
                    // Unrecognized tags are kept as unknown fields; an end-group tag stops the
                    // loop.
                    default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            this.onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (RuntimeFeatureFlagBuilder)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (RuntimeFeatureFlagBuilder)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ConfigCoreProto.runtimeFeatureFlagDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorsInitialized = ConfigCoreProto.runtimeFeatureFlagFieldAccessorTable.ensureFieldAccessorsInitialized(RuntimeFeatureFlag.class, RuntimeFeatureFlagBuilder.class);
        return fieldAccessorsInitialized;
    }

    /**
     * Disposing the nested builder detaches it from this builder, so a reference to it that is
     * still held elsewhere no longer reports changes here.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.defaultValue = null;
        SingleFieldBuilderV3 fieldBuilder = this.defaultValueFieldBuilder;
        if (fieldBuilder != null) {
            fieldBuilder.dispose();
            this.defaultValueFieldBuilder = null;
        }

        this.runtimeKey = "";
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    @Override
    public final Message build() {
        // Wraps buildPartial with the initialization check, which always passes because
        // isInitialized returns true.
        RuntimeFeatureFlag flag = this.buildPartial();
        if (flag.isInitialized()) {
            return flag;
        } else {
            throw newUninitializedMessageException(flag);
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    public RuntimeFeatureFlagBuilder() {
    }

    public RuntimeFeatureFlagBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
