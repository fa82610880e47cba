/*
 * Accumulates the fields of an HttpConnectionManager.Tracing message (three Percent sampling
 * values, a verbose flag, a UInt32Value path tag length, a repeated CustomTag list and a
 * Tracing.Http provider) and turns them into the message in buildPartial. Each message-valued
 * field is held either as a plain value or, once its lazy accessor has run, inside a nested
 * SingleFieldBuilderV3, and the plain value is nulled when that builder takes over. Values arrive
 * through j, which merges another Tracing, or k, which reads the wire format. The bits in a record
 * which fields were set, so buildPartial copies only those, and clear resets everything through b.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3.Tracing;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v3.CustomTag;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Percent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@code HttpConnectionManager.Tracing} messages.
 */
public final class s_2 extends GeneratedMessageV3.Builder implements ak.f_2 {
    // Presence bits: 0x01 client sampling, 0x02 random sampling, 0x04 overall sampling,
    // 0x08 verbose, 0x10 max path tag length, 0x40 provider;
    // 0x20 marks the custom tag list as a private mutable copy.
    public int a;

    // client sampling
    public Percent b;
    /**
     * Nested builder for client sampling, created by c(); once it exists, b is null and this
     * builder holds the value.
     */
    public SingleFieldBuilderV3 c;

    // random sampling
    public Percent d;
    /**
     * Created by i() for random sampling; when present, d is null.
     */
    public SingleFieldBuilderV3 e;

    // overall sampling
    public Percent f;
    /**
     * Created by f() for overall sampling; when present, f is null.
     */
    public SingleFieldBuilderV3 g;

    // verbose
    public boolean h;

    // max path tag length
    public UInt32Value i;
    /**
     * Created by e() for the path tag length; when present, i is null.
     */
    public SingleFieldBuilderV3 j;

    // custom tags
    public List k = Collections.emptyList();
    /**
     * Builder for the custom tags; while it is non-null, buildPartial ignores k and takes the tags
     * from this builder.
     */
    public RepeatedFieldBuilderV3 l;

    // provider
    public Tracing.Http m;
    public SingleFieldBuilderV3 n;

    public s_2() {}

    /**
     * Attaches to a parent builder so that onChanged reports edits made here upward.
     */
    public s_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final HttpConnectionManager.Tracing buildPartial() {
        // The fields below are then assigned directly on the new message.
        HttpConnectionManager.Tracing result = new HttpConnectionManager.Tracing(this);
        RepeatedFieldBuilderV3 customTagsBuilder = this.l;
        if (customTagsBuilder == null) {
            // Freezing the list lets the message share it without a copy, and clearing bit 0x20
            // makes the next addition in k or j copy it again instead of mutating the list the
            // message now holds.
            if ((a & 0x00000020) != 0) {
                this.k = Collections.unmodifiableList(this.k);
                a &= ~0x00000020;
            }
            result.f = k;
        } else {
            result.f = customTagsBuilder.build();
        }
        // Only fields whose presence bit is set are copied; for example a = 0x05 copies client and
        // overall sampling and leaves the other fields of result unassigned.
        int fromBits = a;
        if (fromBits != 0) {
            if ((fromBits & 0x00000001) != 0) {
                // A nested builder, when present, holds the current value, so it takes priority
                // over the plain field.
                result.a = c == null
                        ? b
                        : (Percent) c.build();
            }
            if ((fromBits & 0x00000002) != 0) {
                result.b = e == null
                        ? d
                        : (Percent) e.build();
            }
            if ((fromBits & 0x00000004) != 0) {
                result.c = g == null
                        ? f
                        : (Percent) g.build();
            }
            if ((fromBits & 0x00000008) != 0) {
                result.d = h;
            }
            if ((fromBits & 0x00000010) != 0) {
                result.e = j == null
                        ? i
                        : (UInt32Value) j.build();
            }
            if ((fromBits & 0x00000040) != 0) {
                result.g = n == null
                        ? m
                        : (Tracing.Http) n.build();
            }
        }
        onBuilt();
        return result;
    }

