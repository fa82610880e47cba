/*
 * Collects a FaultRateLimit message (an optional percentage and a one-of limit type that is either
 * a fixed limit or a header limit) and builds an immutable FaultRateLimit from it. Data comes in
 * from wire bytes through mergeFromStream or from another FaultRateLimit through mergeFrom, and
 * buildPartial copies it out. A message-valued field lives in its plain field until its lazy
 * field-builder getter moves it into a SingleFieldBuilderV3; limitType is one slot shared by both
 * limit members and read through limitTypeCase.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import protos.FaultProto;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercent;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercentBuilder;

import java.io.IOException;

public final class FaultRateLimitBuilder extends GeneratedMessageV3.Builder implements FaultRateLimitOrBuilder {
    /**
     * Value of the member limitTypeCase names, a FixedLimit for case 1 or a HeaderLimit for case
     * 3, or null once the matching field builder owns it.
     */
    public GeneratedMessageV3 limitType;
    // Set member of the limit type: 0 none, 1 fixed limit, 3 header limit.
    public int limitTypeCase;
    /**
     * Plain holder for the percentage until getPercentageFieldBuilder moves it into
     * percentageBuilder and nulls this.
     */
    public FractionalPercent percentage;
    /**
     * Lazily made by getFixedLimitFieldBuilder and only emptied by clearFields; buildPartial reads
     * it only under case 1.
     */
    public SingleFieldBuilderV3 fixedLimitBuilder;
    /**
     * Same role for the header limit, read only under case 3.
     */
    public SingleFieldBuilderV3 headerLimitBuilder;
    public SingleFieldBuilderV3 percentageBuilder;
    // Bit 4: percentage is set.
    public int bitField;

    /**
     * Makes the percentage builder on first call from the current percentage or the default
     * instance, then hands the value over by nulling the plain field; bit 4 is not touched here,
     * so writers must set it.
     */
    public final SingleFieldBuilderV3 getPercentageFieldBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.percentageBuilder;
        if (singleFieldBuilderV3 == null) {
            FractionalPercent fractionalPercent;
            if (singleFieldBuilderV3 == null) {
                fractionalPercent = this.percentage;
                if (fractionalPercent == null) {
                    fractionalPercent = FractionalPercent.getDefaultInstance();
                }
            } else {
                fractionalPercent = (FractionalPercent) singleFieldBuilderV3.getMessage();
            }
            this.percentageBuilder = new SingleFieldBuilderV3<>(fractionalPercent, getParentForChildren(), isClean());
            this.percentage = null;
        }
        return this.percentageBuilder;
    }

    /**
     * Seeds a new builder from limitType only when the case is already 1, otherwise from a default
     * FixedLimit; each call then forces the case to 1 and notifies the parent, even for a read.
     */
    public final SingleFieldBuilderV3 getFixedLimitFieldBuilder() {
        if (this.fixedLimitBuilder == null) {
            if (this.limitTypeCase != 1) {
                this.limitType = FaultRateLimit.FixedLimit.getDefaultInstance();
            }
            this.fixedLimitBuilder = new SingleFieldBuilderV3<>((FaultRateLimit.FixedLimit) this.limitType, getParentForChildren(), isClean());
            this.limitType = null;
        }
        this.limitTypeCase = 1;
        onChanged();
        return this.fixedLimitBuilder;
    }

    /**
     * Header limit counterpart, seeding only under case 3 and forcing the case to 3.
     */
    public final SingleFieldBuilderV3 getHeaderLimitFieldBuilder() {
        if (this.headerLimitBuilder == null) {
            if (this.limitTypeCase != 3) {
                this.limitType = FaultRateLimit.HeaderLimit.getDefaultInstance();
            }
            this.headerLimitBuilder = new SingleFieldBuilderV3<>((FaultRateLimit.HeaderLimit) this.limitType, getParentForChildren(), isClean());
            this.limitType = null;
        }
        this.limitTypeCase = 3;
        onChanged();
        return this.headerLimitBuilder;
    }

    public FaultRateLimitBuilder() {
        this.limitTypeCase = 0;
    }

    /**
     * Takes the parent builder that onChanged reports edits to when this builder is nested.
     */
    public FaultRateLimitBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.limitTypeCase = 0;
    }

    /**
     * Merge from stream.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Tags are the field number times eight plus the wire type: 10, 18 and 26 are fields 1, 2
        // and 3 as length-delimited messages. Reading stops at tag 0, the end of input, or when
        // parseUnknownField returns false, and other tags are kept as unknown fields. The getClass
        // call throws NullPointerException for a missing registry.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // readMessage merges into the existing builder, so a field that
                            // appears twice merges both copies; a header limit read later switches
                            // the case to 3 and this value is left out of the build.
                            input.readMessage(getFixedLimitFieldBuilder().getBuilder(), extensionRegistry);
                            this.limitTypeCase = 1;
                            break;
                        case 18:
                            input.readMessage(getPercentageFieldBuilder().getBuilder(), extensionRegistry);
                            // The getter does not set bit 4, so it is set here for buildPartial to
                            // copy the percentage.
                            this.bitField |= 4;
                            break;
                        case 26:
                            input.readMessage(getHeaderLimitFieldBuilder().getBuilder(), extensionRegistry);
                            this.limitTypeCase = 3;
                            break;
                        default:
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e2) {
                    // Surfaces the wrapped IOException when the parse error carries one.
                    throw e2.unwrapIOException();
                }
            } catch (Throwable th) {
                // Notifies the parent even when parsing fails, since fields read before the error
                // are already stored.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    /**
     * Returns every field to its default; the two limit builders are emptied but kept, whereas the
     * percentage builder is disposed and dropped.
     */
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        if (this.fixedLimitBuilder != null) {
            this.fixedLimitBuilder.clear();
        }
        if (this.headerLimitBuilder != null) {
            this.headerLimitBuilder.clear();
        }
        this.percentage = null;
        if (this.percentageBuilder != null) {
            this.percentageBuilder.dispose();
            this.percentageBuilder = null;
        }
        this.limitTypeCase = 0;
        this.limitType = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Takes the field-by-field path for a FaultRateLimit and the base class's reflective merge
        // for any other message.
        if (message instanceof FaultRateLimit) {
            this.mergeFrom((FaultRateLimit) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FaultProto.faultRateLimitFieldAccessorTable.ensureFieldAccessorsInitialized(FaultRateLimit.class, FaultRateLimitBuilder.class);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return FaultProto.faultRateLimitDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return FaultRateLimit.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // Throws only if the built message's own isInitialized check fails.
        FaultRateLimit result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    @Override
    public final FaultRateLimit buildPartial() {
        FaultRateLimit result = new FaultRateLimit(this);
        int toBitField = this.bitField;
        // Copies the percentage only when bit 4 is set, taking it from the builder when one exists
        // because the plain field is then null.
        if (toBitField != 0 && (toBitField & 4) != 0) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.percentageBuilder;
            result.percentage_ = singleFieldBuilderV3 == null ? this.percentage : (FractionalPercent) singleFieldBuilderV3.build();
        }
        // Case and raw value are copied as they are; for case 1 or 3 an existing builder supplies
        // the value instead.
        result.limitTypeCase_ = this.limitTypeCase;
        result.limitType_ = this.limitType;
        if (this.limitTypeCase == 1) {
            SingleFieldBuilderV3 singleFieldBuilderV32 = this.fixedLimitBuilder;
            if (singleFieldBuilderV32 != null) {
                result.limitType_ = singleFieldBuilderV32.build();
            }
        }
        if (this.limitTypeCase == 3) {
            SingleFieldBuilderV3 singleFieldBuilderV33 = this.headerLimitBuilder;
            if (singleFieldBuilderV33 != null) {
                result.limitType_ = singleFieldBuilderV33.build();
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (FaultRateLimitBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (FaultRateLimitBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * The shared default instance is recognised by identity and skipped.
     */
    public final void mergeFrom(FaultRateLimit other) {
        if (other == FaultRateLimit.getDefaultInstance()) {
            return;
        }
        // An already set, non-default percentage is merged with the source through the field
        // builder; an unset or default one is replaced by the source value.
        if (other.hasPercentage()) {
            FractionalPercent value3 = other.getPercentage();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.percentageBuilder;
            if (singleFieldBuilderV3 == null) {
                if ((this.bitField & 4) != 0) {
                    FractionalPercent fractionalPercent = this.percentage;
                    if (fractionalPercent != null && fractionalPercent != FractionalPercent.getDefaultInstance()) {
                        this.bitField |= 4;
                        onChanged();
                        ((FractionalPercentBuilder) getPercentageFieldBuilder().getBuilder()).mergeFrom(value3);
                    } else {
                        this.percentage = value3;
                    }
                } else {
                    this.percentage = value3;
                }
            } else {
                singleFieldBuilderV3.mergeFrom(value3);
            }
            this.bitField |= 4;
            onChanged();
        }
        switch (other.getLimitTypeCase()) {
            case FIXED_LIMIT:
                {
                    FaultRateLimit.FixedLimit value = other.getFixedLimit();
                    SingleFieldBuilderV3 singleFieldBuilderV3 = this.fixedLimitBuilder;
                    // Without a builder, a non-default fixed limit already held here is merged
                    // with the source's and any other current value is replaced; with a builder,
                    // it merges under case 1 and replaces its content otherwise.
                    if (singleFieldBuilderV3 == null) {
                        if (this.limitTypeCase == 1 && this.limitType != FaultRateLimit.FixedLimit.getDefaultInstance()) {
                            FixedLimitBuilder builder = FaultRateLimit.FixedLimit.newBuilder((FaultRateLimit.FixedLimit) this.limitType);
                            builder.mergeFrom(value);
                            this.limitType = builder.buildPartial();
                        } else {
                            this.limitType = value;
                        }
                        onChanged();
                    } else if (this.limitTypeCase == 1) {
                        singleFieldBuilderV3.mergeFrom(value);
                    } else {
                        singleFieldBuilderV3.setMessage(value);
                    }
                    this.limitTypeCase = 1;
                    break;
                }
            case HEADER_LIMIT:
                {
                    FaultRateLimit.HeaderLimit value2 = other.getHeaderLimit();
                    SingleFieldBuilderV3 singleFieldBuilderV3 = this.headerLimitBuilder;
                    // Same choice for the header limit: merge when case 3 already holds a
                    // non-default value, replace otherwise.
                    if (singleFieldBuilderV3 == null) {
                        if (this.limitTypeCase == 3 && this.limitType != FaultRateLimit.HeaderLimit.getDefaultInstance()) {
                            HeaderLimitBuilder builder = FaultRateLimit.HeaderLimit.newBuilder((FaultRateLimit.HeaderLimit) this.limitType);
                            builder.mergeFrom(value2);
                            this.limitType = builder.buildPartial();
                        } else {
                            this.limitType = value2;
                        }
                        onChanged();
                    } else if (this.limitTypeCase == 3) {
                        singleFieldBuilderV3.mergeFrom(value2);
                    } else {
                        singleFieldBuilderV3.setMessage(value2);
                    }
                    this.limitTypeCase = 3;
                    break;
                }
            default:
                break;
        }
        // Adds the source's unknown fields to the ones already here.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }
}
