/*
 * Accumulates the four fields of a Resource (name, aliases, version and an embedded Any) by
 * merging another Resource or by parsing a coded stream. buildPartial then copies the fields into
 * a new Resource, but only those whose presence bit is set. The Any sits in resource until
 * getResourceBuilder moves it into a SingleFieldBuilderV3 and nulls resource. From then on,
 * parsing and merging edit the Any through that sub-builder. clear runs resetState, which restores
 * defaults and disposes any sub-builder.
 */
package valbeRa;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Resource;

import java.io.IOException;

public final class ResourceBuilder extends GeneratedMessageV3.Builder implements ResourceOrBuilder {
    /**
     * Holds the presence bits: 1 name, 2 aliases, 4 version, 8 resource. For example, parsing a
     * name and a resource leaves 1 | 8 = 9.
     */
    public int bitField;
    /**
     * Declared as Object so merging can store the other message's name_ value unchanged; version
     * works the same way.
     */
    public Object name = "";
    /**
     * Starts as the shared immutable empty list; each add first checks isModifiable and copies, so
     * a shared list is never changed in place.
     */
    public LazyStringArrayList aliases = LazyStringArrayList.emptyList();
    public Object version = "";
    /**
     * Used only while resourceBuilder is null.
     */
    public Any resource;
    public SingleFieldBuilderV3 resourceBuilder;

    public ResourceBuilder() {
    }

    public ResourceBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Resource buildPartial() {
        Resource result = new Resource(this);
        int bitField = this.bitField;
        // With no presence bits set, nothing is copied into the result.
        if (bitField != 0) {
            if ((bitField & 1) != 0) {
                result.name_ = name;
            }
            if ((bitField & 2) != 0) {
                // Freezing the list lets the built message share it. A later add here sees it is
                // not modifiable and copies it first.
                aliases.makeImmutable();
                result.aliases_ = aliases;
            }
            if ((bitField & 4) != 0) {
                result.version_ = version;
            }
            if ((bitField & 8) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.resourceBuilder;
                // The sub-builder wins when it exists, because getResourceBuilder nulled resource
                // when creating it.
                result.resource_ = singleFieldBuilderV3 == null ? this.resource : (Any) singleFieldBuilderV3.build();
            }
        }
        this.onBuilt();
        return result;
    }

    public final void resetState() {
        super.clear();
        bitField = 0;
        name = "";
        aliases = LazyStringArrayList.emptyList();
        version = "";
        resource = null;
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.resourceBuilder;
        if (singleFieldBuilderV3 != null) {
            // dispose detaches the sub-builder from this parent, so its later edits no longer
            // reach this builder.
            singleFieldBuilderV3.dispose();
            resourceBuilder = null;
        }
    }

    @Override
    public final Message build() {
        Resource result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public final SingleFieldBuilderV3 getResourceBuilder() {
        // The sub-builder is created lazily, seeded with the current Any or the default Any. It
        // receives isClean so change notification starts in the matching state.
        SingleFieldBuilderV3 builder = resourceBuilder;
        if (builder == null) {
            Any message;
            if (builder == null) {
                message = this.resource;
                if (message == null) {
                    message = Any.getDefaultInstance();
                }
            } else {
                message = (Any) builder.getMessage();
            }
            resourceBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            resource = null;
        }
        return resourceBuilder;
    }

    public final void mergeResource(Resource other) {
        if (other == Resource.getDefaultInstance()) {
            return;
        }
        // An empty string in other counts as unset: this name "a" merged with other name "" stays
        // "a".
        if (!other.getName().isEmpty()) {
            this.name = other.name_;
            bitField |= 1;
            this.onChanged();
        }
        // Aliases append, so [x] merged with [y] gives [x, y]. When this list is empty, other's
        // list is taken by reference, and the isModifiable checks copy it before any add.
        if (!other.aliases_.isEmpty()) {
            if (aliases.isEmpty()) {
                aliases = other.aliases_;
                bitField |= 2;
            } else {
                if (!aliases.isModifiable()) {
                    aliases = new LazyStringArrayList(aliases);
                }
                bitField |= 2;
                aliases.addAll(other.aliases_);
            }
            this.onChanged();
        }
        if (!other.getVersion().isEmpty()) {
            this.version = other.version_;
            bitField |= 4;
            this.onChanged();
        }
        if (other.hasResource()) {
            Any resource2 = other.getResource();
            SingleFieldBuilderV3 builder = this.resourceBuilder;
            if (builder == null) {
                if ((bitField & 8) != 0 && resource != null && resource != Any.getDefaultInstance()) {
                    bitField |= 8;
                    this.onChanged();
                    ((Any.Builder) this.getResourceBuilder().getBuilder()).mergeFrom(resource2);
                } else {
                    this.resource = resource2;
                }
            } else {
                // With a sub-builder present, the other Any is merged into it rather than
                // replacing it.
                builder.mergeFrom(resource2);
            }
            bitField |= 8;
            this.onChanged();
        }
        // Unknown fields of other are merged after all known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry fails here with NullPointerException before any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    // field 1: version
                    if (tag == 10) {
                        // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type; 18,
                        // 26 and 34 are fields 2 to 4. readStringRequireUtf8 rejects invalid
                        // UTF-8.
                        version = input.readStringRequireUtf8();
                        bitField |= 4;
                        continue;
                    }
                    // field 2: resource
                    if (tag == 18) {
                        // Reads the Any into the sub-builder, so a repeated tag 18 merges into one
                        // value instead of replacing it.
                        input.readMessage(this.getResourceBuilder().getBuilder(), extensionRegistry);
                        bitField |= 8;
                        continue;
                    }
                    // field 3: name
                    if (tag == 26) {
                        name = input.readStringRequireUtf8();
                        bitField |= 1;
                        continue;
                    }
                    // field 4: aliases
                    if (tag == 34) {
                        String data = input.readStringRequireUtf8();
                        // The list may be the shared empty list or one frozen by buildPartial, so
                        // it is copied before the add.
                        if (!aliases.isModifiable()) {
                            aliases = new LazyStringArrayList(aliases);
                        }
                        bitField |= 2;
                        aliases.add(data);
                        continue;
                    }
                    // Unrecognized tags are kept as unknown fields; a false result means a
                    // group-end tag ended this message.
                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields stored before the failure stay in the builder, so parents are notified
                // before the exception propagates.
                this.onChanged();
                throw e;
            }
        }
        this.onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resource.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return DiscoveryProto.resourceDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DiscoveryProto.resourceFieldAccessorTable.ensureFieldAccessorsInitialized(Resource.class, ResourceBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.parseFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (ResourceBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // resetState also calls super.clear, which resets the base class's unknown fields.
        resetState();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ResourceBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Resource) {
            this.mergeResource((Resource) other);
        } else {
            // Non-Resource messages are merged by the base class through their descriptors.
            super.mergeFrom(other);
        }
        return this;
    }
}