    /**
     * Resets every field and disposes nested builders so they stop reporting to this builder; the
     * custom tag builder is kept but emptied, and k is nulled because that builder still owns the
     * list.
     */
    public final void b() {
        super.clear();
        a = 0;
        b = null;
        if (c != null) {
            c.dispose();
            c = null;
        }
        d = null;
        if (e != null) {
            e.dispose();
            e = null;
        }
        f = null;
        if (g != null) {
            g.dispose();
            g = null;
        }
        h = false;
        i = null;
        if (j != null) {
            j.dispose();
            j = null;
        }
        RepeatedFieldBuilderV3 customTagsBuilder = this.l;
        if (customTagsBuilder == null) {
            k = Collections.emptyList();
        } else {
            k = null;
            customTagsBuilder.clear();
        }
        a = (a & ~0x00000020);
        m = null;
        if (n != null) {
            n.dispose();
            n = null;
        }
    }

    @Override
    public final Message build() {
        // Unlike buildPartial, throws the uninitialized-message exception when the result's
        // isInitialized check fails.
        HttpConnectionManager.Tracing result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Lazily creates the client sampling builder, seeds it from b or the default Percent, and
     * nulls b so the builder is the only holder; k and j call this when a value must be merged
     * into an existing one.
     */
    public final SingleFieldBuilderV3 c() {
        if (c == null) {
            Percent message;
            if (c == null) {
                message = b != null ? b : Percent.getDefaultInstance();
            } else {
                message = (Percent) c.getMessage();
            }
            c = new SingleFieldBuilderV3<>(
                    message,
                    getParentForChildren(),
                    isClean());
            b = null;
        }
        return c;
    }

    /**
     * Same lazy handoff as c() for the path tag length: seeds from i or the default UInt32Value,
     * then nulls i.
     */
    public final SingleFieldBuilderV3 e() {
        if (j == null) {
            UInt32Value message;
            if (j == null) {
                message = i != null
                        ? i
                        : UInt32Value.getDefaultInstance();
            } else {
                message = (UInt32Value) j.getMessage();
            }
            j = new SingleFieldBuilderV3<>(
                    message,
                    getParentForChildren(),
                    isClean());
            i = null;
        }
        return j;
    }

    /**
     * Same lazy handoff for overall sampling, taking over f.
     */
    public final SingleFieldBuilderV3 f() {
        if (g == null) {
            Percent message;
            if (g == null) {
                message = f != null ? f : Percent.getDefaultInstance();
            } else {
                message = (Percent) g.getMessage();
            }
            g = new SingleFieldBuilderV3<>(
                    message,
                    getParentForChildren(),
                    isClean());
            f = null;
        }
        return g;
    }

    /**
     * Same lazy handoff for the provider, taking over m.
     */
    public final SingleFieldBuilderV3 g() {
        if (n == null) {
            Tracing.Http message;
            if (n == null) {
                message = m != null
                        ? m
                        : Tracing.Http.getDefaultInstance();
            } else {
                message = (Tracing.Http) n.getMessage();
            }
            n = new SingleFieldBuilderV3<>(
                    message,
                    getParentForChildren(),
                    isClean());
            m = null;
        }
        return n;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HttpConnectionManager.Tracing.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ak.h_2.c;
    }

    /**
     * Same lazy handoff for random sampling, taking over d.
     */
    public final SingleFieldBuilderV3 i() {
        if (e == null) {
            Percent message;
            if (e == null) {
                message = d != null ? d : Percent.getDefaultInstance();
            } else {
                message = (Percent) e.getMessage();
            }
            e = new SingleFieldBuilderV3<>(
                    message,
                    getParentForChildren(),
                    isClean());
            d = null;
        }
        return e;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ak.h_2.d
                .ensureFieldAccessorsInitialized(
                        HttpConnectionManager.Tracing.class, s_2.class);
    }

    /**
     * Merges another Tracing into this builder. A message field set in other is merged with ours
     * when ours already holds a non-default value, and otherwise replaces ours. The default
     * instance carries nothing, so it returns early.
     */
    public final void j(final HttpConnectionManager.Tracing other) {
        if (other == HttpConnectionManager.Tracing.getDefaultInstance()) {
            return;
        }
        if (other.hasClientSampling()) {
            Percent otherClientSampling = other.getClientSampling();
            if (c == null) {
                // When a non-default value is stored, a nested builder is created and the incoming
                // Percent is passed to method b on it; otherwise the incoming value is simply
                // adopted as b.
                if ((a & 0x00000001) != 0
                        && b != null
                        && b != Percent.getDefaultInstance()) {
                    a |= 0x00000001;
                    onChanged();
                    ((wk.i_2) c().getBuilder()).b(otherClientSampling);
                } else {
                    b = otherClientSampling;
                }
            } else {
                // An existing nested builder merges the incoming value itself.
                c.mergeFrom(otherClientSampling);
            }
            a |= 0x00000001;
            onChanged();
        }
        if (other.hasRandomSampling()) {
            Percent otherRandomSampling = other.getRandomSampling();
            if (e == null) {
                if ((a & 0x00000002) != 0
                        && d != null
                        && d != Percent.getDefaultInstance()) {
                    a |= 0x00000002;
                    onChanged();
                    ((wk.i_2) i().getBuilder()).b(otherRandomSampling);
                } else {
                    d = otherRandomSampling;
                }
            } else {
                e.mergeFrom(otherRandomSampling);
            }
            a |= 0x00000002;
            onChanged();
        }
        if (other.hasOverallSampling()) {
            Percent otherOverallSampling = other.getOverallSampling();
            if (g == null) {
                if ((a & 0x00000004) != 0
                        && f != null
                        && f != Percent.getDefaultInstance()) {
                    a |= 0x00000004;
                    onChanged();
                    ((wk.i_2) f().getBuilder()).b(otherOverallSampling);
                } else {
                    f = otherOverallSampling;
                }
            } else {
                g.mergeFrom(otherOverallSampling);
            }
            a |= 0x00000004;
            onChanged();
        }
        // A false verbose in other cannot be told apart from unset, so only true overwrites h.
        if (other.getVerbose()) {
            h = other.getVerbose();
            a |= 0x00000008;
            onChanged();
        }
        if (other.hasMaxPathTagLength()) {
            UInt32Value otherMaxPathTagLength = other.getMaxPathTagLength();
            if (j == null) {
                if ((a & 0x00000010) != 0
                        && i != null
                        && i != UInt32Value.getDefaultInstance()) {
                    a |= 0x00000010;
                    onChanged();
                    ((UInt32Value.Builder) e().getBuilder()).mergeFrom(otherMaxPathTagLength);
                } else {
                    i = otherMaxPathTagLength;
                }
            } else {
                j.mergeFrom(otherMaxPathTagLength);
            }
            a |= 0x00000010;
            onChanged();
        }
        // Without a tag builder, an empty local list simply shares other's list, with bit 0x20
        // cleared so that any later addition copies it first. A non-empty list is copied into a
        // private ArrayList once and then extended.
        if (l == null) {
            if (!other.f.isEmpty()) {
                if (k.isEmpty()) {
                    k = other.f;
                    a = (a & ~0x00000020);
                } else {
                    if ((a & 0x00000020) == 0) {
                        k = new ArrayList<>(k);
                        a |= 0x00000020;
                    }
                    k.addAll(other.f);
                }
                onChanged();
            }
        } else {
            if (!other.f.isEmpty()) {
                // An empty tag builder is discarded and other's list is adopted as k. When
                // alwaysUseFieldBuilders is set, a new builder is wrapped around that list and k
                // is nulled; otherwise l stays null.
                if (l.isEmpty()) {
                    l.dispose();
                    RepeatedFieldBuilderV3 newTagsBuilder = null;
                    l = null;
                    k = other.f;
                    a = (a & ~0x00000020);
                    if (HttpConnectionManager.Tracing.alwaysUseFieldBuilders) {
                        if (l == null) {
                            l = new RepeatedFieldBuilderV3<>(
                                    k,
                                    (a & 0x00000020) != 0,
                                    getParentForChildren(),
                                    isClean());
                            k = null;
                        }
                        newTagsBuilder = l;
                    }
                    l = newTagsBuilder;
                } else {
                    // A non-empty builder appends other's tags after the existing ones.
                    l.addAllMessages(other.f);
                }
            }
        }
        if (other.hasProvider()) {
            Tracing.Http otherProvider = other.getProvider();
            if (n == null) {
                if ((a & 0x00000040) != 0
                        && m != null
                        && m != Tracing.Http.getDefaultInstance()) {
                    a |= 0x00000040;
                    onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3.k_2) g().getBuilder()).e(otherProvider);
                } else {
                    m = otherProvider;
                }
            } else {
                n.mergeFrom(otherProvider);
            }
            a |= 0x00000040;
            onChanged();
        }
        // Unknown fields from other are merged too, so fields this builder does not model survive
        // the merge.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * Reads fields until tag 0 or an end-group tag. Each tag packs the field number and wire type
     * as number*8+type, so 26 is field 3 as a length-delimited message and 48 is field 6 as a
     * varint.
     */
    public final void k(final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        extensionRegistry.getClass(); // throws on a null registry
        boolean done = false;
        try {
            while (!done) {
                final int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else {
                    // Tags 26, 34 and 42 are fields 3, 4 and 5 (client, random and overall
                    // sampling). Each is read into its nested builder, so a repeated occurrence
                    // merges with the earlier one rather than replacing it.
                    if (tag == 26) {
                        input.readMessage(
                                c().getBuilder(),
                                extensionRegistry);
                        a |= 0x00000001;
                    } else if (tag == 34) {
                        input.readMessage(
                                i().getBuilder(),
                                extensionRegistry);
                        a |= 0x00000002;
                    } else if (tag == 42) {
                        input.readMessage(
                                f().getBuilder(),
                                extensionRegistry);
                        a |= 0x00000004;
                    } else if (tag == 48) {
                        h = input.readBool();
                        a |= 0x00000008;
                    } else if (tag == 58) {
                        input.readMessage(
                                e().getBuilder(),
                                extensionRegistry);
                        a |= 0x00000010;
                    } else if (tag == 66) {
                        // Tag 66 (field 8) carries one CustomTag per occurrence. Each is parsed
                        // whole and appended, and k is first copied into a private ArrayList if it
                        // is still shared or frozen.
                        final CustomTag customTag = input.readMessage(
                                CustomTag.parser(),
                                extensionRegistry);
                        if (l == null) {
                            if ((a & 0x00000020) == 0) {
                                k = new ArrayList<>(k);
                                a |= 0x00000020;
                            }
                            k.add(customTag);
                        } else {
                            l.addMessage(customTag);
                        }
                    } else if (tag == 74) {
                        // Tag 74 is field 9, the provider.
                        input.readMessage(
                                g().getBuilder(),
                                extensionRegistry);
                        a |= 0x00000040;
                    } else {
                        // Unrecognized tags are kept as unknown fields; a false return means an
                        // end-group tag, which ends this message.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true; // Was an endgroup tag.
                        }
                    }
                }
            }
        } catch (final com.google.protobuf.InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one, and otherwise
            // the parse error itself.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so the parent is told about fields already read.
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        k(input, extensionRegistry);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Delegates to b, which calls super.clear() first and then resets this builder's own
        // fields.
        b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(final Message other) {
        // Another Tracing takes the field-by-field path in j; any other message type falls back to
        // the generic merge of the base builder.
        if (other instanceof HttpConnectionManager.Tracing) {
            j((HttpConnectionManager.Tracing) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Returns true unconditionally; no field is checked.
        return true;
    }
}
