/*
 * Mutable builder for a Resource message with eight fields: two strings, a repeated alias list and
 * five nested messages, each tracked by one presence bit in bitField. A nested message lives
 * either as a plain value or, once its get...Builder accessor has been called, inside a
 * SingleFieldBuilderV3 that becomes its only holder. Merge, parse and build each check which of
 * the two forms is active. Data comes in through mergeResource or mergeFromStream, and
 * buildPartial copies only the flagged fields into a new Resource. clear goes through resetFields,
 * which returns every field and bit to empty and disposes the nested builders.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.MetadataBuilder;

import discovery.DynamicParameterConstraintsProto;
import discovery.ResourceNameBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Metadata;

import java.io.IOException;

public final class ResourceBuilder extends GeneratedMessageV3.Builder implements ResourceOrBuilder {

    // Bit flags marking which fields have been set.
    public int bitField;
    /**
     * Held as Object because it takes either a parsed String or another message's name_ value
     * directly. An empty string means unset (bit 1).
     */
    public Object name;
    /**
     * Plain form of the resource name (bit 2), used only while resourceNameBuilder is null.
     * getResourceNameBuilder moves the value into the builder and nulls this field.
     */
    public ResourceName resourceName;
    public SingleFieldBuilderV3 resourceNameBuilder;
    /**
     * Bit 4. The list may be shared with a built message or with another message. Every add path
     * checks isModifiable first and copies the list when it is frozen.
     */
    public LazyStringArrayList aliases;
    /**
     * Held as Object like name (bit 8).
     */
    public Object version;
    /**
     * Bit 16. It has the same plain/builder pairing as resourceName, and so do ttl (32),
     * cacheControl (64) and metadata (128) below.
     */
    public Any resource;
    public SingleFieldBuilderV3 resourceBuilder;
    public Duration ttl;
    public SingleFieldBuilderV3 ttlBuilder;
    public Resource.CacheControl cacheControl;
    public SingleFieldBuilderV3 cacheControlBuilder;
    public Metadata metadata;
    public SingleFieldBuilderV3 metadataBuilder;

    /**
     * Strings start empty and aliases start as the shared empty list, matching the state that
     * resetFields restores.
     */
    public ResourceBuilder() {
        this.name = "";
        this.aliases = LazyStringArrayList.emptyList();
        this.version = "";
    }

    public ResourceBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.name = "";
        this.aliases = LazyStringArrayList.emptyList();
        this.version = "";
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A Resource takes the field-by-field merge. Any other Message goes to the superclass's
        // generic merge.
        if (other instanceof Resource) {
            this.mergeResource((io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.Resource) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final void mergeResource(Resource other) {
        // Merging the shared default instance is a no-op and skips onChanged.
        if (other == Resource.getDefaultInstance()) {
            return;
        } else {
            // Strings merge only when non-empty. With this.name "a" and other's name "", the name
            // stays "a"; with other's name "b", it becomes "b".
            if (!other.getName().isEmpty()) {
                this.name = other.name_;
                this.bitField |= 1;
                this.onChanged();
            }

            // Each nested message has three cases. If a builder already exists, it merges the
            // value. If a non-default plain value is set, it merges through a newly created
            // builder. Otherwise the incoming value replaces the plain field outright.
            if (other.hasResourceName()) {
                ResourceName value = other.getResourceName();
                if (this.resourceNameBuilder == null) {
                    if ((this.bitField & 2) != 0 && this.resourceName != null && this.resourceName != ResourceName.getDefaultInstance()) {
                        this.bitField |= 2;
                        this.onChanged();
                        ((ResourceNameBuilder) this.getResourceNameBuilder().getBuilder()).mergeResourceName(value);
                    } else {
                        this.resourceName = value;
                    }
                } else {
                    this.resourceNameBuilder.mergeFrom(value);
                }

                this.bitField |= 2;
                this.onChanged();
            }

            // Aliases append rather than replace: ["a"] here merged with ["b"] becomes ["a","b"].
            // An empty list adopts other's list object without copying, and later additions go
            // through the isModifiable check.
            if (!other.aliases_.isEmpty()) {
                if (this.aliases.isEmpty()) {
                    this.aliases = other.aliases_;
                    this.bitField |= 4;
                } else {
                    if (!this.aliases.isModifiable()) {
                        this.aliases = new LazyStringArrayList(this.aliases);
                    }
                    this.bitField |= 4;
                    this.aliases.addAll(other.aliases_);
                }

                this.onChanged();
            }

            // Same non-empty rule as name, applied to version.
            if (!other.getVersion().isEmpty()) {
                this.version = other.version_;
                this.bitField |= 8;
                this.onChanged();
            }

            if (other.hasResource()) {
                Any value = other.getResource();
                if (this.resourceBuilder == null) {
                    if ((this.bitField & 16) != 0 && this.resource != null && this.resource != Any.getDefaultInstance()) {
                        this.bitField |= 16;
                        this.onChanged();
                        ((Any.Builder) this.getResourceBuilder().getBuilder()).mergeFrom(value);
                    } else {
                        this.resource = value;
                    }
                } else {
                    this.resourceBuilder.mergeFrom(value);
                }

                this.bitField |= 16;
                this.onChanged();
            }

            if (other.hasTtl()) {
                Duration value = other.getTtl();
                if (this.ttlBuilder == null) {
                    if ((this.bitField & 32) != 0 && this.ttl != null && this.ttl != Duration.getDefaultInstance()) {
                        this.bitField |= 32;
                        this.onChanged();
                        ((Duration.Builder) this.getTtlBuilder().getBuilder()).mergeFrom(value);
                    } else {
                        this.ttl = value;
                    }
                } else {
                    this.ttlBuilder.mergeFrom(value);
                }

                this.bitField |= 32;
                this.onChanged();
            }

            if (other.hasCacheControl()) {
                Resource.CacheControl value = other.getCacheControl();
                if (this.cacheControlBuilder == null) {
                    if ((this.bitField & 64) != 0 && this.cacheControl != null && this.cacheControl != Resource.CacheControl.getDefaultInstance()) {
                        this.bitField |= 64;
                        this.onChanged();
                        ((CacheControlBuilder) this.getCacheControlBuilder().getBuilder()).mergeCacheControl(value);
                    } else {
                        this.cacheControl = value;
                    }
                } else {
                    this.cacheControlBuilder.mergeFrom(value);
                }

                this.bitField |= 64;
                this.onChanged();
            }

            if (other.hasMetadata()) {
                Metadata value = other.getMetadata();
                if (this.metadataBuilder == null) {
                    if ((this.bitField & 128) != 0 && this.metadata != null && this.metadata != Metadata.getDefaultInstance()) {
                        this.bitField |= 128;
                        this.onChanged();
                        ((MetadataBuilder) this.getMetadataBuilder().getBuilder()).mergeMetadata(value);
                    } else {
                        this.metadata = value;
                    }
                } else {
                    this.metadataBuilder.mergeFrom(value);
                }

                this.bitField |= 128;
                this.onChanged();
            }

            // Unknown fields from the other message are appended so they survive into the next
            // build.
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
                        int tag = input.readTag();
                        // Each tag is the field number shifted left three bits, plus wire type 2
                        // for length-delimited data. For example, 58 = 7 << 3 | 2 is cache
                        // control. So version is field 1, resource 2, name 3, aliases 4, ttl 6,
                        // cache control 7, resource name 8 and metadata 9. Tag 0 marks the end of
                        // input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // A repeated string field overwrites the earlier value, so the
                                // last occurrence wins.
                                this.version = input.readStringRequireUtf8();
                                this.bitField |= 8;
                                break;
                            case 18:
                                // Nested messages parse into the field's builder. A field repeated
                                // on the wire is therefore merged into the earlier value rather
                                // than replacing it.
                                input.readMessage(this.getResourceBuilder().getBuilder(), extensionRegistry);
                                this.bitField |= 16;
                                break;
                            case 26:
                                this.name = input.readStringRequireUtf8();
                                this.bitField |= 1;
                                break;
                            case 34:
                                // Each occurrence of field 4 appends one alias. If the list is
                                // frozen or shared, it is copied first.
                                String s = input.readStringRequireUtf8();
                                if (!this.aliases.isModifiable()) {
                                    this.aliases = new LazyStringArrayList(this.aliases);
                                }
                                this.bitField |= 4;
                                this.aliases.add(s);
                                break;
                            case 50:
                                input.readMessage(this.getTtlBuilder().getBuilder(), extensionRegistry);
                                this.bitField |= 32;
                                break;
                            case 58:
                                input.readMessage(this.getCacheControlBuilder().getBuilder(), extensionRegistry);
                                this.bitField |= 64;
                                break;
                            case 66:
                                input.readMessage(this.getResourceNameBuilder().getBuilder(), extensionRegistry);
                                this.bitField |= 2;
                                break;
                            case 74:
                                input.readMessage(this.getMetadataBuilder().getBuilder(), extensionRegistry);
                                this.bitField |= 128;
                                break;
                            default:
                                // Unrecognized tags are kept as unknown fields. A false return
                                // ends the loop.
                                if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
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
        return (ResourceBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // All reset work lives in resetFields.
        this.resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ResourceBuilder) super.mergeUnknownFields(unknownFields);
    }

    /**
     * Lazily switches cache control to builder form. The current plain value, or the default
     * instance when none is set, seeds a SingleFieldBuilderV3 that has this builder as its parent.
     * The plain field is then nulled, so from then on the nested builder is the only holder of the
     * value.
     */
    public final SingleFieldBuilderV3 getCacheControlBuilder() {
        if (this.cacheControlBuilder == null) {
            Resource.CacheControl current;
            if (this.cacheControlBuilder == null) {
                current = this.cacheControl;
                if (current == null) {
                    current = Resource.CacheControl.getDefaultInstance();
                }
            } else {
                current = (Resource.CacheControl) this.cacheControlBuilder.getMessage();
            }
            this.cacheControlBuilder = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
            this.cacheControl = null;
        }

        return this.cacheControlBuilder;
    }

    /**
     * Same lazy switch as getCacheControlBuilder, applied to metadata.
     */
    public final SingleFieldBuilderV3 getMetadataBuilder() {
        if (this.metadataBuilder == null) {
            Metadata current;
            if (this.metadataBuilder == null) {
                current = this.metadata;
                if (current == null) {
                    current = Metadata.getDefaultInstance();
                }
            } else {
                current = (Metadata) this.metadataBuilder.getMessage();
            }
            this.metadataBuilder = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
            this.metadata = null;
        }

        return this.metadataBuilder;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return DynamicParameterConstraintsProto.resourceDescriptor;
    }

    @Override
    public final Resource buildPartial() {
        io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.Resource result = new io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3.Resource(this);
        int from_bitField = this.bitField;

        // Only fields whose bits are set are copied. Unset fields keep whatever the Resource
        // constructor assigned.
        if (from_bitField != 0) {
            if ((from_bitField & 1) != 0) {
                result.name_ = this.name;
            }

            if ((from_bitField & 2) != 0) {
                // Reads from the nested builder when one exists, because the plain field is null
                // in that case. The same holds for the four other nested fields below.
                result.resourceName_ = this.resourceNameBuilder == null ? this.resourceName : (ResourceName) this.resourceNameBuilder.build();
            }

            if ((from_bitField & 4) != 0) {
                // Freezes the list before sharing it with the result. A later add on this builder
                // then copies the list instead of changing the built message.
                this.aliases.makeImmutable();
                result.aliases_ = this.aliases;
            }

            if ((from_bitField & 8) != 0) {
                result.version_ = this.version;
            }

            if ((from_bitField & 16) != 0) {
                result.resource_ = this.resourceBuilder == null ? this.resource : (Any) this.resourceBuilder.build();
            }

            if ((from_bitField & 32) != 0) {
                result.ttl_ = this.ttlBuilder == null ? this.ttl : (Duration) this.ttlBuilder.build();
            }

            if ((from_bitField & 64) != 0) {
                result.cacheControl_ = this.cacheControlBuilder == null ? this.cacheControl : (Resource.CacheControl) this.cacheControlBuilder.build();
            }

            if ((from_bitField & 128) != 0) {
                result.metadata_ = this.metadataBuilder == null ? this.metadata : (Metadata) this.metadataBuilder.build();
            }
        }

        this.onBuilt();
        return result;
    }

    /**
     * Same lazy switch as getCacheControlBuilder, applied to the Any resource.
     */
    public final SingleFieldBuilderV3 getResourceBuilder() {
        if (this.resourceBuilder == null) {
            Any current;
            if (this.resourceBuilder == null) {
                current = this.resource;
                if (current == null) {
                    current = Any.getDefaultInstance();
                }
            } else {
                current = (Any) this.resourceBuilder.getMessage();
            }
            this.resourceBuilder = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
            this.resource = null;
        }

        return this.resourceBuilder;
    }

    /**
     * Same lazy switch as getCacheControlBuilder, applied to the resource name.
     */
    public final SingleFieldBuilderV3 getResourceNameBuilder() {
        if (this.resourceNameBuilder == null) {
            ResourceName current;
            if (this.resourceNameBuilder == null) {
                current = this.resourceName;
                if (current == null) {
                    current = ResourceName.getDefaultInstance();
                }
            } else {
                current = (ResourceName) this.resourceNameBuilder.getMessage();
            }
            this.resourceNameBuilder = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
            this.resourceName = null;
        }

        return this.resourceNameBuilder;
    }

    /**
     * Same lazy switch as getCacheControlBuilder, applied to ttl.
     */
    public final SingleFieldBuilderV3 getTtlBuilder() {
        if (this.ttlBuilder == null) {
            Duration current;
            if (this.ttlBuilder == null) {
                current = this.ttl;
                if (current == null) {
                    current = Duration.getDefaultInstance();
                }
            } else {
                current = (Duration) this.ttlBuilder.getMessage();
            }
            this.ttlBuilder = new SingleFieldBuilderV3(current, this.getParentForChildren(), this.isClean());
            this.ttl = null;
        }

        return this.ttlBuilder;
    }

    /**
     * Restores the constructor state: strings become "", aliases become the shared empty list, and
     * nested values become null. Each existing nested builder is disposed and dropped, so it no
     * longer reports changes to this builder.
     */
    public final void resetFields() {
        super.clear();
        // With every bit cleared, a following buildPartial copies no field.
        this.bitField = 0;
        this.name = "";
        this.resourceName = null;
        if (this.resourceNameBuilder != null) {
            this.resourceNameBuilder.dispose();
            this.resourceNameBuilder = null;
        }

        this.aliases = LazyStringArrayList.emptyList();
        this.version = "";
        this.resource = null;
        if (this.resourceBuilder != null) {
            this.resourceBuilder.dispose();
            this.resourceBuilder = null;
        }

        this.ttl = null;
        if (this.ttlBuilder != null) {
            this.ttlBuilder.dispose();
            this.ttlBuilder = null;
        }

        this.cacheControl = null;
        if (this.cacheControlBuilder != null) {
            this.cacheControlBuilder.dispose();
            this.cacheControlBuilder = null;
        }

        this.metadata = null;
        if (this.metadataBuilder != null) {
            this.metadataBuilder.dispose();
            this.metadataBuilder = null;
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resource.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DynamicParameterConstraintsProto.resourceFieldAccessorTable.ensureFieldAccessorsInitialized(
                Resource.class,
                ResourceBuilder.class);
    }

    @Override
    public final Message build() {
        // Throws when the built message reports that it is incomplete. Otherwise it returns the
        // instance that buildPartial produced.
        Resource result = this.buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
            return result;
        }
    }
}
