/*
 * Assembles RuntimeFilter messages from another message through mergeFrom, or from protobuf wire
 * data through readFields. The presenceBits mask records which of the three fields have been set,
 * and buildPartial copies only those fields into the new message. The sampled percentage is held
 * in one of two places. It starts as a plain field, and once getPercentSampledFieldBuilder has run
 * it moves into a nested SingleFieldBuilderV3 that owns it from then on, so every reader checks
 * the nested builder first. resetFields returns all of this state to empty.
 */
package accesslog.builders;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.RuntimeFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.FractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.a_2;

import java.io.IOException;

/**
 * Builder for {@link RuntimeFilter} messages.
 */
public final class RuntimeFilterBuilder extends
        GeneratedMessageV3.Builder<RuntimeFilterBuilder> implements
        RuntimeFilterOrBuilder {
    /**
     * Holds the sampled percentage only while fractionalPercentBuilder is null;
     * getPercentSampledFieldBuilder moves the value into that builder and sets this field to null.
     */
    public FractionalPercent percentSampled;
    /**
     * Created lazily by getPercentSampledFieldBuilder; once non-null it is the one source of the
     * sampled percentage for buildPartial and mergeFrom.
     */
    public SingleFieldBuilderV3
            fractionalPercentBuilder;

    /**
     * Bit 0x1 marks runtimeKey as set, 0x2 the sampled percentage and 0x4
     * useIndependentRandomness; for example a value of 5 means the key and the randomness flag get
     * copied, but not the percentage.
     */
    public int presenceBits;
    /**
     * Receives either a String read from the wire or the other message's field a during a merge.
     */
    public Object runtimeKey = "";
    public boolean useIndependentRandomness;

    public RuntimeFilterBuilder() {

    }

    public RuntimeFilterBuilder(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);

    }

    /**
     * Drops every presence bit and disposes any nested percentage builder, which detaches it from
     * this builder; a build right after this copies no field.
     */
    public void resetFields() {
        super.clear();
        presenceBits = 0;
        runtimeKey = "";
        percentSampled = null;
        SingleFieldBuilderV3 fractionalPercentBuilder = this.fractionalPercentBuilder;
        if (fractionalPercentBuilder != null) {
            fractionalPercentBuilder.dispose();
            this.fractionalPercentBuilder = null;
        }
        useIndependentRandomness = false;
    }

    @Override
    public RuntimeFilterBuilder clear() {
        resetFields();
        return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return ActionBuilder.runtimeFilterDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ActionBuilder.runtimeFilterFieldAccessorTable.ensureFieldAccessorsInitialized(
                RuntimeFilter.class, RuntimeFilterBuilder.class);
    }

    @Override
    public RuntimeFilter
    getDefaultInstanceForType() {
        return RuntimeFilter.getDefaultInstance();
    }

    @Override
    public RuntimeFilter build() {
        RuntimeFilter result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public RuntimeFilter buildPartial() {
        RuntimeFilter result = new RuntimeFilter(this);
        // With no presence bits set the copy step is skipped entirely.
        int fromBitField0 = presenceBits;
        if (fromBitField0 != 0) {
            buildPartial(result);
        }
        // Marks the builder clean so that the next change reports to the parent again.
        onBuilt();
        return result;
    }

    // Copies the fields marked as present into the message.
    private void buildPartial(RuntimeFilter result) {
        int from_bitField0_ = presenceBits;
        if ((from_bitField0_ & 0x00000001) != 0) {
            result.a = runtimeKey;
        }
        if ((from_bitField0_ & 0x00000002) != 0) {
            // When the nested builder exists it holds the current value and is built here;
            // otherwise the plain field is used.
            result.b = fractionalPercentBuilder == null ? percentSampled : (FractionalPercent) fractionalPercentBuilder.build();
        }
        if ((from_bitField0_ & 0x00000004) != 0) {
            result.c = useIndependentRandomness;
        }
    }

    @Override
    public RuntimeFilterBuilder mergeFrom(Message other) {

        // A RuntimeFilter takes the field-by-field path below, and any other message falls back to
        // the generic merge of the base class.
        if (other instanceof RuntimeFilter) {
            mergeFrom((RuntimeFilter) other);
            return this;
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public void mergeFrom(RuntimeFilter other) {
        // Merging the shared default instance does nothing, not even a change notification.
        if (other == RuntimeFilter.getDefaultInstance())
            return;
        // Only a non-empty key is merged, so an empty key in other never clears one already set
        // here.
        if (!other.getRuntimeKey().isEmpty()) {
            runtimeKey = other.a;
            presenceBits |= 0x00000001;
            onChanged();
        }
        if (other.hasPercentSampled()) {
            FractionalPercent otherPercentSampled = other.getPercentSampled();
            if (fractionalPercentBuilder == null) {
                // If the bit is already set with a non-default value, the existing value moves
                // into a nested builder and the incoming one is handed to that builder's b method;
                // otherwise the incoming value simply replaces the field.
                if ((presenceBits & 0x00000002) != 0 &&
                        percentSampled != null &&
                        percentSampled != FractionalPercent.getDefaultInstance()) {
                    presenceBits |= 0x00000002;
                    onChanged();
                    ((a_2) getPercentSampledFieldBuilder().getBuilder()).b(otherPercentSampled);
                } else {
                    percentSampled = otherPercentSampled;
                }
            } else {
                // Once the nested builder exists, it merges the incoming value into the value it
                // holds.
                fractionalPercentBuilder.mergeFrom(otherPercentSampled);
            }
            presenceBits |= 0x00000002;
            onChanged();
        }
        // Only true is merged: if this builder holds true and other holds false, the value stays
        // true.
        if (other.getUseIndependentRandomness()) {
            useIndependentRandomness = other.getUseIndependentRandomness();
            presenceBits |= 0x00000004;
            onChanged();
        }
        // Unknown fields from other are kept as well, merged after the known ones.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public boolean isInitialized() {
        // The builder declares no required fields, so it always reports itself initialized.
        return true;
    }

    @Override
    public RuntimeFilterBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        readFields(input, extensionRegistry);
        return this;
    }

    public void readFields(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 18
                // field 2 length-delimited, 24 field 3 varint, and 0 signals end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Reading fails if the string is not valid UTF-8.
                        runtimeKey = input.readStringRequireUtf8();
                        presenceBits |= 0x00000001;
                        break;
                    } // case 10
                    case 18: {
                        // Parses straight into the nested builder, creating it if needed, so
                        // repeated occurrences of field 2 merge into one value.
                        input.readMessage(
                                getPercentSampledFieldBuilder().getBuilder(),
                                extensionRegistry);
                        presenceBits |= 0x00000002;
                        break;
                    } // case 18
                    case 24: {
                        useIndependentRandomness = input.readBool();
                        presenceBits |= 0x00000004;
                        break;
                    } // case 24
                    default: {
                        // Unrecognized tags are stored as unknown fields; a false return, as for
                        // an end-group tag, stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs even when reading fails, so fields read before the error still notify the
            // parent.
            onChanged();
        } // finally
    }

    @Override
    public final RuntimeFilterBuilder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final RuntimeFilterBuilder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    /**
     * On first use it wraps the current value, or the default instance if none is set, tied to
     * this builder's parent, then nulls the plain field so only one copy exists.
     */
    public SingleFieldBuilderV3 getPercentSampledFieldBuilder() {
        if (fractionalPercentBuilder == null) {
            FractionalPercent current = percentSampled == null ? FractionalPercent.getDefaultInstance() : percentSampled;
            fractionalPercentBuilder = new SingleFieldBuilderV3(
                    current,
                    getParentForChildren(),
                    isClean());
            percentSampled = null;
        }
        return fractionalPercentBuilder;
    }
}
