/*
 * Assembles Tag messages from two values, key and value, kept as Object fields on the builder.
 * mergeTag copies each value from an incoming Tag only when that Tag's getKey or getValue is
 * non-empty, so an empty string never overwrites what the builder already holds.
 * mergeFrom(Message) and mergeFromStream both funnel into mergeTag. buildPartial writes key and
 * value into the new Tag's a and b fields, and build adds the initialization check on top. clear
 * resets both values to the empty string.
 */
package app.stats.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import io.opencensus.proto.stats.v1.Tag;

import java.io.IOException;

public final class TagBuilder extends GeneratedMessageV3.Builder implements TagOrBuilder {
    /**
     * Declared as Object. It starts as the empty string and then takes whatever the merged Tag's a
     * field holds.
     */
    public Object key = "";
    /**
     * Works like key, but paired with the Tag's b field.
     */
    public Object value = "";

    public TagBuilder() {
        int keyFieldNumber = Tag.KEY_FIELD_NUMBER;
    }

    /**
     * Keeps the parent in the superclass so onChanged can notify it.
     */
    public TagBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        int keyFieldNumber = Tag.KEY_FIELD_NUMBER;
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        // The cast throws ClassCastException if the superclass returned anything other than a
        // TagBuilder.
        return (TagBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        // Key and value live on this builder rather than in the superclass, so they must be reset
        // here or they would survive a clear.
        this.key = "";
        this.value = "";
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (TagBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (TagBuilder) super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Tag.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StatsProto.tagDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to the Tag and TagBuilder classes on first use, so
        // reflective setField and clearField calls can find key and value.
        return StatsProto.tagFieldAccessorTable.ensureFieldAccessorsInitialized(Tag.class, TagBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Always true, so build fails only if the built Tag itself reports uninitialized.
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (TagBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (TagBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (TagBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Goes through the superclass's proto3 unknown-field setter rather than the plain one.
        return (TagBuilder) super.setUnknownFieldsProto3(unknownFieldSet);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A Tag takes the typed path through mergeTag. Other messages are merged reflectively by
        // the superclass.
        if (message instanceof Tag) {
            mergeTag((Tag) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (TagBuilder) super.clearOneof(oneofDescriptor);
    }

    public final void mergeTag(Tag tag) {
        // This is an identity check. Another empty Tag still merges its unknown fields and calls
        // onChanged.
        if (tag == Tag.getDefaultInstance()) {
            return;
        }
        // Emptiness is tested through getKey, but the message's a field is what gets stored.
        // Example: with key "env" in the builder, merging a Tag with an empty key and value "prod"
        // leaves key as "env" and sets value to "prod".
        if (!tag.getKey().isEmpty()) {
            key = tag.a;
            onChanged();
        }
        if (!tag.getValue().isEmpty()) {
            value = tag.b;
            onChanged();
        }
        // Unknown fields are merged whether or not key or value changed.
        super.mergeUnknownFields(tag.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistry);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        Tag parsedMessage = null;
        try {
            try {
                // parsePartialFrom skips the required-field check, so an incomplete Tag is still
                // merged.
                parsedMessage = Tag.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partial Tag so the finally block merges the key or value read before
                // the error. An underlying IOException is rethrown unwrapped.
                parsedMessage = (Tag) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
        } finally {
            if (parsedMessage != null) {
                // Runs on failure as well as success, so data decoded before a parse error lands
                // in the builder.
                mergeTag(parsedMessage);
            }
        }
    }

    @Override
    public final Message build() {
        // Delegates to buildPartial, so key and value are copied and onBuilt is called before the
        // check.
        Tag tag = buildPartial();
        if (tag.isInitialized()) {
            return tag;
        }
        throw newUninitializedMessageException(tag);
    }

    @Override
    public final Tag buildPartial() {
        Tag tag = new Tag(this);
        // Copies the builder's references into the message. Later merges reassign the builder's
        // own fields and leave the built Tag unchanged.
        tag.a = this.key;
        tag.b = this.value;
        onBuilt();
        return tag;
    }
}
