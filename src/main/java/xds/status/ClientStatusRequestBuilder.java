/*
 * Collects the node matchers and optional Node of a ClientStatusRequest and produces the message
 * in buildPartial. Values arrive by merging another request, by parsing tags from a
 * CodedInputStream, or through the reflective accessor table. Each field is held either as a plain
 * value (nodeMatchers, node) or inside a lazily made protobuf field builder, and the code nulls
 * the plain value whenever a builder takes over. bitField0 tells buildPartial whether the matcher
 * list must be frozen before sharing and whether a node was set.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Node;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.b3_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.status.v3.ClientStatusRequest;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.NodeMatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientStatusRequestBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    // Bit 1: nodeMatchers is a private mutable copy; bit 2: node has been set.
    public int bitField0;
    /**
     * When non-null this owns the matcher list and nodeMatchers is null; when null, nodeMatchers
     * is the list.
     */
    public RepeatedFieldBuilderV3 nodeMatchersBuilder;
    /**
     * Starts as the shared empty list, which must not be mutated; bit 1 is set once a private
     * ArrayList replaces it.
     */
    public List nodeMatchers = Collections.emptyList();
    public Node node;
    /**
     * Once created, holds the node while node stays null; buildPartial then reads the node from
     * here.
     */
    public SingleFieldBuilderV3 nodeBuilder;

    public ClientStatusRequestBuilder() {
    }

    public ClientStatusRequestBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    /**
     * Creates the node field builder on first use, seeded with the current node or the default
     * Node, so later edits go through one builder.
     */
    public final SingleFieldBuilderV3 getNodeFieldBuilder() {
        if (this.nodeBuilder == null) {
            Node current = this.node;
            if (current == null) {
                current = Node.getDefaultInstance();
            }
            this.nodeBuilder = new SingleFieldBuilderV3<>(current, getParentForChildren(), isClean());
            // The builder now owns the value; leaving node set would give two sources for the same
            // field.
            this.node = null;
        }
        return this.nodeBuilder;
    }

    /**
     * Only a ClientStatusRequest takes the typed merge path; any other message goes through the
     * descriptor-based merge of the superclass.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof ClientStatusRequest) {
            mergeRequest((ClientStatusRequest) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeRequest(ClientStatusRequest clientStatusRequest) {
        // Merging the default instance adds nothing, so it returns before any onChanged
        // notification.
        if (clientStatusRequest == ClientStatusRequest.getDefaultInstance()) {
            return;
        }
        if (this.nodeMatchersBuilder == null) {
            if (!clientStatusRequest.a.isEmpty()) {
                if (this.nodeMatchers.isEmpty()) {
                    // An empty own list adopts the incoming list by reference and clears bit 1, so
                    // any later add copies it first instead of mutating the other message's list.
                    this.nodeMatchers = clientStatusRequest.a;
                    this.bitField0 &= -2;
                } else {
                    // Copy on write: with existing [m1] and incoming [m2], a shared list is first
                    // copied to a new ArrayList, bit 1 is set, and the result is [m1, m2].
                    if ((this.bitField0 & 1) == 0) {
                        this.nodeMatchers = new ArrayList(this.nodeMatchers);
                        this.bitField0 |= 1;
                    }
                    this.nodeMatchers.addAll(clientStatusRequest.a);
                }
                onChanged();
            }
        } else if (!clientStatusRequest.a.isEmpty()) {
            // An empty field builder is dropped and the incoming list adopted as in the plain
            // case; a new builder wraps that list again only when ClientStatusRequest.access$500()
            // returns true, else the field stays a plain list.
            if (this.nodeMatchersBuilder.isEmpty()) {
                this.nodeMatchersBuilder.dispose();
                this.nodeMatchersBuilder = null;
                this.nodeMatchers = clientStatusRequest.a;
                this.bitField0 &= -2;
                RepeatedFieldBuilderV3 replacement = null;
                if (ClientStatusRequest.access$500()) {
                    if (this.nodeMatchersBuilder == null) {
                        this.nodeMatchersBuilder = new RepeatedFieldBuilderV3<>(this.nodeMatchers, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
                        this.nodeMatchers = null;
                    }
                    replacement = this.nodeMatchersBuilder;
                }
                this.nodeMatchersBuilder = replacement;
            } else {
                this.nodeMatchersBuilder.addAllMessages(clientStatusRequest.a);
            }
        }
        // Only a present node is merged; an absent one leaves the current node and bit 2
        // untouched.
        if (clientStatusRequest.hasNode()) {
            Node node = clientStatusRequest.getNode();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.nodeBuilder;
            if (singleFieldBuilderV3 == null) {
                // A node already set and not the default instance goes through the field builder
                // from getNodeFieldBuilder, which takes over the stored node; otherwise the
                // incoming node replaces the stored one.
                if ((this.bitField0 & 2) != 0) {
                    Node existing = this.node;
                    if (existing != null && existing != Node.getDefaultInstance()) {
                        this.bitField0 |= 2;
                        onChanged();
                        ((b3_2) getNodeFieldBuilder().getBuilder()).j(node);
                    } else {
                        this.node = node;
                    }
                } else {
                    this.node = node;
                }
            } else {
                singleFieldBuilderV3.mergeFrom(node);
            }
            this.bitField0 |= 2;
            onChanged();
        }
        // Unknown fields of the incoming message are carried over so fields this builder does not
        // model survive the merge.
        mergeUnknownFields(clientStatusRequest.getUnknownFields());
        onChanged();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatusProto.clientStatusRequestDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ClientStatusRequest.getDefaultInstance();
    }

    /**
     * Throws only when the message returned by buildPartial reports it is not initialized.
     */
    @Override
    public final Message build() {
        ClientStatusRequest buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (ClientStatusRequestBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * Resets both fields and bitField0; the list builder, if any, is kept but emptied, while the
     * node builder is disposed and dropped.
     */
    public final void clearFields() {
        super.clear();
        this.bitField0 = 0;
        RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.nodeMatchersBuilder;
        if (repeatedFieldBuilderV3 == null) {
            this.nodeMatchers = Collections.emptyList();
        } else {
            this.nodeMatchers = null;
            repeatedFieldBuilderV3.clear();
        }
        this.bitField0 &= -2;
        this.node = null;
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.nodeBuilder;
        if (singleFieldBuilderV3 != null) {
            singleFieldBuilderV3.dispose();
            this.nodeBuilder = null;
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        clearFields();
        return this;
    }

    /**
     * Hands the current list and node to a new ClientStatusRequest without the initialization
     * check; the builder stays usable afterwards.
     */
    @Override
    public final ClientStatusRequest buildPartial() {
        ClientStatusRequest clientStatusRequest = new ClientStatusRequest(this);
        RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.nodeMatchersBuilder;
        if (repeatedFieldBuilderV3 == null) {
            // A private list is wrapped unmodifiable and bit 1 cleared, so message and builder can
            // share it and the next add copies before changing it.
            if ((this.bitField0 & 1) != 0) {
                this.nodeMatchers = Collections.unmodifiableList(this.nodeMatchers);
                this.bitField0 &= -2;
            }
            clientStatusRequest.a = this.nodeMatchers;
        } else {
            clientStatusRequest.a = repeatedFieldBuilderV3.build();
        }
        int i = this.bitField0;
        if (i != 0) {
            // The node is copied only when bit 2 is set, taken from the field builder if one
            // exists, else from the plain node field.
            if ((i & 2) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.nodeBuilder;
                clientStatusRequest.b = singleFieldBuilderV3 == null ? this.node : (Node) singleFieldBuilderV3.build();
            }
        }
        onBuilt();
        return clientStatusRequest;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (ClientStatusRequestBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromInput(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final void mergeFromInput(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException at once when the extension registry is null.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // Tag 0 marks the end of input and ends the loop.
                    if (readTag != 0) {
                        // Field 1, length-delimited: a node matcher.
                        if (readTag == 10) {
                            NodeMatcher nodeMatcher = (NodeMatcher) codedInputStream.readMessage(NodeMatcher.parser(), extensionRegistryLite);
                            RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.nodeMatchersBuilder;
                            if (repeatedFieldBuilderV3 == null) {
                                // Same copy-on-write rule as in mergeRequest before appending the
                                // parsed matcher.
                                if ((this.bitField0 & 1) == 0) {
                                    this.nodeMatchers = new ArrayList(this.nodeMatchers);
                                    this.bitField0 |= 1;
                                }
                                this.nodeMatchers.add(nodeMatcher);
                            } else {
                                repeatedFieldBuilderV3.addMessage(nodeMatcher);
                            }
                            continue;
                        }
                        // Field 2, length-delimited: the node.
                        if (readTag == 18) {
                            // Parses straight into the node field builder, so a repeated field 2
                            // merges into the node already held rather than replacing it.
                            codedInputStream.readMessage(getNodeFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.bitField0 |= 2;
                            continue;
                        }
                        // Unrecognised tags are stored as unknown fields; a false return, as for
                        // an end-group tag, stops parsing.
                        if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Surfaces the underlying IOException when the protobuf exception wraps one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Listeners are notified even on failure, since fields parsed before the error
                // stay in the builder.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return StatusProto.clientStatusRequestAccessorTable.ensureFieldAccessorsInitialized(ClientStatusRequest.class, ClientStatusRequestBuilder.class);
    }

    /**
     * Always true; this builder checks no required fields.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }
}
