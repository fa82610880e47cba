/*
 * Accumulates the fields of a DiscoveryResponse and turns them into an immutable message. Values
 * arrive three ways: readFrom decodes wire bytes tag by tag, mergeResponse copies non-default
 * fields from another message, and the nested controlPlane builder can be edited in place. Each
 * path records a bit in bitField, and buildPartial copies only the flagged fields into the new
 * message. The resources list is shared with built messages, so any in-place add must first check
 * bit 2 and copy the list if it is not private.
 */
package valbeRa;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.DiscoveryResponse;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.ControlPlane;

import xds.builders.ControlPlaneBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Extends the raw builder type, so overridden methods declare base return types and callers must
 * cast the results.
 */
public final class DiscoveryResponseBuilder
        extends GeneratedMessageV3.Builder
        implements MessageOrBuilder {
    // Bits: 1 versionInfo, 2 resources is a private mutable copy, 4 canary, 8 typeUrl, 16 nonce, 32 controlPlane.
    public int bitField;
    /**
     * Holds the nested message only while no controlPlaneBuilder exists;
     * getControlPlaneFieldBuilder nulls it, so at most one of the two carries the current value.
     */
    public ControlPlane controlPlane;
    public SingleFieldBuilderV3 controlPlaneBuilder;
    public boolean canary;
    /**
     * Typed Object because mergeResponse copies the other message's raw nonce_ field across
     * without conversion.
     */
    public Object nonce = "";
    public Object typeUrl = "";
    public RepeatedFieldBuilderV3 resourcesBuilder;
    /**
     * Starts as the shared immutable empty list, so an add must first copy it into an ArrayList
     * and set bit 2.
     */
    public List resources = Collections.emptyList();
    public Object versionInfo = "";

    public DiscoveryResponseBuilder() {
    }

    public DiscoveryResponseBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final DiscoveryResponse buildPartial() {
        // The constructor receives the builder itself; the assignments below then overwrite only
        // the fields whose bit is set.
        DiscoveryResponse r = new DiscoveryResponse(this);
        if (this.resourcesBuilder == null) {
            if ((this.bitField & 2) != 0) {
                // Freezing the private copy and clearing bit 2 lets the message share this list,
                // and a later add in this builder copies it again instead of mutating the built
                // message.
                this.resources = Collections.unmodifiableList(this.resources);
                this.bitField &= ~2;
            }

            r.resources_ = this.resources;
        } else {
            r.resources_ = this.resourcesBuilder.build();
        }

        int bf2 = this.bitField;
        // With no bits set, every scalar and controlPlane stays as the constructor left it.
        if (bf2 != 0) {
            if ((bf2 & 1) != 0) {
                r.versionInfo_ = this.versionInfo;
            }

            if ((bf2 & 4) != 0) {
                r.canary_ = this.canary;
            }

            if ((bf2 & 8) != 0) {
                r.typeUrl_ = this.typeUrl;
            }

            if ((bf2 & 16) != 0) {
                r.nonce_ = this.nonce;
            }

            if ((bf2 & 32) != 0) {
                SingleFieldBuilderV3 bf1 = this.controlPlaneBuilder;
                // Builds from the nested builder when one exists, because the plain field is null
                // in that case.
                r.controlPlane_ = bf1 == null ? this.controlPlane : (ControlPlane) bf1.build();
            }
        }

        // Marks the builder clean for the base class so later edits are reported to any parent
        // again.
        this.onBuilt();
        return r;
    }

    /**
     * Restores every field to its proto default and drops all flags; a live resources builder is
     * cleared in place, while the controlPlane builder is discarded so the next
     * getControlPlaneFieldBuilder call starts from the default instance.
     */
    public final void resetFields() {
        super.clear();
        this.bitField = 0;
        this.versionInfo = "";
        if (this.resourcesBuilder == null) {
            this.resources = Collections.emptyList();
        } else {
            this.resources = null;
            this.resourcesBuilder.clear();
        }
        this.bitField &= ~2;
        this.canary = false;
        this.typeUrl = "";
        this.nonce = "";
        this.controlPlane = null;
        if (this.controlPlaneBuilder != null) {
            this.controlPlaneBuilder.dispose();
            this.controlPlaneBuilder = null;
        }
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.resetFields();
        return this;
    }

    /**
     * Same as buildPartial, but throws if the resulting message reports itself uninitialized.
     */
    public final Message build() {
        DiscoveryResponse r = this.buildPartial();
        if (!r.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) r);
        } else {
            return r;
        }
    }

    /**
     * Switches controlPlane to builder mode lazily: the first call seeds a SingleFieldBuilderV3
     * with the current value, or the default instance when unset, and nulls the plain field so the
     * builder owns it; later calls return that same builder.
     */
    public final SingleFieldBuilderV3 getControlPlaneFieldBuilder() {
        if (this.controlPlaneBuilder == null) {
            ControlPlane t;
            if (this.controlPlaneBuilder == null) {
                t = this.controlPlane;
                if (t == null) {
                    t = ControlPlane.getDefaultInstance();
                }
            } else {
                t = (ControlPlane) this.controlPlaneBuilder.getMessage();
            }

            // isClean() is passed so the nested builder knows whether its changes must be reported
            // upward.
            this.controlPlaneBuilder = new SingleFieldBuilderV3(t, this.getParentForChildren(), this.isClean());
            this.controlPlane = null;
        }

        return this.controlPlaneBuilder;
    }

    /**
     * Merges by proto3 rules: a scalar in other replaces ours only when non-default, so an empty
     * string or a false canary never clears a value set here. Example: our versionInfo "v1" with
     * other's "" stays "v1", while other's "v2" replaces it.
     */
    public final void mergeResponse(DiscoveryResponse other) {
        // Identity check against the default instance skips all work, including onChanged.
        if (other == DiscoveryResponse.getDefaultInstance()) {
            return;
        } else {
            if (!other.getVersionInfo().isEmpty()) {
                this.versionInfo = other.versionInfo_;
                this.bitField |= 1;
                this.onChanged();
            }

            if (this.resourcesBuilder == null) {
                if (!other.resources_.isEmpty()) {
                    // Adopting other's list by reference is allowed because bit 2 is cleared, so
                    // the next add copies it first.
                    if (this.resources.isEmpty()) {
                        this.resources = other.resources_;
                        this.bitField &= ~2;
                    } else {
                        // Example: we hold 2 resources in a shared list and other holds 3; the
                        // list is copied once, bit 2 is set, and all 3 are appended, giving 5.
                        if ((this.bitField & 2) == 0) {
                            List previous = this.resources;
                            this.resources = new ArrayList(previous);
                            this.bitField |= 2;
                        }

                        this.resources.addAll(other.resources_);
                    }

                    this.onChanged();
                }
            } else if (!other.resources_.isEmpty()) {
                // An empty field builder is dropped and other's list is adopted directly,
                // mirroring the plain list branch.
                if (this.resourcesBuilder.isEmpty()) {
                    this.resourcesBuilder.dispose();
                    this.resourcesBuilder = null;
                    this.resources = other.resources_;
                    this.bitField &= ~2;
                    // The field builder is only recreated when field builders are always in use.
                    if (DiscoveryResponse.access$900()) {
                        if (this.resourcesBuilder == null) {
                            this.resourcesBuilder = new RepeatedFieldBuilderV3(this.resources, (this.bitField & 2) != 0, this.getParentForChildren(), this.isClean());
                            this.resources = null;
                        }
                    }
                } else {
                    this.resourcesBuilder.addAllMessages(other.resources_);
                }
            }

            // Only true is copied, so a false canary in other cannot reset ours.
            if (other.getCanary()) {
                this.canary = other.getCanary();
                this.bitField |= 4;
                this.onChanged();
            }

            if (!other.getTypeUrl().isEmpty()) {
                this.typeUrl = other.typeUrl_;
                this.bitField |= 8;
                this.onChanged();
            }

            if (!other.getNonce().isEmpty()) {
                this.nonce = other.nonce_;
                this.bitField |= 16;
                this.onChanged();
            }

            if (other.hasControlPlane()) {
                ControlPlane otherControlPlane = other.getControlPlane();
                if (this.controlPlaneBuilder == null) {
                    // When a non-default controlPlane is already set, the two are merged field by
                    // field through a nested builder; otherwise other's value replaces ours
                    // outright.
                    if ((this.bitField & 32) != 0 && this.controlPlane != null && this.controlPlane != ControlPlane.getDefaultInstance()) {
                        this.bitField |= 32;
                        this.onChanged();
                        ((ControlPlaneBuilder) this.getControlPlaneFieldBuilder().getBuilder()).mergeControlPlane(otherControlPlane);
                    } else {
                        this.controlPlane = otherControlPlane;
                    }
                } else {
                    // In builder mode the merge always goes through the nested builder.
                    this.controlPlaneBuilder.mergeFrom(otherControlPlane);
                }

                this.bitField |= 32;
                this.onChanged();
            }

            // Other's unknown fields are added to ours, not substituted for them.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        // Delegates to the base class; the cast only narrows the returned builder.
        return (DiscoveryResponseBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // Replaces the whole unknown-field set rather than merging into it.
        return (DiscoveryResponseBuilder) super.setUnknownFields(unknownFields);
    }

    /**
     * Decodes wire bytes into this builder, merging with existing state. Each tag is (field number
     * << 3) | wire type, so 10, 18, 34, 42 and 50 are length-delimited fields 1, 2, 4, 5 and 6,
     * and 24 is varint field 3; for example 34 = 4 << 3 | 2 is typeUrl.
     */
    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Rejects a null registry up front instead of failing deep inside a nested message read.
        Objects.requireNonNull(extensionRegistry);
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of input.
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // readStringRequireUtf8 throws on malformed UTF-8 rather than storing
                        // replacement characters.
                        this.versionInfo = input.readStringRequireUtf8();
                        this.bitField |= 1;
                        break;
                    case 18:
                        // Each occurrence of field 2 appends one Any, copying a shared list before
                        // the first add just as mergeResponse does.
                        Any m = (Any) input.readMessage(Any.parser(), extensionRegistry);
                        if (this.resourcesBuilder == null) {
                            if ((this.bitField & 2) == 0) {
                                List previous = this.resources;
                                this.resources = new ArrayList(previous);
                                this.bitField |= 2;
                            }

                            this.resources.add(m);
                        } else {
                            this.resourcesBuilder.addMessage(m);
                        }
                        break;
                    case 24:
                        this.canary = input.readBool();
                        this.bitField |= 4;
                        break;
                    case 34:
                        this.typeUrl = input.readStringRequireUtf8();
                        this.bitField |= 8;
                        break;
                    case 42:
                        this.nonce = input.readStringRequireUtf8();
                        this.bitField |= 16;
                        break;
                    case 50:
                        // Reading into the nested builder merges repeated occurrences of field 6
                        // instead of keeping only the last.
                        input.readMessage(this.getControlPlaneFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField |= 32;
                        break;
                    default:
                        // Unrecognised tags are kept as unknown fields; false means an end-group
                        // tag, which stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Surfaces the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs even after a failure, so fields read before the error stay set and change
            // listeners still hear of them.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.readFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // Typed messages take the direct merge; any other message type falls back to the base
        // class's descriptor-driven merge.
        if (other instanceof DiscoveryResponse) {
            this.mergeResponse((DiscoveryResponse) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DiscoveryResponse.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // Reports true without checking any field.
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return DiscoveryProto.discoveryResponseDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Makes sure the shared accessor table is wired to these classes before reflective field
        // access uses it.
        return DiscoveryProto.discoveryResponseFieldAccessorTable
                .ensureFieldAccessorsInitialized(DiscoveryResponse.class,
                        DiscoveryResponseBuilder.class);
    }

}
