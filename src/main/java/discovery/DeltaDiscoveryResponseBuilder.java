/*
 * Accumulates the fields of a DeltaDiscoveryResponse and turns them into an immutable message: a
 * system version string, a list of Resource messages, a type URL, removed resource strings, a list
 * of ResourceName messages, a nonce and a ControlPlane. Values come in from another message
 * through mergeFromResponse or from wire bytes through readFrom, and buildPartial passes the
 * gathered state to the DeltaDiscoveryResponse constructor. All of these paths share the bitField
 * mask. Bits 1, 4, 8, 32 and 64 mark fields that buildPartial must copy, while bits 2 and 16 mark
 * that the Resource or ResourceName list is this builder's own mutable copy. Each repeated or
 * nested message field is held either as a plain value or, once one exists, by a field builder,
 * and every path checks for the builder first.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ControlPlane;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.DeltaDiscoveryResponse;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.Resource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.ResourceName;

import xds.config.builders.ControlPlaneBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeltaDiscoveryResponseBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    /**
     * Bit 2 and bit 16 are about list ownership rather than presence, so buildPartial clears them,
     * while the other bits persist until clearFields resets the mask to 0.
     */
    public int bitField;

    public Object systemVersionInfo;

    /**
     * Used only while resourcesBuilder is null; it becomes null once a field builder takes over
     * the list, so code must test resourcesBuilder before touching it.
     */
    public List resources;

    public RepeatedFieldBuilderV3 resourcesBuilder;

    public Object typeUrl;

    /**
     * Starts as the shared empty list, so every add first checks isModifiable and swaps in a
     * modifiable copy.
     */
    public LazyStringArrayList removedResources;

    public List removedResourceNames;

    public RepeatedFieldBuilderV3 removedResourceNamesBuilder;

    public Object nonce;

    /**
     * Plain value used until getControlPlaneFieldBuilder moves it into controlPlaneBuilder and
     * sets this field to null.
     */
    public ControlPlane controlPlane;

    public SingleFieldBuilderV3 controlPlaneBuilder;

    /**
     * Gets its result from buildPartial and throws the standard uninitialized-message exception
     * only when the built message reports isInitialized false.
     */
    @Override
    public final Message build() {
        DeltaDiscoveryResponse response = this.buildPartial();
        if (!response.isInitialized()) {
            throw newUninitializedMessageException(response);
        } else {
            return response;
        }
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return DynamicParameterConstraintsProto.deltaDiscoveryResponseDescriptor;
    }

    /**
     * Binds the shared accessor table to this message class and this builder class so reflective
     * field access works on both.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DynamicParameterConstraintsProto.deltaDiscoveryResponseFieldAccessorTable.ensureFieldAccessorsInitialized(DeltaDiscoveryResponse.class, DeltaDiscoveryResponseBuilder.class);
    }

    /**
     * A DeltaDiscoveryResponse takes the field-by-field merge below; any other message falls back
     * to the generic descriptor-driven merge of the superclass.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof DeltaDiscoveryResponse) {
            this.mergeFromResponse((DeltaDiscoveryResponse) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Delegates to readFrom and returns this builder so calls can be chained; parse failures reach
     * the caller as IOException.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        this.readFrom(input, registry);
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DeltaDiscoveryResponse.getDefaultInstance();
    }

    /**
     * Returns true without checking any field.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Leaves bitField at 0, so neither list counts as owned and the first add to either one copies
     * it.
     */
    public DeltaDiscoveryResponseBuilder() {
        super();
        this.systemVersionInfo = "";
        this.resources = Collections.emptyList();
        this.typeUrl = "";
        this.removedResources = LazyStringArrayList.emptyList();
        this.removedResourceNames = Collections.emptyList();
        this.nonce = "";
    }

    /**
     * Same defaults, but registered with a parent builder, which onChanged keeps informed of
     * edits.
     */
    public DeltaDiscoveryResponseBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.systemVersionInfo = "";
        this.resources = Collections.emptyList();
        this.typeUrl = "";
        this.removedResources = LazyStringArrayList.emptyList();
        this.removedResourceNames = Collections.emptyList();
        this.nonce = "";
    }

    /**
     * Freezes the message lists first, then copies only the flagged fields. For example, bitField
     * 6 (bits 2 and 4) wraps resources as unmodifiable, drops to 4, and then copies typeUrl.
     */
    @Override
    public final DeltaDiscoveryResponse buildPartial() {
        DeltaDiscoveryResponse response = new DeltaDiscoveryResponse(this);
        if (this.resourcesBuilder == null) {
            if ((this.bitField & 2) != 0) {
                // Wrapping the list and clearing bit 2 makes a later add in this builder copy the
                // list instead of changing the one the message now holds.
                this.resources = Collections.unmodifiableList(this.resources);
                this.bitField &= -3;
            }
            response.resources_ = this.resources;
        } else {
            response.resources_ = this.resourcesBuilder.build();
        }

        if (this.removedResourceNamesBuilder == null) {
            if ((this.bitField & 16) != 0) {
                this.removedResourceNames = Collections.unmodifiableList(this.removedResourceNames);
                this.bitField &= -17;
            }

            response.removedResourceNames_ = this.removedResourceNames;
        } else {
            response.removedResourceNames_ = this.removedResourceNamesBuilder.build();
        }

        // Read after bits 2 and 16 are cleared, so only presence bits reach the checks below.
        int bits = this.bitField;
        if (bits != 0) {
            if ((bits & 1) != 0) {
                response.systemVersionInfo_ = this.systemVersionInfo;
            }

            if ((bits & 4) != 0) {
                response.typeUrl_ = this.typeUrl;
            }

            if ((bits & 8) != 0) {
                // Frozen in place, so a later merge or read sees isModifiable false and copies
                // before adding.
                this.removedResources.makeImmutable();
                response.removedResources_ = this.removedResources;
            }

            if ((bits & 32) != 0) {
                response.nonce_ = this.nonce;
            }

            if ((bits & 64) != 0) {
                // A live field builder takes precedence over the plain controlPlane value.
                response.controlPlane_ = this.controlPlaneBuilder == null ? this.controlPlane : (ControlPlane) this.controlPlaneBuilder.build();
            }
        }

        this.onBuilt();
        return response;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    // Resets every field to its default value.
    public final void clearFields() {
        super.clear();
        this.bitField = 0;
        this.systemVersionInfo = "";
        // A list field builder is kept and emptied rather than discarded, and the plain list stays
        // null so the builder remains its only holder.
        if (this.resourcesBuilder == null) {
            this.resources = Collections.emptyList();
        } else {
            this.resources = null;
            this.resourcesBuilder.clear();
        }

        this.bitField &= -3;
        this.typeUrl = "";
        this.removedResources = LazyStringArrayList.emptyList();
        if (this.removedResourceNamesBuilder == null) {
            this.removedResourceNames = Collections.emptyList();
        } else {
            this.removedResourceNames = null;
            this.removedResourceNamesBuilder.clear();
        }

        this.bitField &= -17;
        this.nonce = "";
        // Unlike the list builders, the control plane builder is disposed and dropped, so the next
        // getControlPlaneFieldBuilder call starts from the default instance.
        this.controlPlane = null;
        if (this.controlPlaneBuilder != null) {
            this.controlPlaneBuilder.dispose();
            this.controlPlaneBuilder = null;
        }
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
     * Strings overwrite only when non-empty, lists append, and a present control plane is merged
     * or adopted; the default instance returns at once because it carries nothing to merge.
     */
    public final void mergeFromResponse(DeltaDiscoveryResponse response) {
        if (response == DeltaDiscoveryResponse.getDefaultInstance()) {
            return;
        }

        // An empty string counts as unset, so it never overwrites a value already held here.
        if (!response.getSystemVersionInfo().isEmpty()) {
            this.systemVersionInfo = response.systemVersionInfo_;
            this.bitField |= 1;
            this.onChanged();
        }

        if (this.resourcesBuilder == null) {
            if (!response.resources_.isEmpty()) {
                // With nothing held yet, the other message's list is shared rather than copied,
                // and bit 2 is cleared to mark it as not owned. For example, merging 3 resources
                // into an empty builder adopts that list, and the next add copies it.
                if (this.resources.isEmpty()) {
                    this.resources = response.resources_;
                    this.bitField &= -3;
                } else {
                    // Copies the list before appending unless this builder already owns it, so the
                    // merge never writes into a list another message may hold.
                    if ((this.bitField & 2) == 0) {
                        this.resources = new ArrayList(this.resources);
                        this.bitField |= 2;
                    }
                    this.resources.addAll(response.resources_);
                }

                this.onChanged();
            }
        } else if (!response.resources_.isEmpty()) {
            // An empty field builder is disposed and the incoming list is taken as the plain
            // field, with bit 2 cleared because that list is shared.
            if (this.resourcesBuilder.isEmpty()) {
                this.resourcesBuilder.dispose();
                this.resourcesBuilder = null;
                this.resources = response.resources_;
                this.bitField &= -3;
                // Recreate the field builder over the merged list if the message class asks for it.
                RepeatedFieldBuilderV3 fieldBuilder;
                if (DeltaDiscoveryResponse.access$1000()) {
                    if (this.resourcesBuilder == null) {
                        this.resourcesBuilder = new RepeatedFieldBuilderV3(this.resources, (this.bitField & 2) != 0, this.getParentForChildren(), this.isClean());
                        this.resources = null;
                    }
                    fieldBuilder = this.resourcesBuilder;
                } else {
                    fieldBuilder = null;
                }
                this.resourcesBuilder = fieldBuilder;
            } else {
                // Otherwise the incoming messages are appended after the ones the builder already
                // holds.
                this.resourcesBuilder.addAllMessages(response.resources_);
            }
        }

        if (!response.getTypeUrl().isEmpty()) {
            this.typeUrl = response.typeUrl_;
            this.bitField |= 4;
            this.onChanged();
        }

        if (!response.removedResources_.isEmpty()) {
            // Adopts the other message's string list as is and sets bit 8 so buildPartial passes
            // it on; any later add copies it first if isModifiable reports false.
            if (this.removedResources.isEmpty()) {
                this.removedResources = response.removedResources_;
                this.bitField |= 8;
            } else {
                if (!this.removedResources.isModifiable()) {
                    this.removedResources = new LazyStringArrayList(this.removedResources);
                }

                this.bitField |= 8;
                this.removedResources.addAll(response.removedResources_);
            }

            this.onChanged();
        }

        // Same share-or-copy handling as resources, using bit 16 and access$1100 where resources
        // use bit 2 and access$1000.
        if (this.removedResourceNamesBuilder == null) {
            if (!response.removedResourceNames_.isEmpty()) {
                if (this.removedResourceNames.isEmpty()) {
                    this.removedResourceNames = response.removedResourceNames_;
                    this.bitField &= -17;
                } else {
                    if ((this.bitField & 16) == 0) {
                        this.removedResourceNames = new ArrayList(this.removedResourceNames);
                        this.bitField |= 16;
                    }
                    this.removedResourceNames.addAll(response.removedResourceNames_);
                }

                this.onChanged();
            }
        } else if (!response.removedResourceNames_.isEmpty()) {
            if (this.removedResourceNamesBuilder.isEmpty()) {
                this.removedResourceNamesBuilder.dispose();
                this.removedResourceNamesBuilder = null;
                this.removedResourceNames = response.removedResourceNames_;
                this.bitField &= -17;
                RepeatedFieldBuilderV3 fieldBuilder = null;
                if (DeltaDiscoveryResponse.access$1100()) {
                    if (this.removedResourceNamesBuilder == null) {
                        this.removedResourceNamesBuilder = new RepeatedFieldBuilderV3(this.removedResourceNames, (this.bitField & 16) != 0, this.getParentForChildren(), this.isClean());
                        this.removedResourceNames = null;
                    }
                    fieldBuilder = this.removedResourceNamesBuilder;
                }
                this.removedResourceNamesBuilder = fieldBuilder;
            } else {
                this.removedResourceNamesBuilder.addAllMessages(response.removedResourceNames_);
            }
        }

        if (!response.getNonce().isEmpty()) {
            this.nonce = response.nonce_;
            this.bitField |= 32;
            this.onChanged();
        }

        // When bit 64 marks an already held, non-default control plane, the incoming one is merged
        // into it through the field builder; otherwise the incoming value replaces the plain
        // field.
        if (response.hasControlPlane()) {
            ControlPlane value = response.getControlPlane();
            if (this.controlPlaneBuilder == null) {
                if ((this.bitField & 64) != 0 && this.controlPlane != null && this.controlPlane != ControlPlane.getDefaultInstance()) {
                    this.bitField |= 64;
                    this.onChanged();
                    ((ControlPlaneBuilder) this.getControlPlaneFieldBuilder().getBuilder()).mergeControlPlane(value);
                } else {
                    this.controlPlane = value;
                }
            } else {
                this.controlPlaneBuilder.mergeFrom(value);
            }

            this.bitField |= 64;
            this.onChanged();
        }

        // Unknown fields of the other message are merged last, after all known fields.
        this.mergeUnknownFields(response.getUnknownFields());
        this.onChanged();
    }

    // Reads fields until the end of the input or a tag that cannot be handled.
    public final void readFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        // Throws NullPointerException when registry is null, before any input is consumed.
        registry.getClass();
        try {
            boolean done = false;

            while (!done) {
                // Each tag packs the field number and wire type as (number << 3) | type. Every
                // case here is type 2 (length-delimited), so 10, 18, 34, 42, 50, 58 and 66 are
                // fields 1, 2, 4, 5, 6, 7 and 8.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                        // InvalidProtocolBufferException.
                        this.systemVersionInfo = input.readStringRequireUtf8();
                        this.bitField |= 1;
                        break;
                    case 18:
                        Resource resource = input.readMessage(Resource.parser(), registry);
                        if (this.resourcesBuilder == null) {
                            // Copies the list on the first appended element, since neither the
                            // default list nor an adopted list is owned.
                            if ((this.bitField & 2) == 0) {
                                this.resources = new ArrayList(this.resources);
                                this.bitField |= 2;
                            }
                            this.resources.add(resource);
                        } else {
                            this.resourcesBuilder.addMessage(resource);
                        }
                        break;
                    case 34:
                        this.typeUrl = input.readStringRequireUtf8();
                        this.bitField |= 4;
                        break;
                    case 42:
                        this.nonce = input.readStringRequireUtf8();
                        this.bitField |= 32;
                        break;
                    case 50:
                        String value = input.readStringRequireUtf8();
                        if (!this.removedResources.isModifiable()) {
                            this.removedResources = new LazyStringArrayList(this.removedResources);
                        }

                        this.bitField |= 8;
                        this.removedResources.add(value);
                        break;
                    case 58:
                        // Parses straight into the nested builder, so repeated occurrences of
                        // field 7 merge into one ControlPlane.
                        input.readMessage(this.getControlPlaneFieldBuilder().getBuilder(), registry);
                        this.bitField |= 64;
                        break;
                    case 66:
                        ResourceName name = input.readMessage(ResourceName.parser(), registry);
                        if (this.removedResourceNamesBuilder == null) {
                            if ((this.bitField & 16) == 0) {
                                this.removedResourceNames = new ArrayList(this.removedResourceNames);
                                this.bitField |= 16;
                            }
                            this.removedResourceNames.add(name);
                        } else {
                            this.removedResourceNamesBuilder.addMessage(name);
                        }
                        break;
                    default:
                        // Any other tag is kept as an unknown field; a false result from
                        // parseUnknownField stops the loop.
                        if (!this.parseUnknownField(input, registry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the protobuf exception wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so a parent still learns of fields read before the
            // error.
            this.onChanged();
        }
    }

    /**
     * Creates the builder lazily from the plain value, or from the default instance when none is
     * set, then nulls controlPlane so the builder is the only holder; later calls return the same
     * builder.
     */
    public final SingleFieldBuilderV3 getControlPlaneFieldBuilder() {
        if (this.controlPlaneBuilder == null) {
            ControlPlane value;
            if (this.controlPlaneBuilder == null) {
                value = this.controlPlane;
                if (value == null) {
                    value = ControlPlane.getDefaultInstance();
                }
            } else {
                value = (ControlPlane) this.controlPlaneBuilder.getMessage();
            }

            this.controlPlaneBuilder = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.controlPlane = null;
        }

        return this.controlPlaneBuilder;
    }
}
