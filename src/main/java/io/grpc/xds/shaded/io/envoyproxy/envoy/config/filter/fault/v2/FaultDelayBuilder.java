/*
 * Accumulates a FaultDelay message (a delay type enum, an optional percentage and a one-of delay
 * specifier holding either a fixed Duration or a header delay) and turns it into an immutable
 * FaultDelay. Values arrive from wire bytes through mergeFromStream or from another FaultDelay
 * through mergeFrom, and buildPartial copies them out. A message-valued field stays in its plain
 * field until its lazy field-builder getter moves it into a SingleFieldBuilderV3 and nulls the
 * plain field. The one-of members share one value slot whose meaning is fixed by the case number,
 * and bitField0_ decides which other fields buildPartial copies.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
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

public final class FaultDelayBuilder extends GeneratedMessageV3.Builder implements FaultDelayOrBuilder {
    // Set member of the delay specifier: 0 none, 3 fixed delay, 5 header delay.
    public int faultDelaySpecifierCase_ = 0;
    /**
     * Holds the value of whichever member faultDelaySpecifierCase_ names, a Duration for case 3 or
     * a HeaderDelay for case 5; it is set to null once the matching field builder takes the value
     * over.
     */
    public GeneratedMessageV3 faultDelaySpecifier_;
    // Bit 1: type is set, bit 8: percentage is set.
    public int bitField0_;
    /**
     * Lazily created by getFixedDelayFieldBuilder and only emptied, never dropped, by clearFields;
     * buildPartial reads it only while the case is 3.
     */
    public SingleFieldBuilderV3 fixedDelayBuilder_;
    /**
     * Counterpart of fixedDelayBuilder_ for the header delay member, read by buildPartial only
     * while the case is 5.
     */
    public SingleFieldBuilderV3 headerDelayBuilder_;
    /**
     * Plain holder for the percentage until getPercentageFieldBuilder moves it into
     * percentageBuilder_ and sets this to null.
     */
    public FractionalPercent percentage_;
    public SingleFieldBuilderV3 percentageBuilder_;
    /**
     * Raw enum number as read from the wire or copied by mergeFrom, so numbers outside the known
     * enum values are kept as they are.
     */
    public int delayType_ = 0;

    public FaultDelayBuilder() {}

    public FaultDelayBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Takes the field-by-field path for a FaultDelay and the base class's reflective merge for
        // any other message.
        if (message instanceof FaultDelay) {
            mergeFrom((FaultDelay) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (FaultDelayBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (FaultDelayBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Resets every field: the fixed and header builders are emptied but kept for reuse, whereas
     * the percentage builder is disposed and dropped, so the next getPercentageFieldBuilder call
     * starts from the default instance.
     */
    public final void clearFields() {
        super.clear();
        this.bitField0_ = 0;
        this.delayType_ = 0;
        if (this.fixedDelayBuilder_ != null) {
            this.fixedDelayBuilder_.clear();
        }
        if (this.headerDelayBuilder_ != null) {
            this.headerDelayBuilder_.clear();
        }
        this.percentage_ = null;
        if (this.percentageBuilder_ != null) {
            this.percentageBuilder_.dispose();
            this.percentageBuilder_ = null;
        }
        this.faultDelaySpecifierCase_ = 0;
        this.faultDelaySpecifier_ = null;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is the
     * field number shifted left by three plus the wire type, so 8 is field 1 as a varint and 26,
     * 34 and 42 are fields 3, 4 and 5 as length-delimited messages. Nested messages are read into
     * the existing field builders, so a field that appears twice merges into what is already
     * there.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws NullPointerException at once when no registry is given.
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
                        case 8:
                            this.delayType_ = input.readEnum();
                            this.bitField0_ |= 1;
                            break;
                        case 26:
                            // Reading a fixed delay switches the case to 3; a header delay read
                            // earlier stays in headerDelayBuilder_ but is left out of the build.
                            input.readMessage(getFixedDelayFieldBuilder().getBuilder(), extensionRegistry);
                            this.faultDelaySpecifierCase_ = 3;
                            break;
                        case 34:
                            // getPercentageFieldBuilder does not set bit 8 itself, so it is set
                            // here for buildPartial to copy the percentage.
                            input.readMessage(getPercentageFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            input.readMessage(getHeaderDelayFieldBuilder().getBuilder(), extensionRegistry);
                            this.faultDelaySpecifierCase_ = 5;
                            break;
                        default:
                            // Unrecognised fields are kept in the unknown field set; a false
                            // return means an end-group tag closed this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                    }
                } catch (InvalidProtocolBufferException e2) {
                    // Surfaces the IOException that the parse error wraps, when there is one.
                    throw e2.unwrapIOException();
                }
            } catch (Throwable th) {
                // Notifies the parent even on failure, since fields merged before the error stay
                // in this builder.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return FaultProto.faultDelayDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return FaultDelay.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // buildPartial does the copying; the result's own isInitialized check decides whether an
        // UninitializedMessageException is thrown.
        FaultDelay result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    @Override
    public final FaultDelay buildPartial() {
        FaultDelay result = new FaultDelay(this);
        int bits = this.bitField0_;
        // Only fields whose bit is set are copied: bitField0_ of 9 copies both type and
        // percentage, while 8 copies only the percentage.
        if (bits != 0) {
            if ((bits & 1) != 0) {
                result.type_ = this.delayType_;
            }
            if ((bits & 8) != 0) {
                SingleFieldBuilderV3 percentageBuilder = this.percentageBuilder_;
                // The builder, when it exists, owns the percentage, because
                // getPercentageFieldBuilder set percentage_ to null.
                result.percentage_ = percentageBuilder == null ? this.percentage_ : (FractionalPercent) percentageBuilder.build();
            }
        }
        // The raw specifier is copied first and is replaced by the built value only when a field
        // builder exists for the active case.
        result.faultDelaySpecifierCase_ = this.faultDelaySpecifierCase_;
        result.faultDelaySpecifier_ = this.faultDelaySpecifier_;
        if (this.faultDelaySpecifierCase_ == 3) {
            SingleFieldBuilderV3 fixedDelayBuilder = this.fixedDelayBuilder_;
            if (fixedDelayBuilder != null) {
                result.faultDelaySpecifier_ = fixedDelayBuilder.build();
            }
        }
        if (this.faultDelaySpecifierCase_ == 5) {
            SingleFieldBuilderV3 headerDelayBuilder = this.headerDelayBuilder_;
            if (headerDelayBuilder != null) {
                result.faultDelaySpecifier_ = headerDelayBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FaultProto.faultDelayFieldAccessorTable.ensureFieldAccessorsInitialized(FaultDelay.class, FaultDelayBuilder.class);
    }

    /**
     * Creates the percentage builder on first use, seeded with the current percentage or the
     * default instance, and hands the value over to it; later calls return the same builder. It
     * leaves bit 8 alone, so callers that write through it must set the bit.
     */
    public final SingleFieldBuilderV3 getPercentageFieldBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.percentageBuilder_;
        if (singleFieldBuilderV3 == null) {
            FractionalPercent fractionalPercent;
            if (singleFieldBuilderV3 == null) {
                fractionalPercent = this.percentage_;
                if (fractionalPercent == null) {
                    fractionalPercent = FractionalPercent.getDefaultInstance();
                }
            } else {
                fractionalPercent = (FractionalPercent) singleFieldBuilderV3.getMessage();
            }
            this.percentageBuilder_ = new SingleFieldBuilderV3<>(fractionalPercent, getParentForChildren(), isClean());
            this.percentage_ = null;
        }
        return this.percentageBuilder_;
    }

    /**
     * Creates the fixed delay builder on first use, seeding it from the specifier only when that
     * already holds a fixed delay and from a default Duration otherwise. Every call switches the
     * one-of to case 3 and notifies the parent, even when the caller only reads.
     */
    public final SingleFieldBuilderV3 getFixedDelayFieldBuilder() {
        if (this.fixedDelayBuilder_ == null) {
            if (this.faultDelaySpecifierCase_ != 3) {
                this.faultDelaySpecifier_ = Duration.getDefaultInstance();
            }
            this.fixedDelayBuilder_ = new SingleFieldBuilderV3<>((Duration) this.faultDelaySpecifier_, getParentForChildren(), isClean());
            this.faultDelaySpecifier_ = null;
        }
        this.faultDelaySpecifierCase_ = 3;
        onChanged();
        return this.fixedDelayBuilder_;
    }

    /**
     * Identity with the shared default instance skips all work.
     */
    public final void mergeFrom(FaultDelay faultDelay) {
        if (faultDelay == FaultDelay.getDefaultInstance()) {
            return;
        }
        // A zero type in the source never overwrites the type here: merging a source of type 1
        // into a builder holding 2 gives 1, while a source of type 0 leaves 2.
        if (faultDelay.type_ != 0) {
            this.delayType_ = faultDelay.getTypeValue();
            this.bitField0_ |= 1;
            onChanged();
        }
        // An already set, non-default percentage is merged with the source through the field
        // builder; an unset or default one is simply replaced by the source value.
        if (faultDelay.hasPercentage()) {
            FractionalPercent value = faultDelay.getPercentage();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.percentageBuilder_;
            if (singleFieldBuilderV3 == null) {
                if ((this.bitField0_ & 8) != 0) {
                    FractionalPercent fractionalPercent = this.percentage_;
                    if (fractionalPercent != null && fractionalPercent != FractionalPercent.getDefaultInstance()) {
                        this.bitField0_ |= 8;
                        onChanged();
                        ((FractionalPercentBuilder) getPercentageFieldBuilder().getBuilder()).mergeFrom(value);
                    } else {
                        this.percentage_ = value;
                    }
                } else {
                    this.percentage_ = value;
                }
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 8;
            onChanged();
        }
        switch (faultDelay.getFaultDelaySecifierCase()) {
            case FIXED_DELAY:
                {
                    Duration value = faultDelay.getFixedDelay();
                    SingleFieldBuilderV3 singleFieldBuilderV3 = this.fixedDelayBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        // A non-default fixed delay already held here is merged field by field, so
                        // 5s merged with a source of 250ns gives 5s 250ns; otherwise, including
                        // when the case was a header delay, the source value replaces it.
                        if (this.faultDelaySpecifierCase_ == 3 && this.faultDelaySpecifier_ != Duration.getDefaultInstance()) {
                            this.faultDelaySpecifier_ = Duration.newBuilder((Duration) this.faultDelaySpecifier_).mergeFrom(value).buildPartial();
                        } else {
                            this.faultDelaySpecifier_ = value;
                        }
                        onChanged();
                    } else if (this.faultDelaySpecifierCase_ == 3) {
                        singleFieldBuilderV3.mergeFrom(value);
                    } else {
                        singleFieldBuilderV3.setMessage(value);
                    }
                    this.faultDelaySpecifierCase_ = 3;
                    break;
                }
            case HEADER_DELAY:
                {
                    FaultDelay.HeaderDelay value = faultDelay.getHeaderDelay();
                    SingleFieldBuilderV3 singleFieldBuilderV3 = this.headerDelayBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        // Same merge-or-replace choice as the fixed delay branch, applied to the
                        // header delay member and case 5.
                        if (this.faultDelaySpecifierCase_ == 5 && this.faultDelaySpecifier_ != FaultDelay.HeaderDelay.getDefaultInstance()) {
                            HeaderDelayBuilder builder = FaultDelay.HeaderDelay.newBuilder((FaultDelay.HeaderDelay) this.faultDelaySpecifier_);
                            builder.mergeFrom(value);
                            this.faultDelaySpecifier_ = builder.buildPartial();
                        } else {
                            this.faultDelaySpecifier_ = value;
                        }
                        onChanged();
                    } else if (this.faultDelaySpecifierCase_ == 5) {
                        singleFieldBuilderV3.mergeFrom(value);
                    } else {
                        singleFieldBuilderV3.setMessage(value);
                    }
                    this.faultDelaySpecifierCase_ = 5;
                    break;
                }
            default:
                break;
        }
        // The source's unknown fields are added to this builder's own, not substituted for them.
        super.mergeUnknownFields(faultDelay.getUnknownFields());
        onChanged();
    }

    /**
     * Counterpart of getFixedDelayFieldBuilder for the header delay: it seeds from the current
     * value only under case 5, and every call switches the case to 5.
     */
    public final SingleFieldBuilderV3 getHeaderDelayFieldBuilder() {
        if (this.headerDelayBuilder_ == null) {
            if (this.faultDelaySpecifierCase_ != 5) {
                this.faultDelaySpecifier_ = FaultDelay.HeaderDelay.getDefaultInstance();
            }
            this.headerDelayBuilder_ = new SingleFieldBuilderV3<>((FaultDelay.HeaderDelay) this.faultDelaySpecifier_, getParentForChildren(), isClean());
            this.faultDelaySpecifier_ = null;
        }
        this.faultDelaySpecifierCase_ = 5;
        onChanged();
        return this.headerDelayBuilder_;
    }

}
