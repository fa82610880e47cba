/*
 * Accumulates the fields of a DiscoveryRequest and builds the immutable message: version info, a
 * Node, resource name strings, ResourceLocator messages, a type URL, a response nonce and an error
 * Status. Data comes in through mergeFromRequest, which copies from another request, or readFrom,
 * which parses wire bytes, and goes out through buildPartial. All of them share the bitField mask.
 * Bits 1, 2, 4, 16, 32 and 64 mark fields to copy on build, while bit 8 marks that
 * resourceLocators is this builder's own ArrayList. Node and errorDetail are held as plain values
 * until a field builder is created for them, and from then on that builder takes precedence.
 */
package discovery;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.rpc.Status;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Node;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.DiscoveryRequest;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.ResourceLocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiscoveryRequestBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    /**
     * Bit 8 is cleared by buildPartial, while the presence bits persist until clearFields resets
     * the mask to 0.
     */
    public int bitField;

    public Object versionInfo;

    public Node node;

    public SingleFieldBuilderV3 nodeBuilder;

    /**
     * Bit 4 marks this list for copying on build; ensureResourceNamesIsMutable sets that bit
     * whenever it prepares the list for an add.
     */
    public LazyStringArrayList resourceNames;

    /**
     * Used only while resourceLocatorsBuilder is null, and set to null when a builder takes over
     * the list.
     */
    public List resourceLocators;

    public RepeatedFieldBuilderV3 resourceLocatorsBuilder;

    public Object typeUrl;

    public Object responseNonce;

    /**
     * Plain Status used until getErrorDetailFieldBuilder moves it into errorDetailBuilder.
     */
    public Status errorDetail;

    public SingleFieldBuilderV3 errorDetailBuilder;

    /**
     * bitField starts at 0, so the empty locator list is not owned and its first add copies it.
     */
    public DiscoveryRequestBuilder() {
        super();
        this.versionInfo = "";
        this.resourceNames = LazyStringArrayList.emptyList();
        this.resourceLocators = Collections.emptyList();
        this.typeUrl = "";
        this.responseNonce = "";
    }

    public DiscoveryRequestBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.versionInfo = "";
        this.resourceNames = LazyStringArrayList.emptyList();
        this.resourceLocators = Collections.emptyList();
        this.typeUrl = "";
        this.responseNonce = "";
    }

    /**
     * Freezes the locator list and clears bit 8, then copies each flagged field. For example,
     * bitField 26 (bits 2, 8 and 16) becomes 18, and then node and typeUrl are copied.
     */
    @Override
    public final DiscoveryRequest buildPartial() {
        DiscoveryRequest request = new DiscoveryRequest(this);
        if (this.resourceLocatorsBuilder == null) {
            if ((this.bitField & 8) != 0) {
                this.resourceLocators = Collections.unmodifiableList(this.resourceLocators);
                this.bitField &= -9;
            }
            request.resourceLocators_ = this.resourceLocators;
        } else {
            request.resourceLocators_ = this.resourceLocatorsBuilder.build();
        }

        int bits = this.bitField;
        if (bits != 0) {
            if ((bits & 1) != 0) {
                request.versionInfo_ = this.versionInfo;
            }

            if ((bits & 2) != 0) {
                request.node_ = this.nodeBuilder == null ? this.node : (Node) this.nodeBuilder.build();
            }

            if ((bits & 4) != 0) {
                // Frozen in place, so the next add goes through ensureResourceNamesIsMutable and
                // copies it.
                this.resourceNames.makeImmutable();
                request.resourceNames_ = this.resourceNames;
            }

            if ((bits & 16) != 0) {
                request.typeUrl_ = this.typeUrl;
            }

            if ((bits & 32) != 0) {
                request.responseNonce_ = this.responseNonce;
            }

            if ((bits & 64) != 0) {
                // A live field builder takes precedence over the plain errorDetail value.
                request.errorDetail_ = this.errorDetailBuilder == null ? this.errorDetail : (Status) this.errorDetailBuilder.build();
            }
        }

        this.onBuilt();
        return request;
    }

    // Resets every field to its default value.
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.versionInfo = "";
        this.node = null;
        // The Node and Status builders are disposed and dropped, while the locator builder is kept
        // and emptied.
        if (this.nodeBuilder != null) {
            this.nodeBuilder.dispose();
            this.nodeBuilder = null;
        }

        this.resourceNames = LazyStringArrayList.emptyList();
        if (this.resourceLocatorsBuilder == null) {
            this.resourceLocators = Collections.emptyList();
        } else {
            this.resourceLocators = null;
            this.resourceLocatorsBuilder.clear();
        }

        this.bitField &= -9;
        this.typeUrl = "";
        this.responseNonce = "";
        this.errorDetail = null;
        if (this.errorDetailBuilder != null) {
            this.errorDetailBuilder.dispose();
            this.errorDetailBuilder = null;
        }
    }

    /**
     * Gets its result from buildPartial and throws the standard uninitialized-message exception
     * only if the request reports isInitialized false.
     */
    @Override
    public final Message build() {
        DiscoveryRequest request = this.buildPartial();
        if (!request.isInitialized()) {
            throw newUninitializedMessageException(request);
        } else {
            return request;
        }
    }

    /**
     * Replaces an unmodifiable list, such as the shared empty default or one adopted from another
     * request, with a modifiable copy, then sets bit 4 so buildPartial passes the list to the
     * message.
     */
    public final void ensureResourceNamesIsMutable() {
        if (!this.resourceNames.isModifiable()) {
            this.resourceNames = new LazyStringArrayList(this.resourceNames);
        }

        this.bitField |= 4;
    }

    /**
     * Strings overwrite only when non-empty, both lists append, and a present Node or Status is
     * merged into or replaces the one held; the default instance returns at once.
     */
    public final void mergeFromRequest(DiscoveryRequest request) {
        if (request == DiscoveryRequest.getDefaultInstance()) {
            return;
        }

        if (!request.getVersionInfo().isEmpty()) {
            this.versionInfo = request.versionInfo_;
            this.bitField |= 1;
            this.onChanged();
        }

        if (request.hasNode()) {
            Node value = request.getNode();
            if (this.nodeBuilder == null) {
                // Merges only when bit 2 marks an already held, non-default node; in every other
                // case the incoming node replaces the plain field.
                if ((this.bitField & 2) != 0 && this.node != null && this.node != Node.getDefaultInstance()) {
                    this.bitField |= 2;
                    this.onChanged();
                    ((Node.Builder) this.getNodeFieldBuilder().getBuilder()).mergeFrom(value);
                } else {
                    this.node = value;
                }
            } else {
                this.nodeBuilder.mergeFrom(value);
            }

            this.bitField |= 2;
            this.onChanged();
        }

        if (!request.resourceNames_.isEmpty()) {
            if (this.resourceNames.isEmpty()) {
                // Adopts the other request's list without copying; ensureResourceNamesIsMutable
                // copies it before any later add.
                this.resourceNames = request.resourceNames_;
                this.bitField |= 4;
            } else {
                this.ensureResourceNamesIsMutable();
                this.resourceNames.addAll(request.resourceNames_);
            }

            this.onChanged();
        }

        if (this.resourceLocatorsBuilder == null) {
            if (!request.resourceLocators_.isEmpty()) {
                // With nothing held yet, the incoming list is shared and bit 8 is cleared, so a
                // later add copies it rather than changing the other request's list.
                if (this.resourceLocators.isEmpty()) {
                    this.resourceLocators = request.resourceLocators_;
                    this.bitField &= -9;
                } else {
                    if ((this.bitField & 8) == 0) {
                        this.resourceLocators = new ArrayList(this.resourceLocators);
                        this.bitField |= 8;
                    }
                    this.resourceLocators.addAll(request.resourceLocators_);
                }

                this.onChanged();
            }
        } else if (!request.resourceLocators_.isEmpty()) {
            // An empty locator builder is disposed and the incoming list becomes the plain field;
            // a non-empty builder instead receives the new messages after its own.
            if (this.resourceLocatorsBuilder.isEmpty()) {
                this.resourceLocatorsBuilder.dispose();
                RepeatedFieldBuilderV3 fieldBuilder = null;
                this.resourceLocatorsBuilder = null;
                this.resourceLocators = request.resourceLocators_;
                this.bitField &= -9;
                // Recreate the field builder over the merged list if the message class asks for it.
                if (DiscoveryRequest.access$1000()) {
                    if (this.resourceLocatorsBuilder == null) {
                        this.resourceLocatorsBuilder = new RepeatedFieldBuilderV3(this.resourceLocators, (this.bitField & 8) != 0, this.getParentForChildren(), this.isClean());
                        this.resourceLocators = null;
                    }
                    fieldBuilder = this.resourceLocatorsBuilder;
                }
                this.resourceLocatorsBuilder = fieldBuilder;
            } else {
                this.resourceLocatorsBuilder.addAllMessages(request.resourceLocators_);
            }
        }

        if (!request.getTypeUrl().isEmpty()) {
            this.typeUrl = request.typeUrl_;
            this.bitField |= 16;
            this.onChanged();
        }

        if (!request.getResponseNonce().isEmpty()) {
            this.responseNonce = request.responseNonce_;
            this.bitField |= 32;
            this.onChanged();
        }

        // Same merge-or-replace rule as the node, guarded by bit 64.
        if (request.hasErrorDetail()) {
            Status value = request.getErrorDetail();
            if (this.errorDetailBuilder == null) {
                if ((this.bitField & 64) != 0 && this.errorDetail != null && this.errorDetail != Status.getDefaultInstance()) {
                    this.bitField |= 64;
                    this.onChanged();
                    ((Status.Builder) this.getErrorDetailFieldBuilder().getBuilder()).mergeFrom(value);
                } else {
                    this.errorDetail = value;
                }
            } else {
                this.errorDetailBuilder.mergeFrom(value);
            }

            this.bitField |= 64;
            this.onChanged();
        }

        // Unknown fields of the other request are merged last, after all known fields.
        this.mergeUnknownFields(request.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DiscoveryRequest.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return DynamicParameterConstraintsProto.discoveryRequestDescriptor;
    }

    // Reads fields until the end of the input or a tag that cannot be handled.
    public final void readFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        // Throws NullPointerException when registry is null, before anything is read.
        registry.getClass();
        try {
            boolean done = false;

            while (!done) {
                // Tags are (field number << 3) | wire type 2, so 10, 18, 26, 34, 42, 50 and 58 are
                // fields 1 through 7; 0 marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        this.versionInfo = input.readStringRequireUtf8();
                        this.bitField |= 1;
                        break;
                    case 18:
                        // Parses into the node field builder, so repeated occurrences of field 2
                        // merge into one Node.
                        input.readMessage(this.getNodeFieldBuilder().getBuilder(), registry);
                        this.bitField |= 2;
                        break;
                    case 26:
                        String value = input.readStringRequireUtf8();
                        // Copies the list first if it is not modifiable, and flags it for build.
                        this.ensureResourceNamesIsMutable();
                        this.resourceNames.add(value);
                        break;
                    case 34:
                        this.typeUrl = input.readStringRequireUtf8();
                        this.bitField |= 16;
                        break;
                    case 42:
                        this.responseNonce = input.readStringRequireUtf8();
                        this.bitField |= 32;
                        break;
                    case 50:
                        // Parses into the Status field builder, merging repeated occurrences of
                        // field 6.
                        input.readMessage(this.getErrorDetailFieldBuilder().getBuilder(), registry);
                        this.bitField |= 64;
                        break;
                    case 58:
                        ResourceLocator locator = input.readMessage(ResourceLocator.parser(), registry);
                        if (this.resourceLocatorsBuilder == null) {
                            // Copies the list on the first appended locator, since neither the
                            // default list nor an adopted list is owned.
                            if ((this.bitField & 8) == 0) {
                                this.resourceLocators = new ArrayList(this.resourceLocators);
                                this.bitField |= 8;
                            }
                            this.resourceLocators.add(locator);
                        } else {
                            this.resourceLocatorsBuilder.addMessage(locator);
                        }
                        break;
                    default:
                        // Any other tag is kept as an unknown field; a false result from
                        // parseUnknownField ends the loop.
                        if (!this.parseUnknownField(input, registry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the protobuf exception wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs even on failure, so a parent learns of fields read before the error.
            this.onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DynamicParameterConstraintsProto.discoveryRequestFieldAccessorTable.ensureFieldAccessorsInitialized(DiscoveryRequest.class, DiscoveryRequestBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Delegates to readFrom and returns this builder for chaining; parse failures surface as
     * IOException.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        this.readFrom(input, registry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.clearFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    /**
     * A DiscoveryRequest takes the field-by-field merge; any other message uses the generic merge
     * of the superclass.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof DiscoveryRequest) {
            this.mergeFromRequest((DiscoveryRequest) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Creates the builder lazily from the plain node, or the default Node when none is set, then
     * nulls node so the builder is the only holder; later calls return the same builder.
     */
    public final SingleFieldBuilderV3 getNodeFieldBuilder() {
        if (this.nodeBuilder == null) {
            Node value;
            if (this.nodeBuilder == null) {
                value = this.node;
                if (value == null) {
                    value = Node.getDefaultInstance();
                }
            } else {
                value = (Node) this.nodeBuilder.getMessage();
            }

            this.nodeBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.node = null;
        }

        return this.nodeBuilder;
    }

    /**
     * Same lazy creation as the node builder, starting from the plain errorDetail or the default
     * Status.
     */
    public final SingleFieldBuilderV3 getErrorDetailFieldBuilder() {
        if (this.errorDetailBuilder == null) {
            Status value;
            if (this.errorDetailBuilder == null) {
                value = this.errorDetail;
                if (value == null) {
                    value = Status.getDefaultInstance();
                }
            } else {
                value = (Status) this.errorDetailBuilder.getMessage();
            }

            this.errorDetailBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.errorDetail = null;
        }

        return this.errorDetailBuilder;
    }
}
