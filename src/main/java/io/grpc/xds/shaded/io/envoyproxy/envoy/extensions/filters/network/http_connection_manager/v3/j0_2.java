/*
 * Builds KvElement messages with two string fields. Field 1 is stored in b and read from other
 * through getSeparator; field 2 is stored in c and read through getKey. Bits 1 and 2 of a record
 * which fields were set, and buildPartial copies only those. c merges another message and e parses
 * wire bytes; both write the same fields and flags.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class j0_2 extends GeneratedMessageV3.Builder implements k0_2 {
    /**
     * Bit 1 marks b as set and bit 2 marks c as set.
     */
    public int a;
    /**
     * Typed Object so a value taken straight from another message's field in c is stored
     * unchanged.
     */
    public Object b;
    public Object c;


    public j0_2() {
        // Both strings start empty, and both flag bits start clear.
        this.b = "";
        this.c = "";
    }

    public j0_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.b = "";
        this.c = "";
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement buildPartial() {
        ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement result = new ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement(this);
        int from_bitField0_ = this.a;
        // Unflagged fields are left at the message's own defaults.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                result.a = this.b;
            }

            if ((from_bitField0_ & 2) != 0) {
                result.b = this.c;
            }
        }

        this.onBuilt();
        return result;
    }

    /**
     * Clears the flags and puts both strings back to empty.
     */
    public final void b() {
        super.clear();
        this.a = 0;
        this.b = "";
        this.c = "";
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ak.h_2.G;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ak.h_2.H.ensureFieldAccessorsInitialized(ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement.class, j0_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (j0_2) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (j0_2) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    @Override
    public final Message build() {
        ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement) {
            c((ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    public final void c(ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement other) {
        if (other == ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement.getDefaultInstance()) {
            return;
        }

        // Only a non-empty value overwrites, so an empty separator in other leaves b unchanged;
        // the key field follows the same rule.
        if (!other.getSeparator().isEmpty()) {
            // The raw field value is copied, not the getter result, so no conversion happens here.
            this.b = other.a;
            this.a |= 1;
            this.onChanged();
        }

        if (!other.getKey().isEmpty()) {
            this.c = other.b;
            this.a |= 2;
            this.onChanged();
        }

        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    public final void e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry throws NullPointerException before reading starts.
        extensionRegistry.getClass();
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; a repeated
                    // tag overwrites the earlier value, so the last one wins.
                    case 10:
                        // Input bytes that are not valid UTF-8 make this throw
                        // InvalidProtocolBufferException.
                        this.b = input.readStringRequireUtf8();
                        this.a |= 1;
                        break;
                    case 18:
                        this.c = input.readStringRequireUtf8();
                        this.a |= 2;
                        break;
                    default:
                        // Unknown tags are kept as unknown fields; a false return stops the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so values already read notify the parent.
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        e(input, extensionRegistry);
        return this;
    }
}
