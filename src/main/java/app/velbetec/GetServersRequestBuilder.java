/*
 * Builds and parses the channelz GetServersRequest message, which has two int64 values:
 * startServerId and maxResults. Each value has a presence bit in bitField0, and buildPartial
 * copies only the values whose bit is set into a new message. Values arrive in two ways: by
 * merging another GetServersRequest, where only non-zero values overwrite, or by reading protobuf
 * wire format from a stream. build wraps buildPartial with an initialization check, and clear
 * returns the builder to its empty state so it can be reused.
 */
package app.velbetec;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.channelz.v1.GetServersRequest;

import java.io.IOException;

public final class GetServersRequestBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    // Bit 1: startServerId set, bit 2: maxResults set.
    public int bitField0;
    public long maxResults;
    public long startServerId;

    public GetServersRequestBuilder() {
    }

    /**
     * The parent link lets this builder report its changes upward when it is nested inside another
     * builder.
     */
    public GetServersRequestBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public final Message build() {
        // The check runs on the built message, not on this builder, whose isInitialized always
        // returns true.
        GetServersRequest buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final GetServersRequest buildPartial() {
        GetServersRequest getServersRequest = new GetServersRequest(this);
        // When no bit is set, nothing is copied onto the new message.
        if (this.bitField0 != 0) {
            // Presence decides, not value, so a startServerId read from the stream as 0 still sets
            // bit 1 and is copied.
            if ((this.bitField0 & 1) != 0) {
                getServersRequest.a = this.startServerId;
            }
            if ((this.bitField0 & 2) != 0) {
                getServersRequest.b = this.maxResults;
            }
        }
        // Tells the protobuf base builder that a message was built, so later changes are reported
        // through onChanged.
        onBuilt();
        return getServersRequest;
    }

    public final void resetFields() {
        // super.clear clears the unknown fields held by the base builder before the local fields
        // are zeroed.
        super.clear();
        this.bitField0 = 0;
        this.startServerId = 0L;
        this.maxResults = 0L;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ChannelzDescriptors.c0;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return GetServersRequest.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is shared, and it binds the message and builder classes for
        // reflective field access the first time it is needed.
        return ChannelzDescriptors.d0.ensureFieldAccessorsInitialized(GetServersRequest.class, GetServersRequestBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (GetServersRequestBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (GetServersRequestBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A message of the same type uses the typed merge; any other Message falls back to the
        // reflective merge in the base class.
        if (message instanceof GetServersRequest) {
            mergeRequest((GetServersRequest) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeRequest(GetServersRequest getServersRequest) {
        // Merging the shared default instance changes nothing, so it returns before even the
        // unknown fields are touched.
        if (getServersRequest == GetServersRequest.getDefaultInstance()) {
            return;
        }
        // Only non-zero values overwrite. For example, a current value of 7 merged with 0 stays 7,
        // and merged with 9 it becomes 9.
        if (getServersRequest.getStartServerId() != 0) {
            this.startServerId = getServersRequest.getStartServerId();
            this.bitField0 |= 1;
            onChanged();
        }
        if (getServersRequest.getMaxResults() != 0) {
            this.maxResults = getServersRequest.getMaxResults();
            this.bitField0 |= 2;
            onChanged();
        }
        mergeUnknownFields(getServersRequest.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException for a null registry before any bytes are read.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // readTag returns 0 at end of input. Tags 8 and 16 are fields 1 and 2 with
                    // varint wire type (the field number shifted left three bits). If a tag
                    // repeats, the last value wins.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        this.startServerId = codedInputStream.readInt64();
                        this.bitField0 |= 1;
                    } else if (readTag != 16) {
                        // An unrecognized tag is kept as an unknown field; a false result ends
                        // this message, as at an end-group tag.
                        if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } else {
                        this.maxResults = codedInputStream.readInt64();
                        this.bitField0 |= 2;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse error that wraps an IOException is rethrown as that IOException.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields read before the failure stay in the builder, so listeners are notified of
                // that partial change before the exception propagates.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }
}
