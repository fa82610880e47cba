/*
 * Builds and parses the channelz GetServersResponse message, which is a repeated list of Server
 * messages plus an end flag. The list lives in one of two forms. The first is the servers list,
 * which may alias a merged message's list until a write forces a private ArrayList copy, marked by
 * bit 1. The second is serverBuilder, a RepeatedFieldBuilderV3 that holds the list while servers
 * is null. Merging, stream parsing and buildPartial all branch on whichever form is active.
 * buildPartial freezes a private copy into an unmodifiable list, shares it with the message, and
 * clears bit 1 so the next write copies again.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.channelz.v1.GetServersResponse;
import io.grpc.channelz.v1.Server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GetServersResponseBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    // Bit 1: servers is a private mutable copy, bit 2: end set.
    public int bitField0;
    public boolean end;
    /**
     * While this is non-null it holds the list contents and servers is left null, so every list
     * change must go through it.
     */
    public RepeatedFieldBuilderV3 serverBuilder;
    /**
     * Starts as the shared immutable empty list and may alias another message's list, so it is
     * mutated only after bit 1 marks it as a private copy.
     */
    public List servers = Collections.emptyList();

    public GetServersResponseBuilder() {
    }

    /**
     * The parent link lets this builder report its changes upward when it is nested inside another
     * builder.
     */
    public GetServersResponseBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public final Message build() {
        GetServersResponse buildPartial = buildPartial();
        // The check runs on the built message; this builder's isInitialized always returns true.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final GetServersResponse buildPartial() {
        GetServersResponse getServersResponse = new GetServersResponse(this);
        if (this.serverBuilder == null) {
            // A private copy is wrapped as unmodifiable and bit 1 is cleared. The builder and the
            // built message now share the list, so the next add copies it first.
            if ((this.bitField0 & 1) != 0) {
                this.servers = Collections.unmodifiableList(this.servers);
                this.bitField0 &= -2;
            }
            getServersResponse.a = this.servers;
        } else {
            // The repeated field builder produces the list from the messages it currently holds.
            getServersResponse.a = this.serverBuilder.build();
        }
        int bits = this.bitField0;
        // end is copied only when bit 2 marks it as set.
        if (bits != 0 && (bits & 2) != 0) {
            getServersResponse.b = this.end;
        }
        onBuilt();
        return getServersResponse;
    }

    public final void resetFields() {
        super.clear();
        this.bitField0 = 0;
        // With a field builder active, servers stays null and the builder is emptied in place
        // rather than dropped.
        if (this.serverBuilder == null) {
            this.servers = Collections.emptyList();
        } else {
            this.servers = null;
            this.serverBuilder.clear();
        }
        // Bit 1 must end up clear, because servers is now either the immutable empty list or null,
        // and neither is a private copy.
        this.bitField0 &= -2;
        this.end = false;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ChannelzDescriptors.e0;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return GetServersResponse.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ChannelzDescriptors.f0.ensureFieldAccessorsInitialized(GetServersResponse.class, GetServersResponseBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (GetServersResponseBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (GetServersResponseBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof GetServersResponse) {
            mergeResponse((GetServersResponse) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeResponse(GetServersResponse getServersResponse) {
        // Merging the shared default instance is skipped entirely.
        if (getServersResponse == GetServersResponse.getDefaultInstance()) {
            return;
        }
        if (this.serverBuilder == null) {
            // An empty incoming list changes nothing, so no onChanged call is made for it.
            if (!getServersResponse.a.isEmpty()) {
                // An empty list here is replaced by the incoming list without copying. For
                // example, empty merged with [s1, s2] aliases that list; a later merge of [s3]
                // copies it into a new list [s1, s2, s3] and sets bit 1.
                if (this.servers.isEmpty()) {
                    this.servers = getServersResponse.a;
                    this.bitField0 &= -2;
                } else {
                    // The list is copied once before the first mutation; after bit 1 is set, later
                    // merges append to the same private ArrayList.
                    if ((this.bitField0 & 1) == 0) {
                        this.servers = new ArrayList(this.servers);
                        this.bitField0 |= 1;
                    }
                    this.servers.addAll(getServersResponse.a);
                }
                onChanged();
            }
        } else if (!getServersResponse.a.isEmpty()) {
            // An empty field builder is disposed and the incoming list is aliased. The access$500
            // result decides whether a new field builder is wrapped around that list or the plain
            // list form is kept.
            if (this.serverBuilder.isEmpty()) {
                this.serverBuilder.dispose();
                RepeatedFieldBuilderV3 replacement = null;
                this.serverBuilder = null;
                this.servers = getServersResponse.a;
                this.bitField0 &= -2;
                if (GetServersResponse.access$500()) {
                    if (this.serverBuilder == null) {
                        // Bit 1 was just cleared, so the new field builder is told the aliased
                        // list is not its own to mutate.
                        this.serverBuilder = new RepeatedFieldBuilderV3(this.servers, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
                        this.servers = null;
                    }
                    replacement = this.serverBuilder;
                }
                this.serverBuilder = replacement;
            } else {
                // A non-empty field builder appends the incoming messages after its current ones.
                this.serverBuilder.addAllMessages(getServersResponse.a);
            }
        }
        // Only true overwrites, so merging false never clears an end flag that is already set.
        if (getServersResponse.getEnd()) {
            this.end = getServersResponse.getEnd();
            this.bitField0 |= 2;
            onChanged();
        }
        mergeUnknownFields(getServersResponse.getUnknownFields());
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
                    // Tag 10 is field 1, length-delimited (1 shifted left three bits, or'd with
                    // 2), holding a nested Server. Tag 16 is field 2 as a varint. Each Server tag
                    // appends one element.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // Each Server is fully parsed first and then appended through whichever
                        // list form is active.
                        Server server = (Server) codedInputStream.readMessage(Server.parser(), extensionRegistryLite);
                        if (this.serverBuilder == null) {
                            // Copy-on-write: a list that is shared or empty is copied before the
                            // first add.
                            if ((this.bitField0 & 1) == 0) {
                                this.servers = new ArrayList(this.servers);
                                this.bitField0 |= 1;
                            }
                            this.servers.add(server);
                        } else {
                            this.serverBuilder.addMessage(server);
                        }
                    } else if (readTag != 16) {
                        // An unrecognized tag is kept as an unknown field; a false result ends
                        // this message.
                        if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } else {
                        this.end = codedInputStream.readBool();
                        this.bitField0 |= 2;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse error that wraps an IOException is rethrown as that IOException.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Elements parsed before the failure stay in the builder, so listeners are
                // notified before the exception propagates.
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
