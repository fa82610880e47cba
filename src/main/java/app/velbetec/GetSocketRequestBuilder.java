/*
 * Accumulates the two scalar fields of a channelz GetSocketRequest, a 64-bit socket id and a
 * summary flag, and turns them into an immutable message. Values arrive by direct assignment to
 * the public fields, by merging another message, or by parsing protobuf wire data in readFields.
 * The merge and parse paths record which fields they set in bitField0, and buildPartial copies
 * only the flagged fields into the new message. Merges and parses call onChanged, so a parent
 * builder given to the second constructor learns of each change.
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

import io.grpc.channelz.v1.GetSocketRequest;

import java.io.IOException;
import java.util.Objects;

public final class GetSocketRequestBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Presence bits: 0x1 means socketId was set and 0x2 means summary was set; buildPartial reads
     * them and resetFields zeroes them.
     */
    public int bitField0;
    public long socketId;
    public boolean summary;

    public GetSocketRequestBuilder() {
    }

    @Override
    public final GetSocketRequest buildPartial() {
        GetSocketRequest result = new GetSocketRequest(this);
        int from_bitField0_ = this.bitField0;
        // With no bits set neither field is copied, so an untouched builder yields a message
        // without either value assigned here.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.socketId_ = this.socketId;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.summary_ = this.summary;
            }
        }
        // onBuilt tells the base class the builder has produced a message before that message is
        // returned.
        onBuilt();
        return result;
    }

    public final void resetFields() {
        // super.clear() resets base-class state such as unknown fields before the local fields go
        // back to their defaults.
        super.clear();
        this.bitField0 = 0;
        this.socketId = 0L;
        this.summary = false;
    }

    @Override
    public final Message build() {
        GetSocketRequest result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    public final void mergeGetSocketRequest(GetSocketRequest other) {
        // Identity check against the shared default instance: merging an all-default message
        // changes nothing, so the work is skipped.
        if (other == GetSocketRequest.getDefaultInstance()) {
            return;
        }
        // Only a non-zero id overwrites. For example, a builder holding id 5 merged with a message
        // whose id is 0 keeps 5.
        if (other.getSocketId() != 0) {
            this.socketId = other.getSocketId();
            this.bitField0 |= 0x00000001;
            onChanged();
        }
        // Likewise only a true summary is copied, so merging a false one never clears an existing
        // true.
        if (other.getSummary()) {
            this.summary = other.getSummary();
            this.bitField0 |= 0x00000002;
            onChanged();
        }
        // Unknown fields from the other message are combined with this builder's own rather than
        // replacing them.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Objects.requireNonNull(extensionRegistry);
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tags combine field number and wire type as number*8+type: 8 is field 1 as a
                    // varint, 16 is field 2 as a varint, and 0 means the input ended.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.socketId = input.readInt64();
                        this.bitField0 |= 0x00000001;
                    } else if (tag == 16) {
                        this.summary = input.readBool();
                        this.bitField0 |= 0x00000002;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // When the parse error wraps an underlying IOException, that exception is
                    // thrown instead.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Fields read before the error stay in the builder, so it is still marked changed
                // before the exception is rethrown.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return GetSocketRequest.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ChannelzProto.getSocketRequestDescriptor;
    }

    @Override // com.google.protobuf.GeneratedMessageV3.Builder
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The shared accessor table is bound to the message and builder classes on first use and
        // reused on later calls.
        return ChannelzProto.getSocketRequestFieldAccessorTable.ensureFieldAccessorsInitialized(GetSocketRequest.class, GetSocketRequestBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override // mergeFrom
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        readFields(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        GetSocketRequestBuilder result = (GetSocketRequestBuilder) super.setUnknownFields(unknownFields);
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        GetSocketRequestBuilder result = (GetSocketRequestBuilder) super.mergeUnknownFields(unknownFields);
        return result;
    }

    @Override // mergeFrom
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Same-type messages take the field-by-field path in mergeGetSocketRequest; any other
        // Message goes to the reflective merge in the base class.
        if (other instanceof GetSocketRequest) {
            GetSocketRequest obj = (GetSocketRequest) other;
            mergeGetSocketRequest(obj);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Nested form: onChanged reports changes in this builder to the given parent.
     */
    public GetSocketRequestBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
