/*
 * Collects the three fields of an UpgradeConfig message and turns them into an immutable message:
 * an upgrade type string, a list of HttpFilter messages and an optional BoolValue enabled flag.
 * Each field lives either as a plain value or inside a protobuf field builder: d for the list and
 * f for the flag. Bit set a records which fields were set and whether the list is privately owned.
 * Values arrive by merging another message in e or by reading wire tags in f, and buildPartial
 * copies the current state into the result.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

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

import descriptors.ConnectionManagerDescriptors;
import descriptors.UpgradeConfigView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link HttpConnectionManager.UpgradeConfig}.
 */
public final class o_2 extends GeneratedMessageV3.Builder implements UpgradeConfigView {
    // Bits: 1 = upgrade type set, 2 = filter list is mutable, 4 = enabled set.
    public int a;
    /**
     * Field builder for the filter list; when non-null it holds the list and c is null.
     */
    public RepeatedFieldBuilderV3 d;
    /**
     * Plain enabled value, used only while f is null; c() moves it into f and sets this to null.
     */
    public BoolValue e;
    /**
     * Field builder for the enabled flag, created lazily by c().
     */
    public SingleFieldBuilderV3 f;
    /**
     * Upgrade type, held as Object and copied into the result as it is.
     */
    public Object b = "";
    /**
     * Filter list while d is null; it starts as the shared empty list and is copied to an
     * ArrayList (bit 2) before the first add.
     */
    public List c = Collections.emptyList();

    public o_2() {
    }

    @Override
    public final HttpConnectionManager.UpgradeConfig buildPartial() {
        HttpConnectionManager.UpgradeConfig result = new HttpConnectionManager.UpgradeConfig(this);
        if (d == null) {
            // Freezing the list and clearing bit 2 lets the result share it; a later add in e or f
            // then copies it again instead of changing the built message.
            if ((a & 0x00000002) != 0) {
                c = Collections.unmodifiableList(c);
                a &= ~0x00000002;
            }
            result.b = c;
        } else {
            result.b = d.build();
        }
        // Only fields whose bit is set are copied, so unset ones keep the message defaults; for
        // example a = 5 copies the upgrade type (bit 1) and the enabled flag (bit 4).
        int from_bitField = a;
        if (from_bitField != 0) {
            if ((from_bitField & 0x00000001) != 0) {
                result.a = b;
            }
            if ((from_bitField & 0x00000004) != 0) {
                // The flag comes from the field builder when one exists, otherwise from the plain
                // value e.
                result.c = (f == null ? e : (BoolValue) f.build());
            }
        }
        onBuilt();
        return result;
    }

    /**
     * Resets every field to empty; the list builder is cleared and kept, while the flag builder is
     * disposed and dropped.
     */
    public final void b() {
        super.clear();
        a = 0;
        b = "";
        if (d == null) {
            c = Collections.emptyList();
        } else {
            c = null;
            d.clear();
        }
        // Bit 2 is cleared because c is again the shared empty list or null, not an owned copy.
        a &= ~0x00000002;
        e = null;
        if (f != null) {
            f.dispose();
            f = null;
        }
    }

