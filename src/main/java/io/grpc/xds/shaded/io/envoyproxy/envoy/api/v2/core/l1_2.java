/*
 * Builds HealthCheck.RedisHealthCheck messages, which carry a single string field, the redis key,
 * tracked by presence bit 1. The key is set by parsing wire input in c or by merging another
 * RedisHealthCheck in b, and clear resets it. buildPartial copies the key into the new message
 * only when bit 1 is set. The parser k1_2 calls c and then buildPartial on a fresh builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import xds.builders.HealthCheckOuterClass;

import java.io.IOException;

public final class l1_2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    // redis key
    public Object b = "";
    // bits of the fields that have been set
    public int a;

    public l1_2() {
    }

    @Override
    public final HealthCheck.RedisHealthCheck buildPartial() {
        // The key is copied only when bit 1 is set; otherwise the message keeps whatever its
        // constructor gave it.
        HealthCheck.RedisHealthCheck result = new HealthCheck.RedisHealthCheck(this);
        int presenceBits = this.a;
        if (presenceBits != 0) {
            if ((presenceBits & 1) != 0) {
                result.a = this.b;
            }
        }

        this.onBuilt();
        return result;
    }

    /**
     * Takes other's key only when it is non-empty, so an unset key in other never erases one set
     * here. Unknown fields are merged for every non-default message.
     */
    public final void b(HealthCheck.RedisHealthCheck other) {
        if (other == HealthCheck.RedisHealthCheck.getDefaultInstance()) {
            return;
        } else {
            if (!other.getKey().isEmpty()) {
                // Copies other's stored key object itself rather than the String that getKey()
                // returns.
                this.b = other.a;
                this.a |= 1;
                this.onChanged();
            }

            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    @Override
    public final Message build() {
        HealthCheck.RedisHealthCheck result = this.buildPartial();
        // The built message's isInitialized decides; this builder's own isInitialized always
        // returns true.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    /**
     * Reads until tag 0 or a tag that parseUnknownField refuses. Tag 10 is field 1,
     * length-delimited, and the last occurrence wins; all other fields go to the unknown field
     * set.
     */
    public final void c(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws a NullPointerException up front when no extension registry is given.
        extensionRegistry.getClass();
        try {
            boolean done = false;

            while(!done) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Invalid UTF-8 raises an InvalidProtocolBufferException, which the catch
                        // below passes through unwrapIOException.
                        this.b = input.readStringRequireUtf8();
                        this.a |= 1;
                        break;
                    default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            throw ex.unwrapIOException();
        } finally {
            // Notifies the parent even when parsing stopped on an exception.
            this.onChanged();
        }
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return HealthCheckOuterClass.redisHealthCheckDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HealthCheckOuterClass.redisHealthCheckFieldAccessorTable.ensureFieldAccessorsInitialized(HealthCheck.RedisHealthCheck.class, l1_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Clears bit 1 and restores the empty key, so a later buildPartial copies no key.
        super.clear();
        this.a = 0;
        this.b = "";
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HealthCheck.RedisHealthCheck.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (l1_2)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (l1_2)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.c(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A RedisHealthCheck goes to the typed merge in b; other message types fall back to the
        // superclass's reflective merge.
        if (other instanceof HealthCheck.RedisHealthCheck) {
            this.b((HealthCheck.RedisHealthCheck)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public l1_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
