/*
 * Builds the SingleConstraint message, which has a string key plus a oneof that holds either a
 * string value or a nested Exists message. The oneof is kept as a case number in
 * constraintTypeCase and a payload in constraintValue. Once getExistsFieldBuilder has run, the
 * Exists payload lives in existsBuilder and buildPartial takes it from there. Content arrives
 * through mergeConstraint from another message, mergeFromInput from wire bytes, or
 * getExistsFieldBuilder for nested editing, and each path calls onChanged so a parent builder
 * hears of it. bitField0 records whether key was set, and buildPartial copies key only when it
 * was.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import discovery.DynamicParameterConstraintsProto;

/**
 * Builder for {@link DynamicParameterConstraints.SingleConstraint}.
 */
public final class SingleConstraintBuilder extends GeneratedMessageV3.Builder implements SingleConstraintOrBuilder {
    // Which oneof member is set: 0 = none, 2 = value, 3 = exists.
    public int constraintTypeCase = 0;
    /**
     * Oneof payload: a String when the case is 2, an Exists message when the case is 3 and no
     * existsBuilder exists yet, and null right after getExistsFieldBuilder hands the payload over.
     */
    public Object constraintValue;
    /**
     * Bit 0x1 is set whenever key is assigned by merging or parsing; clearFields resets it to 0.
     */
    public int bitField0;

    public Object key = "";

    /**
     * Created lazily by getExistsFieldBuilder and never set back to null here; once present,
     * exists merges and parsing go through it.
     */
    public SingleFieldBuilderV3 existsBuilder;

    public SingleConstraintBuilder() {}

