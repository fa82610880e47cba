/*
 * Builds FaultAbort.HeaderAbort messages, which declare no fields here, so every field read from
 * the wire or merged from another HeaderAbort is kept only in the unknown-field set.
 * mergeFromStream and mergeHeaderAbort fill that set, and buildPartial passes the builder to the
 * HeaderAbort constructor. build wraps buildPartial with an initialization check.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.fault.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import xds.fault.http.FaultOuterClass;
import xds.fault.http.HttpFaultOrBuilder;

import java.io.IOException;

/**
 * Builder for {@link FaultAbort.HeaderAbort} messages.
 */
public final class HeaderAbortBuilder extends
        GeneratedMessageV3.Builder implements
        HttpFaultOrBuilder {

    public HeaderAbortBuilder()
    {
    }

    /**
     * The parent is notified through onChanged when this builder is nested inside another builder.
     */
    public HeaderAbortBuilder(GeneratedMessageV3.BuilderParent parent)
    {
        super(parent);
    }

    /**
     * Throws an uninitialized-message exception if the built HeaderAbort reports itself
     * uninitialized; otherwise it returns the message.
     */
    @Override
    public final Message build()
    {
        FaultAbort.HeaderAbort result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    /**
     * There are no fields to copy: the message is constructed straight from the builder, and
     * onBuilt then records that a build happened.
     */
    @Override
    public final FaultAbort.HeaderAbort buildPartial()
    {
        FaultAbort.HeaderAbort result = new FaultAbort.HeaderAbort(this);
        onBuilt();

        return result;
    }

    /**
     * With no required fields, this builder always reports itself initialized.
     */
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
        return FaultOuterClass.headerAbortFieldAccessorTable.ensureFieldAccessorsInitialized(
                FaultAbort.HeaderAbort.class,
                HeaderAbortBuilder.class);
    }

    /**
     * Only the unknown fields and the base state exist, so the base clear resets everything.
     */
    @Override
    public final GeneratedMessageV3.Builder clear()
    {
        super.clear();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType()
    {
        return FaultOuterClass.headerAbortDescriptor;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields)
    {
        return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Message getDefaultInstanceForType()
    {
        return FaultAbort.HeaderAbort.getDefaultInstance();
    }

    /**
     * HeaderAbort instances take the typed merge; any other message takes the library's generic
     * merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message other)
    {
        if (other instanceof FaultAbort.HeaderAbort) {
            this.mergeHeaderAbort((FaultAbort.HeaderAbort) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Skips the shared default instance by identity. For any other message, only its unknown-field
     * set is merged, so a HeaderAbort with no unknown fields still triggers onChanged but adds
     * nothing.
     */
    public final void mergeHeaderAbort(FaultAbort.HeaderAbort value)
    {
        if (value == FaultAbort.HeaderAbort.getDefaultInstance()) {
            return;
        }
        super.mergeUnknownFields(value.getUnknownFields());
        onChanged();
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
     * Reads fields from the stream until the end tag or an end-group tag is reached;
     * all fields are kept as unknown fields.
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
                // Tag 0 marks end of input. No field numbers are recognized, so every other tag
                // goes to the unknown-field parser.
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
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
}
