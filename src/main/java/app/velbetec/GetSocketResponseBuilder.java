/*
 * Builds a channelz GetSocketResponse, whose only field is a nested Socket message. The socket
 * lives in one of two forms: as a plain Socket in socket, or, once getSocketFieldBuilder has run,
 * inside the SingleFieldBuilderV3 socketBuilder, after which socket is nulled and the field
 * builder owns the value. Bit 0x1 of bitField0 records that a socket was set by merging or
 * parsing, and buildPartial takes the socket from whichever form is active. Reading a socket field
 * in readFields goes through the field builder, so parsing switches the builder to the second
 * form.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.channelz.v1.GetSocketResponse;
import io.grpc.channelz.v1.Socket;

import java.io.IOException;
import java.util.Objects;

public final class GetSocketResponseBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0;
    /**
     * Holds the socket only while socketBuilder is null; null here means no socket has been
     * stored.
     */
    public Socket socket;
    /**
     * Created lazily by getSocketFieldBuilder; once present it is the single source of the socket
     * value.
     */
    public SingleFieldBuilderV3 socketBuilder;

    public GetSocketResponseBuilder() {
    }

    @Override
    public final GetSocketResponse buildPartial() {
        GetSocketResponse result = new GetSocketResponse(this);
        int from_bitField0_ = this.bitField0;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                // The active form decides the source: either the stored Socket or a message built
                // from the field builder's current state.
                if (this.socketBuilder == null) {
                    result.socket_ = this.socket;
                } else {
                    result.socket_ = (Socket) this.socketBuilder.build();
                }
            }
        }
        onBuilt();
        return result;
    }

    public final void resetFields() {
        super.clear();
        this.bitField0 = 0;
        this.socket = null;
        // The field builder is disposed before it is dropped, so it stops reporting changes to
        // this builder.
        if (this.socketBuilder != null) {
            this.socketBuilder.dispose();
            this.socketBuilder = null;
        }
    }

    @Override
    public final Message build() {
        GetSocketResponse result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    public final SingleFieldBuilderV3 getSocketFieldBuilder() {
        Socket socket;
        if (this.socketBuilder == null) {
            if (this.socketBuilder == null) {
                socket = this.socket;
                // With no stored socket, the field builder starts from the default Socket
                // instance.
                if (socket == null) {
                    socket = Socket.getDefaultInstance();
                }
            } else {
                socket = (Socket) this.socketBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            // The field builder is created with this builder as its parent and with the current
            // clean state, so later edits made through it mark this builder changed.
            boolean isClean = isClean();
            this.socketBuilder = new SingleFieldBuilderV3(socket, parentForChildren, isClean);
            // Ownership moves to the field builder; keeping socket set would leave a second, stale
            // copy.
            this.socket = null;
        }
        return this.socketBuilder;
    }

    public final void mergeGetSocketResponse(GetSocketResponse other) {
        if (other == GetSocketResponse.getDefaultInstance()) {
            return;
        }
        if (other.hasSocket()) {
            Socket otherSocket = other.getSocket();
            if (this.socketBuilder == null) {
                // Only an existing socket that is flagged, non-null and not the default is merged
                // field by field through the nested SocketBuilder. Otherwise the incoming socket
                // simply replaces the reference; for example, an empty builder merging a response
                // that has a socket stores that Socket object directly.
                if ((this.bitField0 & 0x00000001) != 0 && this.socket != null && this.socket != Socket.getDefaultInstance()) {
                    this.bitField0 |= 0x00000001;
                    onChanged();
                    ((SocketBuilder) getSocketFieldBuilder().getBuilder()).mergeSocket(otherSocket);
                } else {
                    this.socket = otherSocket;
                }
            } else {
                // When the field builder already exists, it performs the merge so that its state
                // remains the only copy.
                this.socketBuilder.mergeFrom(otherSocket);
            }
            this.bitField0 |= 0x00000001;
            onChanged();
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void readFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Objects.requireNonNull(extensionRegistry);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 with the length-delimited wire type. The bytes merge
                        // into the field builder's nested builder, so repeated socket fields in
                        // the input combine instead of replacing each other.
                        input.readMessage(getSocketFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField0 |= 0x00000001;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Data read before a failure remains, so the change is signalled before the
                // exception is rethrown.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return GetSocketResponse.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ChannelzProto.getSocketResponseDescriptor;
    }

    @Override // com.google.protobuf.GeneratedMessageV3.Builder
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Accessors are bound to these classes on first use and reused afterwards.
        return ChannelzProto.getSocketResponseFieldAccessorTable.ensureFieldAccessorsInitialized(GetSocketResponse.class, GetSocketResponseBuilder.class);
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
        GetSocketResponseBuilder result = (GetSocketResponseBuilder) super.setUnknownFields(unknownFields);
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        GetSocketResponseBuilder result = (GetSocketResponseBuilder) super.mergeUnknownFields(unknownFields);
        return result;
    }

    @Override // mergeFrom
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Same-type sources use mergeGetSocketResponse; other messages use the base class's
        // reflective merge.
        if (other instanceof GetSocketResponse) {
            GetSocketResponse obj = (GetSocketResponse) other;
            mergeGetSocketResponse(obj);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Nested form that reports its changes to the given parent.
     */
    public GetSocketResponseBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
