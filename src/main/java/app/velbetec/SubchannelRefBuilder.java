/*
 * Builds a channelz SubchannelRef from a 64-bit subchannel id and a name. As in the sibling
 * builders, bitField0 flags which fields were set, 0x1 for the id and 0x2 for the name, by merging
 * or by parsing, and buildPartial copies only the flagged fields into the message. The name is
 * kept as an Object: parsing stores a String, while merging copies the other message's stored
 * name_ value unchanged. Both constructors start the name as the empty string.
 */
package app.velbetec;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.channelz.v1.SubchannelRef;

import java.io.IOException;
import java.util.Objects;

public final class SubchannelRefBuilder extends GeneratedMessageV3.Builder implements SubchannelRefOrBuilder {
    public int bitField0;
    public long subchannelId;
    /**
     * Typed Object so it can hold whatever the message's name_ holds; it starts as the empty
     * string and resets to it.
     */
    public Object name;

    public SubchannelRefBuilder() {
        this.name = "";
    }

    @Override
    public final SubchannelRef buildPartial() {
        SubchannelRef result = new SubchannelRef(this);
        int from_bitField0_ = this.bitField0;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.subchannelId_ = this.subchannelId;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                // The stored name object is assigned directly, without conversion.
                result.name_ = this.name;
            }
        }
        onBuilt();
        return result;
    }

    public final void resetFields() {
        super.clear();
        this.bitField0 = 0;
        this.subchannelId = 0L;
        // The name goes back to the empty string rather than null, matching both constructors.
        this.name = "";
    }

    @Override
    public final Message build() {
        SubchannelRef result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    public final void mergeSubchannelRef(SubchannelRef other) {
        if (other == SubchannelRef.getDefaultInstance()) {
            return;
        }
        // Only a non-zero id overwrites; an id of 0 in the source leaves this builder's id
        // unchanged.
        if (other.getSubchannelId() != 0) {
            this.subchannelId = other.getSubchannelId();
            this.bitField0 |= 0x00000001;
            onChanged();
        }
        // An empty source name counts as unset and is skipped. Otherwise the raw name_ field is
        // copied, not the String returned by getName().
        if (!other.getName().isEmpty()) {
            this.name = other.name_;
            this.bitField0 |= 0x00000002;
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
                    // Tag 56 is field 7 as a varint and tag 66 is field 8 as length-delimited
                    // bytes, following number*8+type; 0 marks the end of input.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 56) {
                        this.subchannelId = input.readInt64();
                        this.bitField0 |= 0x00000001;
                    } else if (tag == 66) {
                        // Input that is not valid UTF-8 makes this call throw, which ends the
                        // parse through the failure path below.
                        this.name = input.readStringRequireUtf8();
                        this.bitField0 |= 0x00000002;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Values parsed before the error stay in the builder, so the change is signalled
                // before the exception propagates.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return SubchannelRef.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ChannelzProto.subchannelRefDescriptor;
    }

    @Override // com.google.protobuf.GeneratedMessageV3.Builder
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table binds to these classes on its first call and is reused after that.
        return ChannelzProto.subchannelRefFieldAccessorTable.ensureFieldAccessorsInitialized(SubchannelRef.class, SubchannelRefBuilder.class);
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
        SubchannelRefBuilder result = (SubchannelRefBuilder) super.setUnknownFields(unknownFields);
        return result;
    }

    /**
     * Nested form that reports changes to the parent; the name still starts empty.
     */
    public SubchannelRefBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.name = "";
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        SubchannelRefBuilder result = (SubchannelRefBuilder) super.mergeUnknownFields(unknownFields);
        return result;
    }

    @Override // mergeFrom
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Same-type sources merge field by field; any other Message goes to the base class's
        // reflective merge.
        if (other instanceof SubchannelRef) {
            SubchannelRef obj = (SubchannelRef) other;
            mergeSubchannelRef(obj);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }
}