    @Override
    public final Message build() {
        HttpConnectionManager.UpgradeConfig result = buildPartial();
        // Unlike buildPartial, build rejects a result that reports itself as uninitialized.
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Lazily creates the flag builder, seeded with the plain value or the BoolValue default, then
     * sets e to null so the builder is the only holder; later calls return the same builder.
     */
    public final SingleFieldBuilderV3 c() {
        if (f == null) {
            BoolValue current;
            if (f != null) {
                current = (BoolValue) f.getMessage();
            } else {
                current = e;
                if (current == null) {
                    current = BoolValue.getDefaultInstance();
                }
            }
            f = new SingleFieldBuilderV3(current, getParentForChildren(), isClean());
            e = null;
        }
        return f;
    }

    @SuppressWarnings("unchecked")
    public final void e(HttpConnectionManager.UpgradeConfig other) {
        // Merging the default instance changes nothing.
        if (other == HttpConnectionManager.UpgradeConfig.getDefaultInstance()) {
            return;
        }
        // Only a non-empty upgrade type overwrites, so merging cannot clear it.
        if (!other.getUpgradeType().isEmpty()) {
            b = other.a;
            a |= 0x00000001;
            onChanged();
        }
        if (d == null) {
            // When this list is empty, the other list is shared directly and not owned. Otherwise
            // it is copied once and appended: [A] merged with [B, C] becomes a new ArrayList [A,
            // B, C] with bit 2 set.
            if (!other.b.isEmpty()) {
                if (c.isEmpty()) {
                    c = other.b;
                    a &= ~0x00000002;
                } else {
                    if ((a & 0x00000002) == 0) {
                        c = new ArrayList(c);
                        a |= 0x00000002;
                    }
                    c.addAll(other.b);
                }
                onChanged();
            }
        } else {
            if (!other.b.isEmpty()) {
                // An empty list builder is dropped and the other list is adopted as c; a new
                // builder is built around it only when access$3200 returns true, otherwise d stays
                // null.
                if (d.isEmpty()) {
                    d.dispose();
                    d = null;
                    c = other.b;
                    a &= ~0x00000002;
                    RepeatedFieldBuilderV3 rebuilt = null;
                    if (HttpConnectionManager.UpgradeConfig.access$3200()) {
                        if (d == null) {
                            d = new RepeatedFieldBuilderV3(
                                    c, (a & 0x00000002) != 0, getParentForChildren(), isClean());
                            c = null;
                        }
                        rebuilt = d;
                    }
                    d = rebuilt;
                } else {
                    d.addAllMessages(other.b);
                }
            }
        }
        if (other.hasEnabled()) {
            BoolValue value = other.getEnabled();
            if (f == null) {
                if ((a & 0x00000004) != 0 && e != null
                        && e != BoolValue.getDefaultInstance()) {
                    a |= 0x00000004;
                    onChanged();
                    ((BoolValue.Builder) c().getBuilder()).mergeFrom(value);
                } else {
                    // Otherwise the incoming value replaces the plain one.
                    e = value;
                }
            } else {
                f.mergeFrom(value);
            }
            a |= 0x00000004;
            onChanged();
        }
        // Unknown fields of the other message are kept alongside this builder's own.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @SuppressWarnings("unchecked")
    public final void f(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number times 8 plus the wire type. Tag 0 means end of input;
                // 10, 18 and 26 are fields 1, 2 and 3 as length-delimited values.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1: upgrade_type
                    b = input.readStringRequireUtf8();
                    a |= 0x00000001;
                } else if (tag == 18) {
                    // field 2: filters
                    HttpFilter filter = input.readMessage(HttpFilter.parser(), extensionRegistry);
                    // Each parsed filter is appended; the first append copies the list so that a
                    // shared list is never changed.
                    if (d == null) {
                        if ((a & 0x00000002) == 0) {
                            c = new ArrayList(c);
                            a |= 0x00000002;
                        }
                        c.add(filter);
                    } else {
                        d.addMessage(filter);
                    }
                } else if (tag == 26) {
                    // field 3: enabled
                    input.readMessage(c().getBuilder(), extensionRegistry);
                    // Field 3 is read into the builder from c(), so repeated occurrences merge
                    // into one value.
                    a |= 0x00000004;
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
        return HttpConnectionManager.UpgradeConfig.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ConnectionManagerDescriptors.upgradeConfigDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ConnectionManagerDescriptors.upgradeConfigFieldAccessorTable.ensureFieldAccessorsInitialized(
                HttpConnectionManager.UpgradeConfig.class, o_2.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        f(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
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

    public o_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HttpConnectionManager.UpgradeConfig) {
            e((HttpConnectionManager.UpgradeConfig) other);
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
