/*
 * Builds a Cluster.RefreshRate message holding two Duration submessages, baseInterval and
 * maxInterval. Each one lives in its plain field until its field-builder getter runs; then a
 * SingleFieldBuilderV3 takes over and the plain field is set to null. Bit 0x1 of bitField0 marks
 * baseInterval as present and bit 0x2 marks maxInterval. mergeFrom and mergeFromStream write
 * values and set these bits, and buildPartial copies each flagged field from whichever holder is
 * active. The two fields are handled independently, so either can be present without the other.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import envoyapi.ClusterDescriptors;
import envoyapi.RefreshRateOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Cluster.RefreshRate;

import java.io.IOException;

public final class RefreshRateBuilder extends GeneratedMessageV3.Builder implements
        RefreshRateOrBuilder {

    /**
     * Bit 0x1 is baseInterval and bit 0x2 is maxInterval. For example, after only a maxInterval is
     * read from the wire the value is 2, and buildPartial copies that field alone.
     */
    public int bitField0;
    public Duration baseInterval;
    /**
     * This is non-null only after getBaseIntervalFieldBuilder has run. From then on it owns the
     * value and baseInterval stays null; the same pairing holds for maxInterval.
     */
    public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> baseIntervalBuilder;
    public Duration maxInterval;
    public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> maxIntervalBuilder;

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ClusterDescriptors.refreshRateDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ClusterDescriptors.refreshRateFieldAccessorTable.ensureFieldAccessorsInitialized(
                RefreshRate.class, RefreshRateBuilder.class);
    }

    public RefreshRateBuilder() {}

    public RefreshRateBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    public final void clearFields() {
        super.clear();
        bitField0 = 0;
        baseInterval = null;
        // Each nested builder is disposed before being dropped, which cuts its link back to this
        // builder.
        if (baseIntervalBuilder != null) {
            baseIntervalBuilder.dispose();
            baseIntervalBuilder = null;
        }
        maxInterval = null;
        if (maxIntervalBuilder != null) {
            maxIntervalBuilder.dispose();
            maxIntervalBuilder = null;
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RefreshRate.getDefaultInstance();
    }

    @Override
    public final Message build() {
        RefreshRate result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final RefreshRate buildPartial() {
        RefreshRate result = new RefreshRate(this);
        int from_bitField0_ = bitField0;
        // Zero means neither interval was written, so both per-field checks are skipped.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                // When a field builder exists it holds the value; building it also picks up edits
                // made through its getBuilder().
                if (baseIntervalBuilder == null) {
                    result.baseInterval = baseInterval;
                } else {
                    result.baseInterval = baseIntervalBuilder.build();
                }
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                if (maxIntervalBuilder == null) {
                    result.maxInterval = maxInterval;
                } else {
                    result.maxInterval = maxIntervalBuilder.build();
                }
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof RefreshRate) {
            mergeFrom((RefreshRate) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFrom(RefreshRate other) {
        if (other == RefreshRate.getDefaultInstance()) {
            return;
        }
        if (other.hasBaseInterval()) {
            Duration value = other.getBaseInterval();
            if (baseIntervalBuilder == null) {
                // With no field builder yet, an interval that is already set and not the default
                // is merged field by field through a new field builder. If the interval is unset
                // or the default, other's immutable Duration simply replaces it. The default check
                // compares references.
                if ((bitField0 & 0x00000001) != 0
                        && baseInterval != null
                        && baseInterval != Duration.getDefaultInstance()) {
                    bitField0 |= 0x00000001;
                    onChanged();
                    getBaseIntervalFieldBuilder().getBuilder().mergeFrom(value);
                } else {
                    baseInterval = value;
                }
            } else {
                // Once the field builder exists, every merge goes through it and the plain field
                // stays null.
                baseIntervalBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000001;
            onChanged();
        }
        if (other.hasMaxInterval()) {
            Duration value = other.getMaxInterval();
            // This follows the same rule as baseInterval, tracked under bit 0x2 so the two fields
            // never share presence.
            if (maxIntervalBuilder == null) {
                if ((bitField0 & 0x00000002) != 0
                        && maxInterval != null
                        && maxInterval != Duration.getDefaultInstance()) {
                    bitField0 |= 0x00000002;
                    onChanged();
                    getMaxIntervalFieldBuilder().getBuilder().mergeFrom(value);
                } else {
                    maxInterval = value;
                }
            } else {
                maxIntervalBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000002;
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        // Neither interval is required, so the builder always reports itself ready.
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
                // Tag 10 is field 1 length-delimited (1 << 3 | 2) and tag 18 is field 2
                // length-delimited (2 << 3 | 2). Each is merged into its own field builder, so a
                // repeated occurrence combines with the earlier one.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        input.readMessage(getBaseIntervalFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0 |= 0x00000001;
                        break;
                    case 18:
                        input.readMessage(getMaxIntervalFieldBuilder().getBuilder(), extensionRegistry);
                        bitField0 |= 0x00000002;
                        break;
                    default:
                        // Tags not listed above are kept by the base class with the builder's
                        // unknown fields.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The original IOException is rethrown when the protobuf exception wraps one.
            throw e.unwrapIOException();
        } finally {
            // This runs even when parsing throws, so a parent builder learns about intervals read
            // before the failure.
            onChanged();
        }
    }

    // Moves the plain value into a field builder on first use.
    public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>
    getBaseIntervalFieldBuilder() {
        // The builder is seeded with the current Duration, or the Duration default when none is
        // set. It also receives this builder's clean state so change notifications start
        // consistent.
        if (baseIntervalBuilder == null) {
            baseIntervalBuilder = new SingleFieldBuilderV3<>(
                    baseInterval == null ? Duration.getDefaultInstance() : baseInterval,
                    getParentForChildren(),
                    isClean());
            // Nulling the plain field leaves the field builder as the only holder, which
            // buildPartial and mergeFrom check first.
            baseInterval = null;
        }
        return baseIntervalBuilder;
    }

    // Moves the plain value into a field builder on first use.
    public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder>
    getMaxIntervalFieldBuilder() {
        // This works the same way as getBaseIntervalFieldBuilder, but for maxInterval.
        if (maxIntervalBuilder == null) {
            maxIntervalBuilder = new SingleFieldBuilderV3<>(
                    maxInterval == null ? Duration.getDefaultInstance() : maxInterval,
                    getParentForChildren(),
                    isClean());
            maxInterval = null;
        }
        return maxIntervalBuilder;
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
