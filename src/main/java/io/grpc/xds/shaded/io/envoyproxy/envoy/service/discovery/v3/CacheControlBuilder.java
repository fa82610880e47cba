/*
 * Mutable builder for a Resource.CacheControl message, which holds a single boolean, doNotCache,
 * and a presence bit for it in bitField. Values arrive in three ways: by writing the public fields
 * directly, by merging another CacheControl through mergeCacheControl, or by reading wire data
 * through mergeFromStream. buildPartial then copies the flagged value into a new message, and
 * build adds the initialization check on top of it. The merge and parse paths end in onChanged, so
 * a parent builder that holds this one as a nested field learns of the change.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import discovery.DiscoveryResponseOrBuilder;
import discovery.DynamicParameterConstraintsProto;

import java.io.IOException;

public final class CacheControlBuilder extends GeneratedMessageV3.Builder implements DiscoveryResponseOrBuilder {

    /**
     * Presence bits. Only bit 1 is used; it marks doNotCache as set so that buildPartial copies
     * it.
     */
    public int bitField;
    public boolean doNotCache;

    public CacheControlBuilder() {
    }

    public CacheControlBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Message build() {
        Resource.CacheControl result = this.buildPartial();
        // Throws the library's uninitialized-message exception when the built message reports that
        // it is incomplete. Otherwise it returns the same instance that buildPartial produced.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type takes the field-by-field merge below. Any other Message goes
        // to the superclass's generic merge.
        if (other instanceof Resource.CacheControl) {
            this.mergeCacheControl((Resource.CacheControl) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Reports complete in every state, so nothing in this builder holds back build.
        return true;
    }

    public final void mergeCacheControl(Resource.CacheControl other) {
        // Merging the shared default instance changes nothing, so the method returns early without
        // calling onChanged.
        if (other == Resource.CacheControl.getDefaultInstance()) {
            return;
        } else {
            // Only a true value is copied. Merging a message whose doNotCache is false leaves this
            // builder's current value, true or false, as it was.
            if (other.getDoNotCache()) {
                this.doNotCache = other.getDoNotCache();
                this.bitField |= 1;
                this.onChanged();
            }

            // Unknown fields carried by the other message are appended, so they survive into the
            // next build.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        boolean done = false;

        while (true) {
            while (!done) {
                try {
                    try {
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0), the encoding of
                        // doNotCache. Tag 0 means the input is exhausted.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                // Any other tag is kept as an unknown field. A false return ends
                                // the loop.
                                if (this.parseUnknownField(input, extensionRegistry, tag)) {
                                    continue;
                                }

                                done = true;
                                continue;
                            }

                            // When field 1 appears more than once, each read overwrites the last,
                            // so the final occurrence wins.
                            this.doNotCache = input.readBool();
                            this.bitField |= 1;
                            continue;
                        }

                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException rethrows the underlying I/O failure when the protobuf
                        // exception wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Even on failure, onChanged reports the fields that were read before the
                    // error.
                    this.onChanged();
                    throw e;
                }
            }

            this.onChanged();
            return;
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (CacheControlBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        // Clearing bitField makes buildPartial skip doNotCache, so the next message carries its
        // default.
        this.bitField = 0;
        this.doNotCache = false;
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (CacheControlBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return DynamicParameterConstraintsProto.cacheControlDescriptor;
    }

    @Override
    public final Resource.CacheControl buildPartial() {
        Resource.CacheControl result = new Resource.CacheControl(this);
        int from_bitField = this.bitField;
        // A set bit copies the builder's value. With bitField 0, the result keeps whatever its
        // constructor assigned.
        if (from_bitField != 0 && (from_bitField & 1) != 0) {
            result.doNotCache_ = this.doNotCache;
        }

        this.onBuilt();
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resource.CacheControl.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DynamicParameterConstraintsProto.cacheControlFieldAccessorTable.ensureFieldAccessorsInitialized(
                Resource.CacheControl.class,
                CacheControlBuilder.class);
    }
}
