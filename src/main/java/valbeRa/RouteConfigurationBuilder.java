/*
 * Collects the fields of a RouteConfiguration from setters, from merges of other messages or from
 * wire-format parsing, and buildPartial freezes them into a message. Each repeated message field
 * lives either in a plain list or, once a RepeatedFieldBuilderV3 exists, inside that builder. Each
 * singular message field likewise lives as a value or in a SingleFieldBuilderV3, and every path
 * checks the builder first. The shared bitField word records which fields are set and whether each
 * message list is a private mutable copy. buildPartial may share lists with the message, so they
 * are frozen on hand-over and copied before this builder next changes them.
 */
package valbeRa;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.RouteConfiguration;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Vhds;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HeaderValueOption;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.VirtualHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteConfigurationBuilder
extends GeneratedMessageV3.Builder
implements RouteConfigurationOrBuilder {
    // Bits of the set fields; for the repeated message lists (2, 0x10, 0x40) a bit means the list is a mutable copy.
    public int bitField;
    /**
     * Declared as Object because mergeRouteConfiguration copies the message's stored value
     * straight in rather than through getName; bit 1 marks it set, and buildPartial copies it only
     * when that bit is on.
     */
    public Object name = "";
    /**
     * Starts as the shared immutable empty list; the first append replaces it with a private
     * ArrayList and sets bit 2, so the shared instance itself is never written to.
     */
    public List virtualHosts = Collections.emptyList();
    /**
     * Null until created; once it exists it owns the hosts and virtualHosts is null, which is why
     * every path tests this field first.
     */
    public RepeatedFieldBuilderV3 virtualHostsBuilder;
    /**
     * Plain value used only while vhdsBuilder is null; bit 4 marks it set.
     */
    public Vhds vhds;
    public SingleFieldBuilderV3 vhdsBuilder;
    /**
     * Set-bit 8; here mutability is judged by isModifiable rather than by a bit, so a list frozen
     * for a built message is copied before any add.
     */
    public LazyStringArrayList internalOnlyHeaders = LazyStringArrayList.emptyList();
    /**
     * Same plain-list-or-builder scheme as virtualHosts, with 0x10 as the private-copy bit.
     */
    public List responseHeadersToAdd = Collections.emptyList();
    public RepeatedFieldBuilderV3 responseHeadersToAddBuilder;
    /**
     * Same scheme as internalOnlyHeaders, with set-bit 0x20.
     */
    public LazyStringArrayList responseHeadersToRemove = LazyStringArrayList.emptyList();
    /**
     * Same plain-list-or-builder scheme as virtualHosts, with 0x40 as the private-copy bit.
     */
    public List requestHeadersToAdd = Collections.emptyList();
    public RepeatedFieldBuilderV3 requestHeadersToAddBuilder;
    /**
     * Same scheme as internalOnlyHeaders, with set-bit 0x80.
     */
    public LazyStringArrayList requestHeadersToRemove = LazyStringArrayList.emptyList();
    /**
     * Set-bit 0x100; false is the default value and is never merged in from another message.
     */
    public boolean mostSpecificHeaderMutationsWins;
    /**
     * Set-bit 0x200; once validateClustersBuilder exists, the value is read from that builder
     * instead.
     */
    public BoolValue validateClusters;
    public SingleFieldBuilderV3 validateClustersBuilder;

    public RouteConfigurationBuilder() {}

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Returns this after resetting, so calls can be chained.
        this.resetFields();
        return this;
    }

    /**
     * Puts every field back to its default. Existing list builders are kept alive: each is cleared
     * in place and the plain list is set to null, because the builder stays the source of the
     * elements. Singular field builders are disposed and dropped instead, so the next access
     * starts again from the plain value.
     */
    public final void resetFields() {
        // Clears the unknown fields kept by the superclass.
        super.clear();
        this.bitField = 0;
        this.name = "";
        if (this.virtualHostsBuilder == null) {
            this.virtualHosts = Collections.emptyList();
        } else {
            this.virtualHosts = null;
            this.virtualHostsBuilder.clear();
        }
        this.bitField &= -3;
        this.vhds = null;
        if (this.vhdsBuilder != null) {
            this.vhdsBuilder.dispose();
            this.vhdsBuilder = null;
        }
        this.internalOnlyHeaders = LazyStringArrayList.emptyList();
        if (this.responseHeadersToAddBuilder == null) {
            this.responseHeadersToAdd = Collections.emptyList();
        } else {
            this.responseHeadersToAdd = null;
            this.responseHeadersToAddBuilder.clear();
        }
        this.bitField &= -17;
        this.responseHeadersToRemove = LazyStringArrayList.emptyList();
        if (this.requestHeadersToAddBuilder == null) {
            this.requestHeadersToAdd = Collections.emptyList();
        } else {
            this.requestHeadersToAdd = null;
            this.requestHeadersToAddBuilder.clear();
        }
        this.bitField &= -65;
        this.requestHeadersToRemove = LazyStringArrayList.emptyList();
        this.mostSpecificHeaderMutationsWins = false;
        this.validateClusters = null;
        if (this.validateClustersBuilder != null) {
            this.validateClustersBuilder.dispose();
            this.validateClustersBuilder = null;
        }
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteConfigurationOuterClass.descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is bound lazily to the message class and to this builder class, and
        // reflective field access goes through it.
        return RouteConfigurationOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(RouteConfiguration.class, RouteConfigurationBuilder.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RouteConfiguration.getDefaultInstance();
    }

    @Override
    public final Message build() {
        RouteConfiguration result = this.buildPartial();
        if (!result.isInitialized()) {
            throw RouteConfigurationBuilder.newUninitializedMessageException((Message)result);
        }
        return result;
    }

    @Override
    public final RouteConfiguration buildPartial() {
        RouteConfiguration result = new RouteConfiguration((GeneratedMessageV3.Builder)this);
        // Snapshot taken before the list bits below are cleared. Only the singular and string-list
        // bits are read from it, so clearing 2, 0x10 and 0x40 does not change what gets copied.
        int from_bitField = this.bitField;
        // Message lists are handed over whatever the bits say, because for these lists a bit means
        // only that the list is a private mutable copy.
        if (this.virtualHostsBuilder == null) {
            if ((this.bitField & 2) != 0) {
                // An unmodifiable view plus a cleared bit 2 lets the message share the list. The
                // next append here sees the bit clear and copies first, so the built message never
                // changes. Example: a bitField of 0b110 becomes 0b100 after & -3.
                this.virtualHosts = Collections.unmodifiableList(this.virtualHosts);
                this.bitField &= -3;
            }
            result.b = this.virtualHosts;
        } else {
            // A live field builder produces the list from its current elements.
            result.b = this.virtualHostsBuilder.build();
        }
        if (this.responseHeadersToAddBuilder == null) {
            if ((this.bitField & 16) != 0) {
                this.responseHeadersToAdd = Collections.unmodifiableList(this.responseHeadersToAdd);
                this.bitField &= -17;
            }
            result.e = this.responseHeadersToAdd;
        } else {
            result.e = this.responseHeadersToAddBuilder.build();
        }
        if (this.requestHeadersToAddBuilder == null) {
            if ((this.bitField & 64) != 0) {
                this.requestHeadersToAdd = Collections.unmodifiableList(this.requestHeadersToAdd);
                this.bitField &= -65;
            }
            result.g = this.requestHeadersToAdd;
        } else {
            result.g = this.requestHeadersToAddBuilder.build();
        }
        // Fields whose bit is clear are not assigned here at all.
        if (from_bitField != 0) {
            if ((from_bitField & 1) != 0) {
                result.a = this.name;
            }
            if ((from_bitField & 4) != 0) {
                SingleFieldBuilderV3 builder = this.vhdsBuilder;
                // A live field builder wins over the plain value; its build() yields the current
                // nested message.
                result.c = builder == null ? this.vhds : (Vhds)builder.build();
            }
            if ((from_bitField & 8) != 0) {
                // makeImmutable freezes the list in place so the message can share it; readFrom
                // and mergeRouteConfiguration check isModifiable and copy before the next add.
                this.internalOnlyHeaders.makeImmutable();
                result.d = this.internalOnlyHeaders;
            }
            if ((from_bitField & 32) != 0) {
                this.responseHeadersToRemove.makeImmutable();
                result.f = this.responseHeadersToRemove;
            }
            if ((from_bitField & 128) != 0) {
                this.requestHeadersToRemove.makeImmutable();
                result.h = this.requestHeadersToRemove;
            }
            if ((from_bitField & 256) != 0) {
                result.i = this.mostSpecificHeaderMutationsWins;
            }
            if ((from_bitField & 512) != 0) {
                SingleFieldBuilderV3 builder = this.validateClustersBuilder;
                result.j = builder == null ? this.validateClusters : (BoolValue)builder.build();
            }
        }
        this.onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        // Narrows the superclass result to this builder type; the superclass does the actual
        // replacement.
        return (RouteConfigurationBuilder)super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (RouteConfigurationBuilder)super.mergeUnknownFields(set);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type is merged field by field; any other message goes to the
        // superclass merge.
        if (other instanceof RouteConfiguration) {
            this.mergeRouteConfiguration((RouteConfiguration)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Merges another message in. Scalars overwrite only when the other value is non-default, and
     * repeated fields append the other's elements after ours. Singular message fields merge
     * recursively when we already hold a non-default value. When our list is empty, the other
     * message's list is taken as-is and the private-copy bit is cleared, so any later append
     * copies it first.
     */
    public final void mergeRouteConfiguration(RouteConfiguration other) {
        // The default instance has nothing to contribute, so the merge and its change notification
        // are skipped entirely.
        if (other == RouteConfiguration.getDefaultInstance()) {
            return;
        }
        // An empty name counts as unset, so merging can never blank out a name already held here.
        if (!other.getName().isEmpty()) {
            this.name = other.a;
            this.bitField = (int)((long)this.bitField | 1);
            this.onChanged();
        }
        if (this.virtualHostsBuilder == null) {
            if (!other.b.isEmpty()) {
                // Our list is empty: take the other list itself and clear bit 2, so a later append
                // copies it rather than writing into the other message's list.
                if (this.virtualHosts.isEmpty()) {
                    this.virtualHosts = other.b;
                    this.bitField = (int)((long)this.bitField & -3);
                } else {
                    // Example: we hold 2 shared hosts (bit 2 clear) and the other message has 3.
                    // The 2 are copied into a new ArrayList, bit 2 is set, and the 3 are appended,
                    // giving 5 in order.
                    if ((this.bitField & 2) == 0) {
                        this.virtualHosts = new ArrayList<VirtualHost>(this.virtualHosts);
                        this.bitField = (int)((long)this.bitField | 2);
                    }
                    this.virtualHosts.addAll(other.b);
                }
                this.onChanged();
            }
        } else if (!other.b.isEmpty()) {
            // An empty field builder is dropped in favour of sharing the other list, the same as
            // in the plain-list path.
            if (this.virtualHostsBuilder.isEmpty()) {
                this.virtualHostsBuilder.dispose();
                this.virtualHostsBuilder = null;
                this.virtualHosts = other.b;
                this.bitField = (int)((long)this.bitField & -3);
                // Go back to a field builder only when the message always uses field builders.
                RepeatedFieldBuilderV3 fieldBuilder = null;
                if (RouteConfiguration.access$1300()) {
                    if (this.virtualHostsBuilder == null) {
                        this.virtualHostsBuilder = new RepeatedFieldBuilderV3(this.virtualHosts, (this.bitField & 2) != 0, this.getParentForChildren(), this.isClean());
                        this.virtualHosts = null;
                    }
                    fieldBuilder = this.virtualHostsBuilder;
                }
                this.virtualHostsBuilder = fieldBuilder;
            } else {
                // A non-empty builder gets the other hosts appended as new elements.
                this.virtualHostsBuilder.addAllMessages(other.b);
            }
        }
        if (other.hasVhds()) {
            Vhds value = other.getVhds();
            if (this.vhdsBuilder == null) {
                // We already hold a non-default Vhds, so the two are merged field by field through
                // a field builder instead of ours being replaced.
                if ((this.bitField & 4) != 0 && this.vhds != null && this.vhds != Vhds.getDefaultInstance()) {
                    this.bitField = (int)((long)this.bitField | 4);
                    this.onChanged();
                    ((VhdsBuilder)this.getVhdsFieldBuilder().getBuilder()).mergeVhds(value);
                } else {
                    // Nothing meaningful is held yet, so the other value is taken whole.
                    this.vhds = value;
                }
            } else {
                // A live builder merges the other value into its current message.
                this.vhdsBuilder.mergeFrom(value);
            }
            this.bitField = (int)((long)this.bitField | 4);
            this.onChanged();
        }
        if (!other.d.isEmpty()) {
            if (this.internalOnlyHeaders.isEmpty()) {
                // Our list is empty: share the other string list; a later add copies it first if
                // it is not modifiable.
                this.internalOnlyHeaders = other.d;
                this.bitField = (int)((long)this.bitField | 8);
            } else {
                if (!this.internalOnlyHeaders.isModifiable()) {
                    // Copy before appending, so a list shared with the other message or with a
                    // built message is left unchanged.
                    this.internalOnlyHeaders = new LazyStringArrayList(this.internalOnlyHeaders);
                }
                this.bitField = (int)((long)this.bitField | 8);
                this.internalOnlyHeaders.addAll(other.d);
            }
            this.onChanged();
        }
        if (this.responseHeadersToAddBuilder == null) {
            if (!other.e.isEmpty()) {
                if (this.responseHeadersToAdd.isEmpty()) {
                    this.responseHeadersToAdd = other.e;
                    this.bitField = (int)((long)this.bitField & -17);
                } else {
                    if ((this.bitField & 0x10) == 0) {
                        this.responseHeadersToAdd = new ArrayList<HeaderValueOption>(this.responseHeadersToAdd);
                        this.bitField = (int)((long)this.bitField | 0x10);
                    }
                    this.responseHeadersToAdd.addAll(other.e);
                }
                this.onChanged();
            }
        } else if (!other.e.isEmpty()) {
            // Same handling as virtual hosts: an empty builder is replaced by the shared list,
            // which is rewrapped only under the flag tested below.
            if (this.responseHeadersToAddBuilder.isEmpty()) {
                this.responseHeadersToAddBuilder.dispose();
                this.responseHeadersToAddBuilder = null;
                this.responseHeadersToAdd = other.e;
                this.bitField = (int)((long)this.bitField & -17);
                RepeatedFieldBuilderV3 fieldBuilder = null;
                if (RouteConfiguration.access$1400()) {
                    if (this.responseHeadersToAddBuilder == null) {
                        this.responseHeadersToAddBuilder = new RepeatedFieldBuilderV3(this.responseHeadersToAdd, (this.bitField & 0x10) != 0, this.getParentForChildren(), this.isClean());
                        this.responseHeadersToAdd = null;
                    }
                    fieldBuilder = this.responseHeadersToAddBuilder;
                }
                this.responseHeadersToAddBuilder = fieldBuilder;
            } else {
                this.responseHeadersToAddBuilder.addAllMessages(other.e);
            }
        }
        if (!other.f.isEmpty()) {
            if (this.responseHeadersToRemove.isEmpty()) {
                // Same sharing rule as internalOnlyHeaders, for set-bit 0x20.
                this.responseHeadersToRemove = other.f;
                this.bitField = (int)((long)this.bitField | 0x20);
            } else {
                if (!this.responseHeadersToRemove.isModifiable()) {
                    this.responseHeadersToRemove = new LazyStringArrayList(this.responseHeadersToRemove);
                }
                this.bitField = (int)((long)this.bitField | 0x20);
                this.responseHeadersToRemove.addAll(other.f);
            }
            this.onChanged();
        }
        if (this.requestHeadersToAddBuilder == null) {
            if (!other.g.isEmpty()) {
                if (this.requestHeadersToAdd.isEmpty()) {
                    this.requestHeadersToAdd = other.g;
                    this.bitField = (int)((long)this.bitField & -65);
                } else {
                    if ((this.bitField & 0x40) == 0) {
                        this.requestHeadersToAdd = new ArrayList<HeaderValueOption>(this.requestHeadersToAdd);
                        this.bitField = (int)((long)this.bitField | 0x40);
                    }
                    this.requestHeadersToAdd.addAll(other.g);
                }
                this.onChanged();
            }
        } else if (!other.g.isEmpty()) {
            // Same builder handling as virtual hosts, for the request header list and bit 0x40.
            if (this.requestHeadersToAddBuilder.isEmpty()) {
                this.requestHeadersToAddBuilder.dispose();
                this.requestHeadersToAddBuilder = null;
                this.requestHeadersToAdd = other.g;
                this.bitField = (int)((long)this.bitField & -65);
                RepeatedFieldBuilderV3 fieldBuilder = null;
                if (RouteConfiguration.d()) {
                    if (this.requestHeadersToAddBuilder == null) {
                        this.requestHeadersToAddBuilder = new RepeatedFieldBuilderV3(this.requestHeadersToAdd, (this.bitField & 0x40) != 0, this.getParentForChildren(), this.isClean());
                        this.requestHeadersToAdd = null;
                    }
                    fieldBuilder = this.requestHeadersToAddBuilder;
                }
                this.requestHeadersToAddBuilder = fieldBuilder;
            } else {
                this.requestHeadersToAddBuilder.addAllMessages(other.g);
            }
        }
        if (!other.h.isEmpty()) {
            if (this.requestHeadersToRemove.isEmpty()) {
                // Same sharing rule as internalOnlyHeaders, for set-bit 0x80.
                this.requestHeadersToRemove = other.h;
                this.bitField = (int)((long)this.bitField | 0x80);
            } else {
                if (!this.requestHeadersToRemove.isModifiable()) {
                    this.requestHeadersToRemove = new LazyStringArrayList(this.requestHeadersToRemove);
                }
                this.bitField = (int)((long)this.bitField | 0x80);
                this.requestHeadersToRemove.addAll(other.h);
            }
            this.onChanged();
        }
        // Only a true value is copied, so merging a message that holds false never resets a true
        // already set here.
        if (other.getMostSpecificHeaderMutationsWins()) {
            this.mostSpecificHeaderMutationsWins = other.getMostSpecificHeaderMutationsWins();
            this.bitField = (int)((long)this.bitField | 0x100);
            this.onChanged();
        }
        if (other.hasValidateClusters()) {
            BoolValue value = other.getValidateClusters();
            if (this.validateClustersBuilder == null) {
                // Same rule as for Vhds: a non-default value already held is merged into rather
                // than replaced.
                if ((this.bitField & 0x200) != 0 && this.validateClusters != null && this.validateClusters != BoolValue.getDefaultInstance()) {
                    this.bitField = (int)((long)this.bitField | 0x200);
                    this.onChanged();
                    ((BoolValue.Builder)this.getValidateClustersFieldBuilder().getBuilder()).mergeFrom(value);
                } else {
                    this.validateClusters = value;
                }
            } else {
                this.validateClustersBuilder.mergeFrom(value);
            }
            this.bitField = (int)((long)this.bitField | 0x200);
            this.onChanged();
        }
        // Unknown fields from the other message are merged last, and one final change notification
        // covers the whole merge.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final boolean isInitialized() {
        // No field of this builder is required, so it always reports itself initialized.
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.readFrom(input, extensionRegistry);
        return this;
    }

    /**
     * Reads tag/value pairs until end of input or an end-group tag. Repeated elements are
     * appended, and message fields are merged into the values already held. Each tag is the field
     * number shifted left by 3, plus the wire type. For example, 18 is field 2 with wire type 2
     * (length-delimited), and 80 is field 10 with wire type 0 (varint).
     */
    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            // A null registry throws a NullPointerException before any input is read.
            throw null;
        }
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, which ends the loop normally.
                        case 0: {
                            done = true;
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 throws on invalid UTF-8 rather than storing a
                            // damaged string.
                            this.name = input.readStringRequireUtf8();
                            this.bitField = (int)((long)this.bitField | 1);
                            break;
                        }
                        case 18: {
                            VirtualHost m = (VirtualHost)input.readMessage(VirtualHost.parser(), extensionRegistry);
                            if (this.virtualHostsBuilder == null) {
                                // First host after a reset, merge or build: the current list
                                // (empty or shared) is copied into a private ArrayList and bit 2
                                // is set, so later hosts append directly.
                                if ((this.bitField & 2) == 0) {
                                    this.virtualHosts = new ArrayList<VirtualHost>(this.virtualHosts);
                                    this.bitField = (int)((long)this.bitField | 2);
                                }
                                this.virtualHosts.add(m);
                                break;
                            }
                            this.virtualHostsBuilder.addMessage(m);
                            break;
                        }
                        case 26: {
                            String bs = input.readStringRequireUtf8();
                            // A frozen or shared string list is copied before the add, so no built
                            // message sees the new element.
                            if (!this.internalOnlyHeaders.isModifiable()) {
                                this.internalOnlyHeaders = new LazyStringArrayList(this.internalOnlyHeaders);
                            }
                            this.bitField = (int)((long)this.bitField | 8);
                            this.internalOnlyHeaders.add(bs);
                            break;
                        }
                        case 34: {
                            HeaderValueOption m2 = (HeaderValueOption)input.readMessage(HeaderValueOption.parser(), extensionRegistry);
                            if (this.responseHeadersToAddBuilder == null) {
                                if ((this.bitField & 0x10) == 0) {
                                    this.responseHeadersToAdd = new ArrayList<HeaderValueOption>(this.responseHeadersToAdd);
                                    this.bitField = (int)((long)this.bitField | 0x10);
                                }
                                this.responseHeadersToAdd.add(m2);
                                break;
                            }
                            this.responseHeadersToAddBuilder.addMessage(m2);
                            break;
                        }
                        case 42: {
                            String bs = input.readStringRequireUtf8();
                            if (!this.responseHeadersToRemove.isModifiable()) {
                                this.responseHeadersToRemove = new LazyStringArrayList(this.responseHeadersToRemove);
                            }
                            this.bitField = (int)((long)this.bitField | 0x20);
                            this.responseHeadersToRemove.add(bs);
                            break;
                        }
                        case 50: {
                            HeaderValueOption m2 = (HeaderValueOption)input.readMessage(HeaderValueOption.parser(), extensionRegistry);
                            if (this.requestHeadersToAddBuilder == null) {
                                if ((this.bitField & 0x40) == 0) {
                                    this.requestHeadersToAdd = new ArrayList<HeaderValueOption>(this.requestHeadersToAdd);
                                    this.bitField = (int)((long)this.bitField | 0x40);
                                }
                                this.requestHeadersToAdd.add(m2);
                                break;
                            }
                            this.requestHeadersToAddBuilder.addMessage(m2);
                            break;
                        }
                        case 58: {
                            // Reading into the field builder's nested builder merges a repeated
                            // occurrence into the value already held instead of replacing it; it
                            // also moves the value into validateClustersBuilder.
                            input.readMessage(this.getValidateClustersFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField = (int)((long)this.bitField | 0x200);
                            break;
                        }
                        case 66: {
                            String bs = input.readStringRequireUtf8();
                            if (!this.requestHeadersToRemove.isModifiable()) {
                                this.requestHeadersToRemove = new LazyStringArrayList(this.requestHeadersToRemove);
                            }
                            this.bitField = (int)((long)this.bitField | 0x80);
                            this.requestHeadersToRemove.add(bs);
                            break;
                        }
                        case 74: {
                            // This is field 9, yet its set-bit is 4, because the bits follow the
                            // builder's field order rather than field numbers.
                            input.readMessage(this.getVhdsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField = (int)((long)this.bitField | 4);
                            break;
                        }
                        case 80: {
                            this.mostSpecificHeaderMutationsWins = input.readBool();
                            this.bitField = (int)((long)this.bitField | 0x100);
                            break;
                        }
                        default: {
                            // Unrecognized fields are kept in the unknown-field set; a false
                            // return signals an end-group tag and stops parsing.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    // When the parse error wraps an IOException, that underlying I/O failure is
                    // what propagates.
                    throw e.unwrapIOException();
                }
            }
            catch (Throwable e) {
                // Fields read before the failure stay in the builder, and the change notification
                // still fires before the exception propagates.
                this.onChanged();
                throw e;
            }
        }
        this.onChanged();
    }

    /**
     * Creates the field builder on first use, seeded with the current value, or with the default
     * instance when none is set. It then nulls the plain field, so the builder alone holds the
     * value and later reads and buildPartial go through it.
     */
    public final SingleFieldBuilderV3 getValidateClustersFieldBuilder() {
        if (this.validateClustersBuilder == null) {
            BoolValue boolValue = this.validateClustersBuilder == null ? (this.validateClusters == null ? BoolValue.getDefaultInstance() : this.validateClusters) : (BoolValue)this.validateClustersBuilder.getMessage();
            this.validateClustersBuilder = new SingleFieldBuilderV3(boolValue, this.getParentForChildren(), this.isClean());
            this.validateClusters = null;
        }
        return this.validateClustersBuilder;
    }

    /**
     * Same lazy hand-over as getValidateClustersFieldBuilder, for the Vhds field; callers of
     * getBuilder then edit that value in place.
     */
    public final SingleFieldBuilderV3 getVhdsFieldBuilder() {
        if (this.vhdsBuilder == null) {
            Vhds vhds = this.vhdsBuilder == null ? (this.vhds == null ? Vhds.getDefaultInstance() : this.vhds) : (Vhds)this.vhdsBuilder.getMessage();
            this.vhdsBuilder = new SingleFieldBuilderV3(vhds, this.getParentForChildren(), this.isClean());
            this.vhds = null;
        }
        return this.vhdsBuilder;
    }

    /**
     * Nested form; changes are reported to the given parent through onChanged.
     */
    public RouteConfigurationBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
