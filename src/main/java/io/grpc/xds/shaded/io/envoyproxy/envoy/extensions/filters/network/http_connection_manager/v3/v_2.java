/*
 * Builds HttpConnectionManager.UpgradeConfig messages from an upgrade type string, a repeated list
 * of HttpFilter messages and an optional BoolValue enabled flag. Each message field is kept in a
 * plain field until a field builder is made for it (d for the list, f through c()), after which
 * the builder holds the value. The int a records which fields are set and whether the filter list
 * is a private mutable copy. Values arrive through e(UpgradeConfig), which merges another message,
 * or f(), which parses wire format; buildPartial then copies the set fields into a new message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import envoy.config.builders.HttpConnectionManagerProto;
import envoy.config.builders.RdsConfigOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class v_2 extends GeneratedMessageV3.Builder implements RdsConfigOrBuilder {
    // Presence bits: 1 = upgrade type, 2 = filter list is a private mutable copy, 4 = enabled
    public int a;
    // Upgrade type
    public Object b;
    // Upgrade filters, used while no repeated field builder exists
    public List c;
    /**
     * Builder for the filter list; while non-null it owns the entries and c is null.
     */
    public RepeatedFieldBuilderV3 d;
    // Enabled flag, used while no single field builder exists
    public BoolValue e;
    /**
     * Builder for the enabled value, created lazily by c(); once it exists e is null and this
     * holds the value.
     */
    public SingleFieldBuilderV3 f;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the UpgradeConfig descriptor's fields to the message and this builder class for
        // reflection; ensureFieldAccessorsInitialized sets the table up on first use.
        return HttpConnectionManagerProto.upgradeConfigFieldAccessorTable.ensureFieldAccessorsInitialized(HttpConnectionManager.UpgradeConfig.class, v_2.class);
    }

    public v_2() {
        this.b = "";
        // Starts from a shared immutable empty list; the first added filter copies it into an
        // ArrayList and sets bit 2.
        this.c = Collections.emptyList();
    }

    public v_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.b = "";
        this.c = Collections.emptyList();
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    public final void b() {
        super.clear();
        this.a = 0;
        this.b = "";
        // An existing list builder is cleared in place rather than dropped, so c stays null and
        // the builder keeps owning the list.
        if (this.d == null) {
            this.c = Collections.emptyList();
        } else {
            this.c = null;
            this.d.clear();
        }

        this.a &= -3;
        this.e = null;
        // The enabled builder is disposed and dropped, so a later c() starts again from the
        // default BoolValue.
        if (this.f != null) {
            this.f.dispose();
            this.f = null;
        }
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return HttpConnectionManagerProto.upgradeConfigDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HttpConnectionManager.UpgradeConfig.getDefaultInstance();
    }

    @Override
    public final Message build() {
        HttpConnectionManager.UpgradeConfig result = this.buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final HttpConnectionManager.UpgradeConfig buildPartial() {
        HttpConnectionManager.UpgradeConfig result = new HttpConnectionManager.UpgradeConfig(this);
        if (this.d == null) {
            // A privately copied list is wrapped as unmodifiable and bit 2 cleared before the
            // message takes it, so the next add in this builder copies again instead of changing
            // the built message.
            if ((this.a & 2) != 0) {
                this.c = Collections.unmodifiableList(this.c);
                this.a &= -3;
            }

            result.b = this.c;
        } else {
            result.b = this.d.build();
        }

        // Only fields whose presence bit is set are copied; bit 2 is list bookkeeping and is not
        // carried into the message.
        int from_bitField0_ = this.a;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                result.a = this.b;
            }

            if ((from_bitField0_ & 4) != 0) {
                result.c = this.f == null ? this.e : (BoolValue) this.f.build();
            }
        }

        this.onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HttpConnectionManager.UpgradeConfig) {
            this.e((HttpConnectionManager.UpgradeConfig) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void e(HttpConnectionManager.UpgradeConfig other) {
        // Merging the default instance changes nothing, checked by identity.
        if (other == HttpConnectionManager.UpgradeConfig.getDefaultInstance()) {
            return;
        }
        // An empty incoming type leaves the current one; any other value overwrites it.
        if (!other.getUpgradeType().isEmpty()) {
            this.b = other.a;
            this.a |= 1;
            this.onChanged();
        }

        if (this.d == null) {
            if (!other.b.isEmpty()) {
                // Example: with c empty and other holding filters A and B, c becomes other's list
                // itself with bit 2 clear; merging a later C copies into a new ArrayList of A, B,
                // C and sets bit 2.
                if (this.c.isEmpty()) {
                    this.c = other.b;
                    this.a &= -3;
                } else {
                    if ((this.a & 2) == 0) {
                        this.c = new ArrayList(this.c);
                        this.a |= 2;
                    }
                    this.c.addAll(other.b);
                }

                this.onChanged();
            }
        } else if (!other.b.isEmpty()) {
            // An empty list builder is dropped and the incoming list adopted directly, avoiding an
            // element-by-element copy.
            if (this.d.isEmpty()) {
                this.d.dispose();
                this.d = null;
                this.c = other.b;
                this.a &= -3;
                // Recreate the field builder right away when the message class always uses field builders
                if (HttpConnectionManager.UpgradeConfig.access$3100()) {
                    this.d = new RepeatedFieldBuilderV3(this.c, (this.a & 2) != 0, this.getParentForChildren(), this.isClean());
                    this.c = null;
                }
            } else {
                this.d.addAllMessages(other.b);
            }
        }

        if (other.hasEnabled()) {
            BoolValue enabled = other.getEnabled();
            if (this.f == null) {
                // When a non-default enabled value is already set, the incoming one is merged
                // field by field through the builder from c(); otherwise it replaces the stored
                // value.
                if ((this.a & 4) != 0 && this.e != null && this.e != BoolValue.getDefaultInstance()) {
                    this.a |= 4;
                    this.onChanged();
                    ((BoolValue.Builder) this.c().getBuilder()).mergeFrom(enabled);
                } else {
                    this.e = enabled;
                }
            } else {
                this.f.mergeFrom(enabled);
            }
            this.a |= 4;
            this.onChanged();
        }

        this.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.f(input, extensionRegistry);
        return this;
    }

    public final void f(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Objects.requireNonNull(extensionRegistry);
        boolean done = false;

        try {
            while (!done) {
                // Tags combine field number and wire type as number times 8 plus type; readTag
                // gives 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 is field 1 with wire type 2 (length-delimited), the upgrade type; 18 is
                    // field 2, one filter; 26 is field 3, enabled.
                    case 10:
                        this.b = input.readStringRequireUtf8();
                        this.a |= 1;
                        break;
                    case 18:
                        HttpFilter m = input.readMessage(HttpFilter.parser(), extensionRegistry);
                        if (this.d == null) {
                            // The list is copied on first add, since it may be the shared empty
                            // list or one adopted from a message.
                            if ((this.a & 2) == 0) {
                                this.c = new ArrayList(this.c);
                                this.a |= 2;
                            }
                            this.c.add(m);
                        } else {
                            this.d.addMessage(m);
                        }
                        break;
                    case 26:
                        // Reads into the enabled builder, so repeated occurrences merge into one
                        // value rather than replacing it.
                        input.readMessage(this.c().getBuilder(), extensionRegistry);
                        this.a |= 4;
                        break;
                    default:
                        // Unrecognised tags are kept as unknown fields; a false return, given for
                        // an end-group tag, stops parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            // Rethrows the underlying IOException when the parse error wraps one, otherwise the
            // parse error itself.
            throw ex.unwrapIOException();
        } finally {
            // Runs on success and on failure, so fields read before an error still notify the
            // parent.
            this.onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    /**
     * Creates the enabled builder on first use, seeded from e or from the default BoolValue when e
     * is null; it does not set bit 4, which callers set themselves.
     */
    public final SingleFieldBuilderV3 c() {
        if (this.f == null) {
            BoolValue value = this.e == null ? BoolValue.getDefaultInstance() : this.e;
            this.f = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.e = null;
        }

        return this.f;
    }
}