    public SingleConstraintBuilder(
        GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
        return DynamicParameterConstraintsProto.singleConstraintFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    DynamicParameterConstraints.SingleConstraint.class, SingleConstraintBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Base state such as unknown fields is reset first; the nested exists builder is then emptied
     * in place rather than dropped, so it keeps serving later exists merges.
     */
    public final void clearFields() {
        super.clear();
        bitField0 = 0;
        key = "";
        if (existsBuilder != null) {
            existsBuilder.clear();
        }
        constraintTypeCase = 0;
        constraintValue = null;
    }

    @Override
    public final Descriptors.Descriptor
        getDescriptorForType() {
        return DynamicParameterConstraintsProto.singleConstraintDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DynamicParameterConstraints.SingleConstraint.getDefaultInstance();
    }

    @Override
    public final Message build() {
        DynamicParameterConstraints.SingleConstraint result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final DynamicParameterConstraints.SingleConstraint buildPartial() {
        DynamicParameterConstraints.SingleConstraint result = new DynamicParameterConstraints.SingleConstraint(this);
        int from_bitField0_ = bitField0;
        // Key is copied only when bit 0x1 is set, for example after parsing tag 10 or merging a
        // message with a non-empty key.
        if (from_bitField0_ != 0 && ((from_bitField0_ & 0x00000001) != 0)) {
            result.key = key;
        }
        // Case and payload are copied as they stand; for a string value (case 2) constraintValue
        // already holds the String.
        result.constraintTypeCase = constraintTypeCase;
        result.constraintValue = this.constraintValue;
        // When existsBuilder exists and the case is 3, whatever constraintValue holds is replaced
        // by the built nested message; after parsing tag 26, for instance, the result gets
        // existsBuilder.build().
        if (constraintTypeCase == 3 &&
            existsBuilder != null) {
            result.constraintValue = existsBuilder.build();
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
        Message other) {
        if (other instanceof DynamicParameterConstraints.SingleConstraint) {
            mergeConstraint((DynamicParameterConstraints.SingleConstraint) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeConstraint(DynamicParameterConstraints.SingleConstraint other) {
        // Merging the shared default instance is a no-op, detected by identity.
        if (other == DynamicParameterConstraints.SingleConstraint.getDefaultInstance()) { return; }
        // An empty key counts as unset and leaves this builder's key alone; a non-empty one
        // overwrites it and sets the presence bit.
        if (!other.getKey().isEmpty()) {
            this.key = other.key;
            bitField0 |= 0x00000001;
            onChanged();
        }
        switch (other.getConstraintTypeCase()) {
        // A string value replaces whatever the oneof held, including an Exists; existsBuilder, if
        // any, keeps its content but buildPartial ignores it while the case is 2.
        case VALUE:
            {
                constraintTypeCase = 2;
                constraintValue = other.constraintValue;
                onChanged();
                break;
            }
        case EXISTS:
            {
                DynamicParameterConstraints.SingleConstraint.Exists exists = other.getExists();
                if (existsBuilder == null) {
                    // Without a nested builder, an Exists that is already held and is not the
                    // default instance is merged with the incoming one through a temporary
                    // ExistsBuilder. Otherwise, such as when the oneof held a string or nothing,
                    // the incoming Exists is taken as is.
                    if (constraintTypeCase == 3 &&
                        constraintValue != DynamicParameterConstraints.SingleConstraint.Exists.getDefaultInstance()) {
                        ExistsBuilder existsMerger = DynamicParameterConstraints.SingleConstraint.Exists.newBuilder(
                            (DynamicParameterConstraints.SingleConstraint.Exists) constraintValue);
                        existsMerger.mergeExists(exists);
                        constraintValue = existsMerger.buildPartial();
                    } else {
                        constraintValue = exists;
                    }
                    onChanged();
                } else if (constraintTypeCase == 3) {
                    existsBuilder.mergeFrom(exists);
                } else {
                    existsBuilder.setMessage(exists);
                }
                // Set after all three branches, so the oneof points at exists whichever path
                // stored the payload.
                constraintTypeCase = 3;
                break;
            }
        // Any other case leaves this builder's oneof unchanged.
        default:
            {
                break;
            }
        }
        // The other message's unknown fields are merged after its known ones.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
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
        // A null registry fails with NullPointerException before any input is read.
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
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the key; readStringRequireUtf8
                // throws on invalid UTF-8.
                case 10:
                    {
                        key = input.readStringRequireUtf8();
                        bitField0 |= 0x00000001;
                        break;
                    } // case 10
                // Tag 18 is field 2, the string value; it replaces any earlier oneof member, so
                // when the input carries both members the one read last wins.
                case 18:
                    {
                        String s = input.readStringRequireUtf8();
                        constraintTypeCase = 2;
                        constraintValue = s;
                        break;
                    } // case 18
                // Tag 26 is field 3; the message merges into the nested builder, so an Exists that
                // appears twice is merged rather than replaced.
                case 26:
                    {
                        input.readMessage(
                            getExistsFieldBuilder().getBuilder(),
                            extensionRegistry);
                        constraintTypeCase = 3;
                        break;
                    } // case 26
                // Other tags go to the base unknown-field set, and a group end stops the loop.
                default:
                    {
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                            // was an endgroup tag
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            // Runs even on failure, so a parent builder learns of fields read before the error.
            onChanged();
        } // finally
    }

    /**
     * Returns the nested builder for the exists field, creating it from the current value
     * and switching the oneof to exists.
     */
    public final SingleFieldBuilderV3
        getExistsFieldBuilder() {
        // On the first call the builder is seeded from the held Exists only when the case is
        // already 3, and otherwise from the default instance. constraintValue is then nulled
        // because existsBuilder now owns the payload.
        if (existsBuilder == null) {
            if (!(constraintTypeCase == 3)) {
                constraintValue = DynamicParameterConstraints.SingleConstraint.Exists.getDefaultInstance();
            }
            existsBuilder = new SingleFieldBuilderV3<>(
                (DynamicParameterConstraints.SingleConstraint.Exists) constraintValue,
                getParentForChildren(),
                isClean());
            constraintValue = null;
        }
        // Every call, even one reusing the builder, switches the oneof to exists and signals a
        // change, so merely fetching the builder marks exists as set.
        constraintTypeCase = 3;
        onChanged();
        return existsBuilder;
    }

    /**
     * Final overrides that only delegate to the base class.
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
