/*
 * Builds FaultAbort messages from an optional percentage field and a one-of error choice that
 * holds either an unsigned HTTP status or a HeaderAbort message. errorTypeCase_ tracks the choice
 * (0 unset, 2 status, 4 header abort) and errorValue holds its value, unless
 * getHeaderAbortFieldBuilder has moved the header abort into a nested field builder. The
 * percentage lives in percentage_ or, once created, in percentageBuilder_, and bit 0x4 of
 * bitField0_ marks it set. Data enters through mergeFromStream (wire parsing) or mergeFaultAbort
 * (message merge), and buildPartial copies this state into a new FaultAbort, preferring the nested
 * builders when they exist.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.fault.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.fault.http.FaultOuterClass;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.FractionalPercent;

import java.io.IOException;
import java.io.Serializable;

/**
 * Builder for {@link FaultAbort} messages.
 */
public final class FaultAbortBuilder extends
        GeneratedMessageV3.Builder implements
        FaultAbortOrBuilder {
    /**
     * Which error choice is active: 0 none, 2 HTTP status in errorValue, 4 header abort in
     * errorValue or in headerAbortBuilder_.
     */
    public int errorTypeCase_ = 0;
    /**
     * Holds the active error value (an Integer status or a HeaderAbort) while no nested builder
     * owns it, and is nulled once headerAbortBuilder_ takes over.
     */
    public Serializable errorValue;
    /**
     * Presence bits: 0x4 marks the percentage as set, and buildPartial copies the percentage only
     * when that bit is on.
     */
    public int bitField0_;

    /**
     * Created lazily by getPercentageFieldBuilder; once it exists it replaces percentage_ as the
     * holder of the value.
     */
    public SingleFieldBuilderV3 percentageBuilder_;
    public FractionalPercent percentage_;

    public SingleFieldBuilderV3 headerAbortBuilder_;

    public FaultAbortBuilder()
    {
    }

    /**
     * The parent is notified through onChanged when this builder is nested inside another builder.
     */
    public FaultAbortBuilder(GeneratedMessageV3.BuilderParent parent)
    {
        super(parent);
    }

    /**
     * Builds through buildPartial and throws newUninitializedMessageException if the result
     * reports itself uninitialized.
     */
    @Override
    public final Message build()
    {
        FaultAbort result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    /**
     * On the first call, moves the header abort into a nested builder and nulls errorValue because
     * the builder now owns the value. Each call switches the choice to 4, which drops any HTTP
     * status.
     */
    public final SingleFieldBuilderV3 getHeaderAbortFieldBuilder()
    {
        if (headerAbortBuilder_ == null) {
            // Without this step, an Integer status or a null in errorValue would reach the
            // HeaderAbort cast below; the default instance is used instead.
            if (!(errorTypeCase_ == 4)) {
                errorValue = FaultAbort.HeaderAbort.getDefaultInstance();
            }
            headerAbortBuilder_ = new SingleFieldBuilderV3<>(
                    (FaultAbort.HeaderAbort) errorValue, this.getParentForChildren(), this.isClean());
            errorValue = null;
        }
        errorTypeCase_ = 4;
        onChanged();
        return headerAbortBuilder_;
    }

    /**
     * Lazily wraps percentage_, or the default FractionalPercent when it is unset, in a field
     * builder and nulls percentage_, so later access goes through percentageBuilder_. It does not
     * set bit 0x4; the callers set it.
     */
    public final SingleFieldBuilderV3 getPercentageFieldBuilder()
    {
        if (percentageBuilder_ == null) {
            FractionalPercent percentage;
            if (percentageBuilder_ == null) {
                percentage = percentage_ == null ? FractionalPercent.getDefaultInstance() : percentage_;
            } else {
                percentage = (FractionalPercent) percentageBuilder_.getMessage();
            }
            percentageBuilder_ = new SingleFieldBuilderV3<>(
                    percentage, this.getParentForChildren(), this.isClean());
            percentage_ = null;
        }
        return percentageBuilder_;
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields)
    {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return FaultOuterClass.faultAbortFieldAccessorTable.ensureFieldAccessorsInitialized(
                FaultAbort.class,
                FaultAbortBuilder.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear()
    {
        clearFields();
        return this;
    }

    /**
     * The header abort builder is cleared in place and kept, while the percentage builder is
     * disposed and dropped, so the next getPercentageFieldBuilder call starts from the default.
     */
    public final void clearFields()
    {
        super.clear();
        bitField0_ = 0;
        if (headerAbortBuilder_ != null) {
            headerAbortBuilder_.clear();
        }
        percentage_ = null;
        if (percentageBuilder_ != null) {
            percentageBuilder_.dispose();
            percentageBuilder_ = null;
        }
        // Setting the case to 0 and errorValue to null unsets the one-of, whichever choice was
        // active.
        errorTypeCase_ = 0;
        errorValue = null;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType()
    {
        return FaultOuterClass.faultAbortDescriptor;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields)
    {
        return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Message getDefaultInstanceForType()
    {
        return FaultAbort.getDefaultInstance();
    }

    /**
     * Copies the state without checking initialization. Example: after tag 16 with value 503, the
     * case is 2 and errorValue is the Integer 503, so result.errorType_ becomes 503.
     */
    @Override
    public final FaultAbort buildPartial()
    {
        FaultAbort result = new FaultAbort(this);
        if (bitField0_ != 0) {
            if ((bitField0_ & 0x00000004) != 0) {
                result.percentage_ =
                        percentageBuilder_ == null ?
                                percentage_ :
                                (FractionalPercent) percentageBuilder_.build();
            }
        }
        result.errorTypeCase_ = errorTypeCase_;
        result.errorType_ = errorValue;
        // errorValue is null while the nested builder owns the header abort, so the builder's
        // output overrides the copy made above.
        if (errorTypeCase_ == 4 &&
                headerAbortBuilder_ != null) {
            result.errorType_ = headerAbortBuilder_.build();
        }
        onBuilt();

        return result;
    }

    /**
     * FaultAbort instances take the typed merge; any other message takes the library's generic
     * merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message other)
    {
        if (other instanceof FaultAbort) {
            this.mergeFaultAbort((FaultAbort) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry
    )
            throws IOException
    {
        mergeFromStream(codedInputStream, extensionRegistry);
        return this;
    }

    /**
     * Reads fields from the stream until the end tag or an end-group tag is reached.
     */
    public final void mergeFromStream(
            final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry
    )
            throws IOException
    {
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }

        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type, so 16 is field 2 as a varint, 26
                // and 34 are fields 3 and 4 length-delimited, and 0 means end of input.
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 16: {
                        // A status overwrites the case, so it replaces any earlier header abort
                        // for buildPartial.
                        errorValue = codedInputStream.readUInt32();
                        errorTypeCase_ = 2;
                        break;
                    } // case 16
                    case 26: {
                        // readMessage merges into the existing percentage, so repeated field-3
                        // entries combine instead of replacing each other.
                        codedInputStream.readMessage(
                                getPercentageFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0_ |= 0x00000004;
                        break;
                    } // case 26
                    case 34: {
                        // getHeaderAbortFieldBuilder already switches the case to 4 and merges
                        // into any header abort held before; an earlier status is replaced by the
                        // default.
                        codedInputStream.readMessage(
                                getHeaderAbortFieldBuilder().getBuilder(),
                                extensionRegistry);
                        errorTypeCase_ = 4;
                        break;
                    } // case 34
                    default: {
                        // Fields that are not recognized are kept in the unknown-field set rather
                        // than dropped.
                        if (!super.parseUnknownField(codedInputStream, extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // If the parse error wraps an IOException, that IOException is rethrown instead.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, so a parent is notified even when parsing stops partway.
            onChanged();
        }
    }

    /**
     * Merges the fields set in the given message into this builder.
     *
     * @param value The message to merge
     */
    public final void mergeFaultAbort(FaultAbort value)
    {
        // The comparison is by identity, so an empty message that is not the shared default still
        // goes through the steps below.
        if (value == FaultAbort.getDefaultInstance()) {
            return;
        }
        if (value.hasPercentage()) {
            FractionalPercent percentage = value.getPercentage();
            if (percentageBuilder_ == null) {
                if ((bitField0_ & 0x00000004) != 0
                        && percentage_ != null
                        && percentage_ != FractionalPercent.getDefaultInstance()) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.a_2) getPercentageFieldBuilder().getBuilder()).b(percentage);
                } else {
                    // With no percentage held yet, the incoming message is assigned directly
                    // without merging.
                    percentage_ = percentage;
                }
            } else {
                // A nested builder merges the incoming fields into its current value.
                percentageBuilder_.mergeFrom(percentage);
            }
            bitField0_ |= 0x00000004;
            onChanged();
        }
        // The one-of follows the incoming choice; when the incoming message has none, the current
        // choice stays.
        switch (value.getErrorTypeCase()) {
            case HTTP_STATUS: {
                int httpStatus = value.getHttpStatus();
                errorTypeCase_ = 2;
                errorValue = httpStatus;
                onChanged();
                break;
            }
            case HEADER_ABORT: {
                FaultAbort.HeaderAbort headerAbort = value.getHeaderAbort();
                if (headerAbortBuilder_ == null) {
                    // Two header aborts merge field by field through a temporary builder; when the
                    // held value is not a header abort or is the default, the incoming message is
                    // taken directly.
                    if (errorTypeCase_ == 4 && errorValue != FaultAbort.HeaderAbort.getDefaultInstance()) {
                        HeaderAbortBuilder headerAbortMerger =
                                FaultAbort.HeaderAbort.newBuilder((FaultAbort.HeaderAbort) errorValue);
                        headerAbortMerger.mergeHeaderAbort(headerAbort);
                        errorValue = headerAbortMerger.buildPartial();
                    } else {
                        errorValue = headerAbort;
                    }
                    onChanged();
                } else if (errorTypeCase_ == 4) {
                    headerAbortBuilder_.mergeFrom(headerAbort);
                } else {
                    headerAbortBuilder_.setMessage(headerAbort);
                }
                errorTypeCase_ = 4;
                break;
            }
            default: {
                break;
            }
        }
        // The incoming unknown fields are merged into this builder's unknown fields.
        super.mergeUnknownFields(value.getUnknownFields());
        onChanged();
    }
}
