/*
 * Accumulates the ClientConfig entries of a ClientStatusResponse and yields the message from
 * buildPartial. Entries come from merging another response, from parsing field 1 of a
 * CodedInputStream, or through the reflective accessor table. The list sits either in configs or
 * in a lazily made RepeatedFieldBuilderV3, with configs nulled whenever the builder holds it. Bit
 * 1 of bitField0 marks a private mutable copy, which buildPartial freezes before giving it to the
 * message.
 */
package xds.status;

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

import io.grpc.xds.shaded.io.envoyproxy.envoy.service.status.v3.ClientConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.status.v3.ClientStatusResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientStatusResponseBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    // Bit 1: configs is a private mutable copy.
    public int bitField0;
    /**
     * When non-null this owns the config list and configs is null.
     */
    public RepeatedFieldBuilderV3 configsBuilder;
    /**
     * Begins as the shared empty list; a private ArrayList replaces it, with bit 1 set, before the
     * first add.
     */
    public List configs = Collections.emptyList();

    public ClientStatusResponseBuilder() {
    }

    public ClientStatusResponseBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    /**
     * Typed merge for ClientStatusResponse; any other message type uses the superclass's
     * descriptor-based merge.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof ClientStatusResponse) {
            mergeResponse((ClientStatusResponse) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeResponse(ClientStatusResponse clientStatusResponse) {
        // The default instance contributes nothing, so no change is signalled.
        if (clientStatusResponse == ClientStatusResponse.getDefaultInstance()) {
            return;
        }
        if (this.configsBuilder == null) {
            if (!clientStatusResponse.a.isEmpty()) {
                if (this.configs.isEmpty()) {
                    // Adopting the incoming list by reference avoids a copy; clearing bit 1 forces
                    // a copy before any later add touches it.
                    this.configs = clientStatusResponse.a;
                    this.bitField0 &= -2;
                } else {
                    // Example: holding [c1] shared and merging [c2, c3] copies [c1] into a new
                    // ArrayList, sets bit 1, then yields [c1, c2, c3].
                    if ((this.bitField0 & 1) == 0) {
                        this.configs = new ArrayList(this.configs);
                        this.bitField0 |= 1;
                    }
                    this.configs.addAll(clientStatusResponse.a);
                }
                onChanged();
            }
        } else if (!clientStatusResponse.a.isEmpty()) {
            // An empty field builder is discarded in favour of the incoming list; it is rebuilt
            // around that list only if ClientStatusResponse.access$400() returns true.
            if (this.configsBuilder.isEmpty()) {
                this.configsBuilder.dispose();
                this.configsBuilder = null;
                this.configs = clientStatusResponse.a;
                this.bitField0 &= -2;
                RepeatedFieldBuilderV3 replacement = null;
                if (ClientStatusResponse.access$400()) {
                    if (this.configsBuilder == null) {
                        this.configsBuilder = new RepeatedFieldBuilderV3<>(this.configs, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
                        this.configs = null;
                    }
                    replacement = this.configsBuilder;
                }
                this.configsBuilder = replacement;
            } else {
                // A non-empty builder appends the incoming messages itself.
                this.configsBuilder.addAllMessages(clientStatusResponse.a);
            }
        }
        // Fields this builder does not model are kept as unknown fields.
        mergeUnknownFields(clientStatusResponse.getUnknownFields());
        onChanged();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatusProto.clientStatusResponseDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ClientStatusResponse.getDefaultInstance();
    }

    /**
     * Fails only when the built message reports itself uninitialized.
     */
    @Override
    public final Message build() {
        ClientStatusResponse buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (ClientStatusResponseBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Empties the config list; a live field builder is kept and cleared rather than replaced.
     */
    public final void clearFields() {
        super.clear();
        this.bitField0 = 0;
        RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.configsBuilder;
        if (repeatedFieldBuilderV3 == null) {
            this.configs = Collections.emptyList();
        } else {
            this.configs = null;
            repeatedFieldBuilderV3.clear();
        }
        this.bitField0 &= -2;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Builds without the initialization check; the builder remains usable afterwards.
     */
    @Override
    public final ClientStatusResponse buildPartial() {
        ClientStatusResponse clientStatusResponse = new ClientStatusResponse(this);
        RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.configsBuilder;
        if (repeatedFieldBuilderV3 == null) {
            // Freezing the private list lets builder and message share it; with bit 1 cleared, the
            // next add copies it first and the message never sees the change.
            if ((this.bitField0 & 1) != 0) {
                this.configs = Collections.unmodifiableList(this.configs);
                this.bitField0 &= -2;
            }
            clientStatusResponse.a = this.configs;
        } else {
            clientStatusResponse.a = repeatedFieldBuilderV3.build();
        }
        onBuilt();
        return clientStatusResponse;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (ClientStatusResponseBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromInput(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final void mergeFromInput(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Fails fast with NullPointerException when the registry is null.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // A zero tag means the input is exhausted.
                    if (readTag != 0) {
                        // Field 1, length-delimited: a client config.
                        if (readTag == 10) {
                            ClientConfig clientConfig = (ClientConfig) codedInputStream.readMessage(ClientConfig.parser(), extensionRegistryLite);
                            RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.configsBuilder;
                            if (repeatedFieldBuilderV3 == null) {
                                // Copy the shared list before the first append, as in
                                // mergeResponse.
                                if ((this.bitField0 & 1) == 0) {
                                    this.configs = new ArrayList(this.configs);
                                    this.bitField0 |= 1;
                                }
                                this.configs.add(clientConfig);
                            } else {
                                repeatedFieldBuilderV3.addMessage(clientConfig);
                            }
                            continue;
                        }
                        // Other tags are kept as unknown fields; false, as for an end-group tag,
                        // ends the loop.
                        if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the wrapped IOException when there is one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Signals the change before rethrowing, because configs read before the failure
                // remain in the builder.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return StatusProto.clientStatusResponseAccessorTable.ensureFieldAccessorsInitialized(ClientStatusResponse.class, ClientStatusResponseBuilder.class);
    }

    /**
     * Always true; the builder checks no required fields.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }
}
