/*
 * Builds RoutesConfigDump messages, which hold two repeated message fields: static route configs
 * and dynamic route configs. Each list is kept either as a plain List (b, d) or, once created, in
 * a RepeatedFieldBuilderV3 (c, e), with one holder of each pair in use at a time. The plain lists
 * are copy-on-write: bit 1 of a (for b) or bit 2 (for d) is set only while the list is a private
 * ArrayList this builder may change. buildPartial, the merge method c and the parser e clear or
 * set these bits, so a list shared with a message or another builder is copied before anything is
 * added to it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import configdump.ConfigDumpProtos;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class y_2 extends GeneratedMessageV3.Builder implements d0_2 {
    /**
     * Ownership bits: 1 means b is a mutable list owned by this builder and 2 means the same for
     * d; while a bit is clear, its list may be shared and must be copied before an add.
     */
    public int a;
    public List b;
    public RepeatedFieldBuilderV3 c;
    public List d;
    public RepeatedFieldBuilderV3 e;

    /**
     * Both lists start as the shared empty list with their bits clear, so the first add copies
     * into a new ArrayList.
     */
    public y_2() {
        this.b = Collections.emptyList();
        this.d = Collections.emptyList();
    }

    public y_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.b = Collections.emptyList();
        this.d = Collections.emptyList();
    }

    @Override
    public final RoutesConfigDump buildPartial() {
        RoutesConfigDump dump = new RoutesConfigDump(this);
        RepeatedFieldBuilderV3 staticBuilder = this.c;
        if (staticBuilder == null) {
            if ((a & 1) != 0) {
                // Wrapping the list as unmodifiable and clearing the bit hands it to the message;
                // a later add on this builder copies it first, so the built message never sees
                // that change.
                b = Collections.unmodifiableList(b);
                a &= ~1;
            }
            dump.a = b;
        } else {
            // With a field builder present, the builder produces the message's list itself.
            dump.a = staticBuilder.build();
        }
        RepeatedFieldBuilderV3 dynamicBuilder = this.e;
        if (dynamicBuilder == null) {
            if ((a & 2) != 0) {
                d = Collections.unmodifiableList(d);
                a &= ~2;
            }
            dump.b = d;
        } else {
            dump.b = dynamicBuilder.build();
        }
        onBuilt();
        return dump;
    }

    /**
     * Empties both fields; a live field builder is kept but cleared, and its plain list is set to
     * null because the builder stays the holder.
     */
    public final void b() {
        super.clear();
        a = 0;
        RepeatedFieldBuilderV3 staticBuilder = this.c;
        if (staticBuilder == null) {
            b = Collections.emptyList();
        } else {
            b = null;
            staticBuilder.clear();
        }
        a &= ~1;
        RepeatedFieldBuilderV3 dynamicBuilder = this.e;
        if (dynamicBuilder == null) {
            d = Collections.emptyList();
        } else {
            d = null;
            dynamicBuilder.clear();
        }
        a &= ~2;
    }

    @Override
    public final Message build() {
        RoutesConfigDump dump = buildPartial();
        if (!dump.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(dump);
        }
        return dump;
    }

    /**
     * Appends the argument's static and dynamic configs to this builder's lists, taking over the
     * incoming list by reference when the local list is empty.
     */
    public final void c(RoutesConfigDump dump) {
        if (dump == RoutesConfigDump.getDefaultInstance()) {
            return;
        }
        RepeatedFieldBuilderV3 staticBuilder = this.c;
        boolean clean = true;
        RepeatedFieldBuilderV3 dynamicBuilder = null;
        if (staticBuilder == null) {
            if (!dump.a.isEmpty()) {
                if (b.isEmpty()) {
                    // Taking over the list shares it with dump, so the bit is cleared to force a
                    // copy before any later add.
                    b = dump.a;
                    a &= ~1;
                } else {
                    if ((a & 1) == 0) {
                        // Example: b holds 2 shared entries and dump.a holds 3, so b is copied
                        // into a new ArrayList, bit 1 is set, and after addAll it has 5 entries
                        // while dump's list is unchanged.
                        b = new ArrayList<>(b);
                        a |= 1;
                    }
                    b.addAll(dump.a);
                }
                onChanged();
            }
        } else if (!dump.a.isEmpty()) {
            if (this.c.isEmpty()) {
                // An empty field builder is replaced by the incoming list, rebuilt only when field builders are forced.
                this.c.dispose();
                this.c = null;
                b = dump.a;
                a &= ~1;
                RepeatedFieldBuilderV3 newBuilder;
                if (RoutesConfigDump.d()) {
                    if (this.c == null) {
                        this.c = new RepeatedFieldBuilderV3<>(b, (a & 1) != 0, getParentForChildren(), isClean());
                        b = null;
                    }
                    newBuilder = this.c;
                } else {
                    newBuilder = null;
                }
                this.c = newBuilder;
            } else {
                // A non-empty field builder takes the incoming messages as extra elements.
                this.c.addAllMessages(dump.a);
            }
        }
        // The dynamic list goes through the same take-over-or-append steps as the static one,
        // using bit 2 and the field builder e.
        if (e == null) {
            if (!dump.b.isEmpty()) {
                if (d.isEmpty()) {
                    d = dump.b;
                    a &= ~2;
                } else {
                    if ((a & 2) == 0) {
                        d = new ArrayList<>(d);
                        a |= 2;
                    }
                    d.addAll(dump.b);
                }
                onChanged();
            }
        } else if (!dump.b.isEmpty()) {
            if (e.isEmpty()) {
                e.dispose();
                e = null;
                d = dump.b;
                a &= ~2;
                if (RoutesConfigDump.access$2000()) {
                    if (e == null) {
                        // Bit 2 was cleared just above, so the new builder is created as not
                        // owning the list it takes over.
                        e = new RepeatedFieldBuilderV3<>(d, (a & 2) == 0 ? false : clean, getParentForChildren(), isClean());
                        d = null;
                    }
                    dynamicBuilder = e;
                }
                e = dynamicBuilder;
            } else {
                e.addAllMessages(dump.b);
            }
        }
        // The argument's unknown fields are merged in as well.
        y_2 builder = (y_2) super.mergeUnknownFields(dump.getUnknownFields());
        onChanged();
    }

    /**
     * Reads the wire format until tag 0 or a declined tag, parsing each config on its own and
     * appending it to its list, so a repeated tag adds one element per occurrence.
     */
    public final void e(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
        lite.getClass();
        int i = 0;
        while (i == 0) {
            try {
                try {
                    int readTag = stream.readTag();
                    if (readTag != 0) {
                        // Tag 18: field 2 (static route configs), tag 26: field 3 (dynamic route configs).
                        if (readTag == 18) {
                            RoutesConfigDump.StaticRouteConfig config = stream.readMessage(RoutesConfigDump.StaticRouteConfig.parser(), lite);
                            RepeatedFieldBuilderV3 staticBuilder = this.c;
                            if (staticBuilder == null) {
                                // A shared list is copied before the first append, after which bit
                                // 1 marks it as owned and later appends go straight in.
                                if ((a & 1) == 0) {
                                    b = new ArrayList<>(b);
                                    a = 1 | a;
                                }
                                b.add(config);
                                continue;
                            }
                            // Once a field builder exists, elements go into it and b stays null.
                            staticBuilder.addMessage(config);
                            continue;
                        }
                        if (readTag == 26) {
                            RoutesConfigDump.DynamicRouteConfig config = stream.readMessage(RoutesConfigDump.DynamicRouteConfig.parser(), lite);
                            RepeatedFieldBuilderV3 dynamicBuilder = this.e;
                            if (dynamicBuilder == null) {
                                if ((a & 2) == 0) {
                                    d = new ArrayList<>(d);
                                    a |= 2;
                                }
                                d.add(config);
                                continue;
                            }
                            dynamicBuilder.addMessage(config);
                            continue;
                        }
                        if (super.parseUnknownField(stream, lite, readTag)) {
                            continue;
                        }
                    }
                    i = 1;
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Change notification still happens on failure, so a parent sees the entries
                // appended before the error.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RoutesConfigDump.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ConfigDumpProtos.routesConfigDumpDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ConfigDumpProtos.routesConfigDumpFieldAccessorTable.ensureFieldAccessorsInitialized(RoutesConfigDump.class, y_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
        e(stream, lite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return (y_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (y_2) super.mergeUnknownFields(set);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Only a RoutesConfigDump gets the typed list merge; any other message uses the reflective
        // merge in the base class.
        if (message instanceof RoutesConfigDump) {
            c((RoutesConfigDump) message);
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
}
