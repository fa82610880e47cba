/*
 * Builds InternalAddressConfig messages from two fields: a boolean (field 1, read through
 * getUnixSockets) and a repeated CidrRange list (field 2). Values come in through c, which merges
 * another message, or through e, which parses wire bytes; buildPartial then copies them into a new
 * message. Bit 1 of a records that the boolean was set. Bit 2 records that list c is this
 * builder's own ArrayList, not a list shared with a message. The list lives in c until d exists,
 * and every method here that touches the list checks d first.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class h_2 extends GeneratedMessageV3.Builder implements ak.c_2 {

    /**
     * Bit flags: 1 means b was set, and 2 means c is a private ArrayList that may be changed in
     * place.
     */
    public int a;
    public boolean b;
    /**
     * CidrRange list used while d is null; until bit 2 is set it may be the same list object a
     * message holds, so it must not be modified directly.
     */
    public List c;
    /**
     * When non-null, this repeated field builder holds the CidrRange list and c is not used.
     */
    public RepeatedFieldBuilderV3 d;


    public h_2() {
        // Starts as the immutable empty list with bit 2 clear, so the first element added forces a
        // copy into an ArrayList.
        this.c = Collections.emptyList();
    }

    public h_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.c = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final HttpConnectionManager.InternalAddressConfig buildPartial() {
        HttpConnectionManager.InternalAddressConfig result = new HttpConnectionManager.InternalAddressConfig(this);
        int from_bitField0_ = this.a;
        RepeatedFieldBuilderV3 cidrRangesBuilder = this.d;
        if (cidrRangesBuilder == null) {
            // Freezes the private list before the message takes it, and clears bit 2 so a later
            // add copies again instead of changing the message's list; -3 is ~2 in two's
            // complement, so a &= -3 clears only bit 2.
            if ((this.a & 2) != 0) {
                this.c = Collections.unmodifiableList(this.c);
                this.a &= -3;
            }
            result.b = this.c;
        } else {
            result.b = cidrRangesBuilder.build();
        }

        // The boolean is copied only when bit 1 is set; otherwise the message keeps its own
        // default.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                result.a = this.b;
            }
        }

        onBuilt();
        return result;
    }

    /**
     * Resets every field: the flags go to 0, the boolean to false, and the list is emptied either
     * by swapping in the empty list or by clearing d.
     */
    public final void b() {
        super.clear();
        this.a = 0;
        this.b = false;
        RepeatedFieldBuilderV3 cidrRangesBuilder = this.d;
        if (cidrRangesBuilder == null) {
            this.c = Collections.emptyList();
        } else {
            // With d present the plain list is unused, so it is nulled rather than emptied.
            this.c = null;
            cidrRangesBuilder.clear();
        }

        this.a &= -3;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ak.h_2.e;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ak.h_2.f.ensureFieldAccessorsInitialized(HttpConnectionManager.InternalAddressConfig.class, h_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (h_2) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (h_2) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    @Override
    public final Message build() {
        HttpConnectionManager.InternalAddressConfig result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HttpConnectionManager.InternalAddressConfig.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HttpConnectionManager.InternalAddressConfig) {
            c((HttpConnectionManager.InternalAddressConfig) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    public final void c(HttpConnectionManager.InternalAddressConfig other) {
        // Merging the shared default instance would add nothing, so it returns at once; the test
        // is by identity, not equality.
        if (other == HttpConnectionManager.InternalAddressConfig.getDefaultInstance()) {
            return;
        }

        // Only true is copied; a false value in other leaves this builder's boolean as it was.
        if (other.getUnixSockets()) {
            this.b = other.getUnixSockets();
            this.a |= 1;
            this.onChanged();
        }

        RepeatedFieldBuilderV3 cidrRangesBuilder = this.d;
        if (cidrRangesBuilder == null) {
            if (!other.b.isEmpty()) {
                // An empty builder takes other's list by reference with no copy, and clears bit 2
                // so the next add copies first; for example, merging a message with 3 ranges into
                // an empty builder shares that 3-element list.
                if (this.c.isEmpty()) {
                    this.c = other.b;
                    this.a &= -3;
                } else {
                    // copy the shared list before appending to it
                    if ((this.a & 2) == 0) {
                        // For example, 2 ranges of our own plus 3 merged from other gives a
                        // private 5-element list in the same order.
                        this.c = new ArrayList(this.c);
                        this.a |= 2;
                    }
                    this.c.addAll(other.b);
                }

                onChanged();
            }
        } else if (!other.b.isEmpty()) {
            // An empty d is discarded and other's list is adopted as in the plain-list case; d is
            // rebuilt around that list only when InternalAddressConfig.d() returns true, and the
            // mutability flag passed is then false because bit 2 was just cleared.
            if (cidrRangesBuilder.isEmpty()) {
                cidrRangesBuilder.dispose();
                this.d = null;
                this.c = other.b;
                this.a &= -3;
                if (HttpConnectionManager.InternalAddressConfig.d()) {
                    this.d = new RepeatedFieldBuilderV3(this.c, (this.a & 2) != 0, this.getParentForChildren(), this.isClean());
                    this.c = null;
                }
            } else {
                cidrRangesBuilder.addAllMessages(other.b);
            }
        }

        // Unknown fields from other are merged after the known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    /**
     * Reads tag and value pairs until tag 0 (end of input) or until an unknown field ends the
     * loop; a tag is the field number times 8 plus the wire type, so 8 is field 1 as a varint and
     * 18 is field 2 as a length-delimited message.
     */
    public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails with NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.b = input.readBool();
                        this.a |= 1;
                        break;
                    case 18:
                        // Each occurrence of field 2 is parsed as a nested message and appended,
                        // so ranges keep wire order; the plain list is copied on the first add, as
                        // in the merge path.
                        CidrRange range = (CidrRange) input.readMessage(CidrRange.parser(), extensionRegistry);
                        RepeatedFieldBuilderV3 cidrRangesBuilder = this.d;
                        if (cidrRangesBuilder == null) {
                            if ((this.a & 2) == 0) {
                                this.c = new ArrayList(this.c);
                                this.a |= 2;
                            }
                            this.c.add(range);
                        } else {
                            cidrRangesBuilder.addMessage(range);
                        }
                        break;
                    default:
                        // Unrecognized tags are stored as unknown fields; a false return ends the
                        // loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Passes on the underlying IOException if one was wrapped.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too, so fields read before an error still notify the parent.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        e(input, extensionRegistry);
        return this;
    }
}
