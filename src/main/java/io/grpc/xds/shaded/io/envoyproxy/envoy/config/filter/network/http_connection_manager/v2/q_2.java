/*
 * Collects an HttpFilter message and builds the immutable message from it: a name string plus a
 * config oneof holding either a Struct (case 2) or an Any (case 4). The oneof value lives in b as
 * a plain message until c() or e() wraps it in a field builder; after that the builder holds it
 * and b is null. a records the active case, and bit 1 of c records whether the name was set.
 * Merging in f and wire parsing in g both switch the case, and buildPartial takes the value from
 * the builder for the active case when one exists.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import descriptors.ConnectionManagerDescriptors;

import java.io.IOException;

/**
 * Builder for {@link HttpFilter}.
 */
public final class q_2 extends GeneratedMessageV3.Builder implements r_2 {
    // Value of the config oneof: a Struct (case 2) or an Any (case 4).
    public GeneratedMessageV3 b;
    // Bit 1 = name set.
    public int c;
    /**
     * Field builder for the Struct config, read by buildPartial only while a is 2.
     */
    public SingleFieldBuilderV3 e;
    /**
     * Field builder for the Any config, read by buildPartial only while a is 4.
     */
    public SingleFieldBuilderV3 f;
    // Which config oneof case is set: 0 none, 2 config, 4 typed_config.
    public int a = 0;
    /**
     * Filter name, copied to the result only when bit 1 of c is set.
     */
    public Object d = "";

    public q_2() {
    }

    @Override
    public final HttpFilter buildPartial() {
        HttpFilter result = new HttpFilter(this);
        int from_bitField = c;
        if (from_bitField != 0) {
            if ((from_bitField & 0x00000001) != 0) {
                result.c = d;
            }
        }
        // Case and plain value are copied first, and a builder for the active case then overrides
        // them; after e() and a typed merge, a is 4 and b is null, so the value comes from
        // f.build().
        result.a = a;
        result.b = b;
        if (a == 2
                && e != null) {
            result.b = e.build();
        }
        if (a == 4
                && f != null) {
            result.b = f.build();
        }
        onBuilt();
        return result;
    }

    public final void b() {
        super.clear();
        c = 0;
        d = "";
        // Builders are cleared but kept for reuse.
        if (e != null) {
            e.clear();
        }
        if (f != null) {
            f.clear();
        }
        // Setting the case to none makes buildPartial ignore both builders.
        a = 0;
        b = null;
    }

    @Override
    public final Message build() {
        HttpFilter result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Selects the Struct case and returns its builder. When another case was active, the builder
     * is seeded with the empty Struct, so the other case's value is not carried over.
     */
    public final SingleFieldBuilderV3 c() {
        if (e == null) {
            if (a != 2) {
                b = Struct.getDefaultInstance();
            }
            e = new SingleFieldBuilderV3(
                ((Struct) b), getParentForChildren(), isClean());
            b = null;
        }
        // Taking the builder also selects case 2 and notifies listeners.
        a = 2;
        onChanged();
        return e;
    }

    /**
     * Same as c() for the Any case: it selects case 4, seeding the builder with the empty Any
     * unless case 4 was already active.
     */
    public final SingleFieldBuilderV3 e() {
        if (f == null) {
            if (a != 4) {
                b = Any.getDefaultInstance();
            }
            f = new SingleFieldBuilderV3(
                ((Any) b), getParentForChildren(), isClean());
            b = null;
        }
        a = 4;
        onChanged();
        return f;
    }

    @SuppressWarnings("unchecked")
    public final void f(HttpFilter other) {
        if (other == HttpFilter.getDefaultInstance()) {
            return;
        }
        // Only a non-empty name overwrites, so merging cannot clear it.
        if (!other.getName().isEmpty()) {
            d = other.c;
            c |= 0x00000001;
            onChanged();
        }
        switch (other.getConfigTypeCase()) {
            case CONFIG:
            {
                Struct value = other.getConfig();
                // With no builder, an existing non-default Struct of the same case is merged field
                // by field with the incoming one; otherwise the incoming Struct replaces whatever
                // the oneof held.
                if (e == null) {
                    if (a == 2
                            && b != Struct.getDefaultInstance()) {
                        b = Struct.newBuilder((Struct) b)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        b = value;
                    }
                    onChanged();
                } else {
                    // With a builder, same-case contents are merged; otherwise setMessage replaces
                    // stale contents left from before a case switch.
                    if (a == 2) {
                        e.mergeFrom(value);
                    } else {
                        e.setMessage(value);
                    }
                }
                // The case is set after the value so that the checks above still see the previous
                // case.
                a = 2;
                break;
            }
            case TYPED_CONFIG:
            {
                Any value = other.getTypedConfig();
                if (f == null) {
                    // Two non-default Any values of case 4 are combined by a_2.f; otherwise the
                    // incoming Any replaces the value.
                    if (a == 4
                            && b != Any.getDefaultInstance()) {
                        b = com.google.android.gms.internal.measurement.a_2.f((Any) b, value);
                    } else {
                        b = value;
                    }
                    onChanged();
                } else {
                    if (a == 4) {
                        f.mergeFrom(value);
                    } else {
                        f.setMessage(value);
                    }
                }
                a = 4;
                break;
            }
            default:
                break;
        }
        // Unknown fields of the other message are kept alongside this builder's own.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final void g(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        try {
            while (!done) {
                // Tags are the field number times 8 plus 2 for messages or strings: 10 is field 1,
                // 18 is field 2 and 34 is field 4. Tag 26 (field 3) is not matched here and is
                // stored as an unknown field.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1: name
                    d = input.readStringRequireUtf8();
                    c |= 0x00000001;
                } else if (tag == 18) {
                    // field 2: config
                    input.readMessage(c().getBuilder(), extensionRegistry);
                    // Both config tags pass through c() or e(), so a later config tag switches the
                    // case, and the last one read wins.
                    a = 2;
                } else if (tag == 34) {
                    // field 4: typed_config
                    input.readMessage(e().getBuilder(), extensionRegistry);
                    a = 4;
                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            throw ex.unwrapIOException();
        } finally {
            // Runs in finally so that a parent builder is notified even when parsing fails
            // partway.
            onChanged();
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HttpFilter.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ConnectionManagerDescriptors.httpFilterDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ConnectionManagerDescriptors.httpFilterFieldAccessorTable.ensureFieldAccessorsInitialized(
                HttpFilter.class, q_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        g(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    public q_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HttpFilter) {
            f((HttpFilter) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Reports every state as buildable.
        return true;
    }
}
