/*
 * Collects a ClustersConfigDump (a version string and three lists of static, dynamic active and
 * dynamic warming clusters) and turns it into a message. The data comes from merging another
 * message in c or from reading wire data in e. Each list is held either as a plain list or, once a
 * repeated field builder exists, by that builder. Bits 2, 4 and 8 of a record that the matching
 * plain list is a private ArrayList. When a bit is clear the list may be shared with another
 * message, so it is copied before anything is added. buildPartial wraps owned lists as
 * unmodifiable and clears their bits before giving them to the result.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link ClustersConfigDump}.
 */
public final class a_2 extends
        GeneratedMessageV3.Builder implements
        f_2 {
    // Bit 1 marks the version info; bits 2, 4 and 8 mark the lists c, e and g as mutable copies.
    public int a;

    // Version info.
    public Object b;

    // Static clusters.
    public List c;
    /**
     * Builder for the static clusters; when present it holds the list and c is null.
     */
    public RepeatedFieldBuilderV3 d;

    // Dynamic active clusters.
    public List e;
    /**
     * Builder for the dynamic active clusters; when present it holds the list and e is null.
     */
    public RepeatedFieldBuilderV3 f;

    // Dynamic warming clusters.
    public List g;
    /**
     * Builder for the dynamic warming clusters; when present it holds the list and g is null.
     */
    public RepeatedFieldBuilderV3 h;

    /**
     * Lists start as the shared immutable empty list with their bits clear, so the first addition
     * makes a private copy.
     */
    public a_2() {
        b = "";
        c = Collections.emptyList();
        e = Collections.emptyList();
        g = Collections.emptyList();
    }

    /**
     * For a builder nested in a parent builder, so changes here are reported to that parent.
     */
    public a_2(
            GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        b = "";
        c = Collections.emptyList();
        e = Collections.emptyList();
        g = Collections.emptyList();
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    /**
     * Resets every field to its default and clears the field builders.
     */
    public final void b() {
        super.clear();
        a = 0;
        b = "";
        // An existing builder is emptied and kept rather than dropped, and the plain list is set
        // to null because the builder holds the data.
        if (d == null) {
            c = Collections.emptyList();
        } else {
            c = null;
            d.clear();
        }
        a = (a & ~0x00000002);
        if (f == null) {
            e = Collections.emptyList();
        } else {
            e = null;
            f.clear();
        }
        a = (a & ~0x00000004);
        if (h == null) {
            g = Collections.emptyList();
        } else {
            g = null;
            h.clear();
        }
        a = (a & ~0x00000008);
    }

    @Override
    public final Descriptors.Descriptor
    getDescriptorForType() {
        return ti.g_2.k;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ClustersConfigDump.getDefaultInstance();
    }

    @Override
    public final Message build() {
        ClustersConfigDump result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final ClustersConfigDump buildPartial() {
        ClustersConfigDump result = new ClustersConfigDump(this);
        // Wrapping the owned list and clearing bit 2 gives it to the result; a later addition here
        // copies it again instead of altering the list the result now holds.
        if (d == null) {
            if (((a & 0x00000002) != 0)) {
                c = Collections.unmodifiableList(c);
                a = (a & ~0x00000002);
            }
            result.b = c;
        } else {
            result.b = d.build();
        }
        if (f == null) {
            if (((a & 0x00000004) != 0)) {
                e = Collections.unmodifiableList(e);
                a = (a & ~0x00000004);
            }
            result.c = e;
        } else {
            result.c = f.build();
        }
        if (h == null) {
            if (((a & 0x00000008) != 0)) {
                g = Collections.unmodifiableList(g);
                a = (a & ~0x00000008);
            }
            result.d = g;
        } else {
            result.d = h.build();
        }
        // Version info goes to the result only when bit 1 is set; otherwise the result keeps what
        // its constructor set.
        int from_bitField0 = a;
        if (from_bitField0 != 0 && ((from_bitField0 & 0x00000001) != 0)) {
            result.a = b;
        }
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof ClustersConfigDump) {
            c((ClustersConfigDump) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    /**
     * Merges the fields that are set in {@code other} into this builder.
     */
    public final void c(ClustersConfigDump other) {
        // Merging the default instance would change nothing, so it returns without marking the
        // builder changed.
        if (other == ClustersConfigDump.getDefaultInstance()) return;
        // Only a non-empty version string is copied, so an empty one in other never clears a value
        // set here.
        if (!other.getVersionInfo().isEmpty()) {
            b = other.a;
            a |= 1;
            onChanged();
        }
        if (d == null) {
            // If this list is empty, other's list is shared as is and bit 2 is cleared. Otherwise
            // the list is copied once if it is not owned, and other's elements are appended: 2
            // local plus 3 incoming gives a new 5-element list and leaves other's list untouched.
            if (!other.b.isEmpty()) {
                if (c.isEmpty()) {
                    c = other.b;
                    a = (a & ~0x00000002);
                } else {
                    if ((a & 0x00000002) == 0) {
                        c = new ArrayList<>(c);
                        a |= 0x00000002;
                    }
                    c.addAll(other.b);
                }
                onChanged();
            }
        } else {
            if (!other.b.isEmpty()) {
                // An empty builder is discarded and other's list is shared. A new builder is made
                // over that list only when the ClustersConfigDump.access$2100() check returns
                // true. It is told the list is not mutable because bit 2 was just cleared.
                if (d.isEmpty()) {
                    d.dispose();
                    d = null;
                    c = other.b;
                    a = (a & ~0x00000002);
                    if (ClustersConfigDump.access$2100()) {
                        if (d == null) {
                            d = new RepeatedFieldBuilderV3<>(c, (a & 0x00000002) != 0, getParentForChildren(), isClean());
                            c = null;
                        }
                    } else {
                        d = null;
                    }
                } else {
                    // A non-empty builder appends other's elements itself.
                    d.addAllMessages(other.b);
                }
            }
        }
        if (f == null) {
            if (!other.c.isEmpty()) {
                if (e.isEmpty()) {
                    e = other.c;
                    a = (a & ~0x00000004);
                } else {
                    if ((a & 0x00000004) == 0) {
                        e = new ArrayList<>(e);
                        a |= 0x00000004;
                    }
                    e.addAll(other.c);
                }
                onChanged();
            }
        } else {
            if (!other.c.isEmpty()) {
                // Same handling as for static clusters, using bit 4 and the
                // ClustersConfigDump.access$2200() check.
                if (f.isEmpty()) {
                    f.dispose();
                    f = null;
                    e = other.c;
                    a = (a & ~0x00000004);
                    if (ClustersConfigDump.access$2200()) {
                        if (f == null) {
                            f = new RepeatedFieldBuilderV3<>(e, (a & 0x00000004) != 0, getParentForChildren(), isClean());
                            e = null;
                        }
                    } else {
                        f = null;
                    }
                } else {
                    f.addAllMessages(other.c);
                }
            }
        }
        if (h == null) {
            if (!other.d.isEmpty()) {
                if (g.isEmpty()) {
                    g = other.d;
                    a = (a & ~0x00000008);
                } else {
                    if ((a & 0x00000008) == 0) {
                        g = new ArrayList<>(g);
                        a |= 0x00000008;
                    }
                    g.addAll(other.d);
                }
                onChanged();
            }
        } else {
            if (!other.d.isEmpty()) {
                // Same handling for warming clusters, using bit 8 and the ClustersConfigDump.d()
                // check.
                if (h.isEmpty()) {
                    h.dispose();
                    h = null;
                    g = other.d;
                    a = (a & ~0x00000008);
                    if (ClustersConfigDump.d()) {
                        if (h == null) {
                            h = new RepeatedFieldBuilderV3<>(g, (a & 0x00000008) != 0, getParentForChildren(), isClean());
                            g = null;
                        }
                    } else {
                        h = null;
                    }
                } else {
                    h.addAllMessages(other.d);
                }
            }
        }
        // Unknown fields from other are added to this builder's own.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads fields from the stream until the end of the message.
     */
    public final void e(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            // Tag 10 is field 1, the version string; 18, 26 and 34 are fields 2 to 4, each
            // carrying one element of a repeated message field, so a list of n entries arrives as
            // n tags; tag 0 means the input ended.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        b = input.readStringRequireUtf8();
                        a |= 0x00000001;
                        break;
                    } // case 10
                    case 18: {
                        ClustersConfigDump.StaticCluster m =
                                input.readMessage(
                                        ClustersConfigDump.StaticCluster.parser(),
                                        extensionRegistry);
                        // Each element is parsed on its own and appended; the bit check copies a
                        // shared list before the first append, so a list taken from another
                        // message is never altered.
                        if (d == null) {
                            if ((a & 0x00000002) == 0) {
                                c = new ArrayList<>(c);
                                a |= 0x00000002;
                            }
                            c.add(m);
                        } else {
                            d.addMessage(m);
                        }
                        break;
                    } // case 18
                    case 26: {
                        ClustersConfigDump.DynamicCluster m =
                                input.readMessage(
                                        ClustersConfigDump.DynamicCluster.parser(),
                                        extensionRegistry);
                        if (f == null) {
                            if ((a & 0x00000004) == 0) {
                                e = new ArrayList<>(e);
                                a |= 0x00000004;
                            }
                            e.add(m);
                        } else {
                            f.addMessage(m);
                        }
                        break;
                    } // case 26
                    case 34: {
                        // Field 4 uses the same DynamicCluster type as field 3 but fills the
                        // warming list.
                        ClustersConfigDump.DynamicCluster m =
                                input.readMessage(
                                        ClustersConfigDump.DynamicCluster.parser(),
                                        extensionRegistry);
                        if (h == null) {
                            if ((a & 0x00000008) == 0) {
                                g = new ArrayList<>(g);
                                a |= 0x00000008;
                            }
                            g.add(m);
                        } else {
                            h.addMessage(m);
                        }
                        break;
                    } // case 34
                    default: {
                        // Other tags are kept as unknown fields; a false return means an end-group
                        // tag closed this message.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            // An error that wraps an I/O failure is rethrown as that IOException.
            throw e.unwrapIOException();
        } finally {
            // Runs even after a failure, so listeners see the elements read before it.
            onChanged();
        } // finally
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        e(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ti.g_2.l.ensureFieldAccessorsInitialized(ClustersConfigDump.class, a_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return (a_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (a_2) super.mergeUnknownFields(set);
    }
}
