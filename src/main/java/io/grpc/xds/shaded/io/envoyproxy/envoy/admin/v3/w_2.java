/*
 * Builds ListenersConfigDump.StaticListener messages, which carry two optional singular message
 * fields: a listener held as an Any and a last-updated Timestamp. Each field lives either as a
 * plain value (b, d) or, once a nested builder is asked for, inside a lazily created
 * SingleFieldBuilderV3 (c, e). The getters e() and c() move the value into the field builder and
 * null the plain slot, so only one holder is live at a time. Bits 1 and 2 of a record which fields
 * are set. buildPartial copies only flagged fields, f merges another message in, and g reads wire
 * data into the same state.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;
import configdump.ConfigDumpProtos;
import admin.state.StaticListenerOrBuilder;

import java.io.IOException;

public final class w_2 extends GeneratedMessageV3.Builder implements StaticListenerOrBuilder {
    /**
     * Presence bits: 1 means the listener has been set and 2 means the last-updated time has; no
     * other bit is used in this class.
     */
    public int a;
    /**
     * Plain listener value, read only while c is null; e() sets it to null when it creates c.
     */
    public Any b;
    public SingleFieldBuilderV3 c;
    /**
     * Plain last-updated value, read only while e is null; c() sets it to null when it creates e.
     */
    public Timestamp d;
    public SingleFieldBuilderV3 e;

    @Override
    public final ListenersConfigDump.StaticListener buildPartial() {
        // The message is constructed from this builder, and each field below is assigned only when
        // its presence bit is set, so an unset field is left untouched.
        ListenersConfigDump.StaticListener result = new ListenersConfigDump.StaticListener(this);
        int bitField0 = this.a;
        if (bitField0 != 0) {
            if ((bitField0 & 1) != 0) {
                SingleFieldBuilderV3 listenerBuilder = this.c;
                // When the field builder exists it holds the current value and b has been nulled,
                // so the builder must be read instead of b.
                result.a = listenerBuilder == null ? b : (Any) listenerBuilder.build();
            }
            if ((bitField0 & 2) != 0) {
                SingleFieldBuilderV3 lastUpdatedBuilder = this.e;
                result.b = lastUpdatedBuilder == null ? d : (Timestamp) lastUpdatedBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    /**
     * Resets every field to unset: the base clear runs first, then the presence bits drop to zero
     * and any field builders are disposed and dropped. The next getter call then creates a fresh
     * builder seeded from the default instance.
     */
    public final void b() {
        super.clear();
        a = 0;
        b = null;
        SingleFieldBuilderV3 listenerBuilder = this.c;
        if (listenerBuilder != null) {
            listenerBuilder.dispose();
            this.c = null;
        }
        d = null;
        SingleFieldBuilderV3 lastUpdatedBuilder = this.e;
        if (lastUpdatedBuilder != null) {
            lastUpdatedBuilder.dispose();
            this.e = null;
        }
    }

    @Override
    public final Message build() {
        ListenersConfigDump.StaticListener result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Returns the last-updated field builder, creating it on first use from d, or from the default
     * Timestamp when d is null.
     */
    public final SingleFieldBuilderV3 c() {
        SingleFieldBuilderV3 lastUpdatedBuilder = this.e;
        if (lastUpdatedBuilder == null) {
            Timestamp value;
            if (lastUpdatedBuilder == null) {
                value = this.d;
                if (value == null) {
                    value = Timestamp.getDefaultInstance();
                }
            } else {
                value = (Timestamp) lastUpdatedBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            this.e = new SingleFieldBuilderV3<>(value, parentForChildren, clean);
            // From here on the value is read only through e, so keeping d would leave a second,
            // stale copy.
            this.d = null;
        }
        return this.e;
    }

    public final SingleFieldBuilderV3 e() {
        SingleFieldBuilderV3 listenerBuilder = this.c;
        if (listenerBuilder == null) {
            Any value;
            if (listenerBuilder == null) {
                value = this.b;
                if (value == null) {
                    value = Any.getDefaultInstance();
                }
            } else {
                value = (Any) listenerBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parentForChildren = getParentForChildren();
            boolean clean = isClean();
            this.c = new SingleFieldBuilderV3<>(value, parentForChildren, clean);
            this.b = null;
        }
        return this.c;
    }

    /**
     * Merges another StaticListener field by field. A set field in the argument either replaces an
     * unset or default local value, or is merged into an existing non-default value through the
     * nested builder. Example: the local listener is unset and the incoming listener is X, so b
     * becomes X and bit 1 is set.
     */
    public final void f(ListenersConfigDump.StaticListener staticListener) {
        // Merging the default instance changes nothing, so it returns before touching any bit or
        // calling onChanged.
        if (staticListener == ListenersConfigDump.StaticListener.getDefaultInstance()) {
            return;
        }
        if (staticListener.hasListener()) {
            Any listenerValue = staticListener.getListener();
            SingleFieldBuilderV3 listenerBuilder = this.c;
            if (listenerBuilder == null) {
                if ((a & 1) != 0) {
                    Any current = this.b;
                    // A default-valued local listener is simply replaced, since merging into an
                    // empty message would give the incoming value anyway.
                    if (current != null && current != Any.getDefaultInstance()) {
                        a |= 1;
                        onChanged();
                        ((Any.Builder) e().getBuilder()).mergeFrom(listenerValue);
                    } else {
                        this.b = listenerValue;
                    }
                } else {
                    this.b = listenerValue;
                }
            } else {
                // Once a field builder exists, it owns the value and every merge goes through it.
                listenerBuilder.mergeFrom(listenerValue);
            }
            a |= 1;
            onChanged();
        }
        if (staticListener.hasLastUpdated()) {
            Timestamp lastUpdatedValue = staticListener.getLastUpdated();
            SingleFieldBuilderV3 lastUpdatedBuilder = this.e;
            if (lastUpdatedBuilder == null) {
                if ((a & 2) != 0) {
                    Timestamp current = this.d;
                    if (current != null && current != Timestamp.getDefaultInstance()) {
                        a |= 2;
                        onChanged();
                        ((Timestamp.Builder) c().getBuilder()).mergeFrom(lastUpdatedValue);
                    } else {
                        this.d = lastUpdatedValue;
                    }
                } else {
                    this.d = lastUpdatedValue;
                }
            } else {
                lastUpdatedBuilder.mergeFrom(lastUpdatedValue);
            }
            a |= 2;
            onChanged();
        }
        // The argument's unknown fields are merged into this builder's unknown-field set so they
        // survive a rebuild.
        w_2 builder = (w_2) super.mergeUnknownFields(staticListener.getUnknownFields());
        onChanged();
    }

    /**
     * Reads tag and value pairs until tag 0 (end of input) or a tag that parseUnknownField
     * declines, which ends the loop; any other unrecognized tag is stored as an unknown field and
     * reading goes on.
     */
    public final void g(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
        // Dereferences the registry so that a null registry fails with NullPointerException before
        // any input is read.
        lite.getClass();
        int i = 0;
        while (i == 0) {
            try {
                try {
                    int readTag = stream.readTag();
                    if (readTag != 0) {
                        // Tag 10: field 1 (listener), tag 18: field 2 (last updated).
                        if (readTag == 10) {
                            // Reading into the nested builder merges repeated occurrences of the
                            // field instead of replacing the earlier one.
                            stream.readMessage(e().getBuilder(), lite);
                            a |= 1;
                            continue;
                        }
                        if (readTag == 18) {
                            stream.readMessage(c().getBuilder(), lite);
                            a |= 2;
                            continue;
                        }
                        if (super.parseUnknownField(stream, lite, readTag)) {
                            continue;
                        }
                    }
                    i = 1;
                } catch (InvalidProtocolBufferException e) {
                    // A protocol error that wraps an underlying IOException is rethrown as that
                    // IOException.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // onChanged still runs on failure, so a parent builder is told about the fields
                // read before the error.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ListenersConfigDump.StaticListener.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ConfigDumpProtos.staticListenerDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The reflection accessors are initialized on first use against the message class and this
        // builder class.
        return ConfigDumpProtos.staticListenerFieldAccessorTable.ensureFieldAccessorsInitialized(ListenersConfigDump.StaticListener.class, w_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite)
            throws IOException {
        g(stream, lite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return (w_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (w_2) super.mergeUnknownFields(set);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Only a StaticListener gets the typed field merge; any other message falls back to the
        // reflective merge in the base class.
        if (message instanceof ListenersConfigDump.StaticListener) {
            f((ListenersConfigDump.StaticListener) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this builder always reports itself initialized.
        return true;
    }

    public w_2() {}

    /**
     * Used when this builder is nested inside a parent builder, which then receives its change
     * notifications.
     */
    public w_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
