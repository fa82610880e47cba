/*
 * Collects the repeated StringMatcher entries of a ListStringMatcher. They are held in the list
 * items or, once one is installed, in itemsBuilder, and every method checks itemsBuilder first.
 * Bit 1 of bitField0 says items is a private ArrayList this builder may change. With the bit clear
 * the list may be shared with a message, so an addition copies it first. readFrom and mergeFrom
 * add entries under that rule, and buildPartial freezes the list and hands it to the message.
 */
package app.proto.parsers;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.ListStringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListStringMatcherBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 1 is set only while items is a mutable copy owned by this builder.
     */
    public int bitField0;
    /**
     * When non-null, entries are kept here instead of in items, and each read or addition goes
     * through it.
     */
    public RepeatedFieldBuilderV3 itemsBuilder;
    public List items = Collections.emptyList();

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return StringMatcherProto.listStringMatcherFieldAccessorTable.ensureFieldAccessorsInitialized(ListStringMatcher.class, ListStringMatcherBuilder.class);
    }

    public ListStringMatcherBuilder() {
    }

    public ListStringMatcherBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    public final void resetFields() {
        super.clear();
        this.bitField0 = 0;
        // Without a field builder, fall back to the shared empty list; with one, keep the builder
        // but empty it and leave items null.
        if (this.itemsBuilder == null) {
            this.items = Collections.emptyList();
        } else {
            this.items = null;
            this.itemsBuilder.clear();
        }
        this.bitField0 &= -2;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return StringMatcherProto.listStringMatcherDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ListStringMatcher.getDefaultInstance();
    }

    @Override
    public final Message build() {
        ListStringMatcher result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
        }
        return result;
    }

    @Override
    public final ListStringMatcher buildPartial() {
        ListStringMatcher result = new ListStringMatcher(this);
        // Wrapping the owned list and clearing bit 1 makes a later addition copy first, so the
        // message never sees it. Example: after two reads bit 1 is set; buildPartial wraps them,
        // and a third read copies both into a new ArrayList before adding, so the message keeps
        // two.
        if (this.itemsBuilder == null) {
            if ((this.bitField0 & 1) != 0) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            result.a = this.items;
        } else {
            result.a = this.itemsBuilder.build();
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof ListStringMatcher) {
            mergeFrom((ListStringMatcher) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeFrom(ListStringMatcher other) {
        // Merging the shared default instance is caught by identity and changes nothing, not even
        // unknown fields.
        if (other == ListStringMatcher.getDefaultInstance()) {
            return;
        }
        if (this.itemsBuilder == null) {
            if (!other.a.isEmpty()) {
                // When this list is empty, other's list is adopted by reference and bit 1 cleared,
                // so a later addition copies it instead of changing other.
                if (this.items.isEmpty()) {
                    this.items = other.a;
                    this.bitField0 &= -2;
                } else {
                    // Otherwise copy once if not already owned, then append, keeping this
                    // builder's entries before other's.
                    if ((this.bitField0 & 1) == 0) {
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(other.a);
                }
                onChanged();
            }
        } else if (!other.a.isEmpty()) {
            // An empty field builder is dropped so other's list can be adopted without copying,
            // then rewrapped below if the message class requires it.
            if (this.itemsBuilder.isEmpty()) {
                this.itemsBuilder.dispose();
                this.itemsBuilder = null;
                this.items = other.a;
                this.bitField0 &= -2;
                // The message class may require field builders to be used at all times
                if (ListStringMatcher.access$400()) {
                    // Bit 1 was just cleared, so the new field builder is told the list is not
                    // mutable and will copy before changing it.
                    this.itemsBuilder = new RepeatedFieldBuilderV3<>(this.items, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
                    this.items = null;
                }
            } else {
                this.itemsBuilder.addAllMessages(other.a);
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        readFrom(input, extensionRegistry);
        return this;
    }

    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        try {
            while (!done) {
                try {
                    // Tag 0 ends the input; tag 10 is field 1 with the length-delimited wire type
                    // (1 << 3 | 2). Other tags become unknown fields, and an end-group tag stops
                    // the loop.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // field 1: a StringMatcher item
                        StringMatcher m = (StringMatcher) input.readMessage(StringMatcher.parser(), extensionRegistry);
                        if (this.itemsBuilder == null) {
                            if ((this.bitField0 & 1) == 0) {
                                this.items = new ArrayList(this.items);
                                this.bitField0 |= 1;
                            }
                            this.items.add(m);
                        } else {
                            this.itemsBuilder.addMessage(m);
                        }
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when this exception only wraps one,
                    // otherwise the protocol error itself.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even when parsing fails, so entries already added stay in the builder and the
            // parent is still notified.
            onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (ListStringMatcherBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ListStringMatcherBuilder) super.mergeUnknownFields(unknownFields);
    }
}
