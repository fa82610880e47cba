/*
 * Builds the oneof-only FragmentBuilder message, whose single case is a HeaderValueExtractor. The
 * extractor lives either as a plain message in b or, once c() has been called, inside the nested
 * field builder c. When c takes over, b is set to null, and buildPartial reads from c whenever c
 * exists and case 1 is selected. Merging from another message goes through e, and parsing from
 * bytes goes through f; both set a to 1 when an extractor arrives.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRoutes.ScopeKeyBuilder.FragmentBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor;

import envoy.rds.builders.d_2;

import java.io.IOException;

public final class x_2 extends GeneratedMessageV3.Builder
        implements e0_2 {
    // Oneof case: 1 = header_value_extractor, 0 = not set
    public int a = 0;
    /**
     * Holds the extractor only while no field builder exists; c() moves the value into the builder
     * and sets this to null.
     */
    public HeaderValueExtractor b;
    /**
     * Nested builder for the extractor, created lazily by c(); once it is non-null, it owns the
     * value instead of b.
     */
    public SingleFieldBuilderV3 c;

    public x_2() {
    }

    public x_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final Message build() {
        // Throws instead of returning when the partial message reports itself uninitialized, so a
        // caller that wants whatever was set should use buildPartial.
        FragmentBuilder buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    /**
     * Resets the case to 0 with no stored value; the field builder is cleared rather than dropped,
     * so a later c() reuses it.
     */
    public final void b() {
        super.clear();
        if (this.c != null) {
            this.c.clear();
        }
        this.a = 0;
        this.b = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return d_2.s;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return d_2.t.ensureFieldAccessorsInitialized(FragmentBuilder.class, x_2.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return FragmentBuilder.getDefaultInstance();
    }

    @Override
    public final FragmentBuilder buildPartial() {
        // Copies the case and the raw value first; when a field builder exists and case 1 is set,
        // its built message replaces the copied b, which is null in that situation.
        FragmentBuilder fragment = new FragmentBuilder(this);
        fragment.a = this.a;
        fragment.b = this.b;
        if (this.a == 1 && this.c != null) {
            fragment.b = this.c.build();
        }
        onBuilt();
        return fragment;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // A message of the same type takes the typed merge in e; any other message falls back to
        // the reflective merge in the superclass.
        if (message instanceof FragmentBuilder) {
            e((FragmentBuilder) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    public final void e(FragmentBuilder fragment) {
        // This is an identity check against the shared default instance; an empty message that is
        // equal but a distinct object still goes through the merge.
        if (fragment == FragmentBuilder.getDefaultInstance()) {
            return;
        }
        // Only the extractor case changes the value; a fragment with no case set contributes only
        // its unknown fields.
        switch (fragment.getTypeCase()) {
            case HEADER_VALUE_EXTRACTOR:
                HeaderValueExtractor headerValueExtractor = fragment.getHeaderValueExtractor();
                if (this.c == null) {
                    // An existing non-default extractor is merged field by field into a copy;
                    // otherwise the incoming extractor simply replaces b, for example when the
                    // case was 0.
                    if (this.a == 1 && this.b != HeaderValueExtractor.getDefaultInstance()) {
                        z_2 extractorBuilder = HeaderValueExtractor.newBuilder(this.b);
                        extractorBuilder.e(headerValueExtractor);
                        this.b = extractorBuilder.buildPartial();
                    } else {
                        this.b = headerValueExtractor;
                    }
                    onChanged();
                } else if (this.a == 1) {
                    this.c.mergeFrom(headerValueExtractor);
                } else {
                    this.c.setMessage(headerValueExtractor);
                }
                this.a = 1;
                break;
        }
        mergeUnknownFields(fragment.getUnknownFields());
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        f(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final void f(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException on a null registry before any bytes are read.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tag 0 marks the end of input; other tags pack the field number and wire type
                    // as number*8+type, so 10 is field 1 with length-delimited encoding.
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        // field 1, length-delimited: header_value_extractor
                        case 10:
                            // Parses straight into the field builder that c() creates on demand,
                            // so repeated occurrences of field 1 merge into the same extractor.
                            codedInputStream.readMessage(c().getBuilder(), extensionRegistryLite);
                            this.a = 1;
                            break;
                        default:
                            // Unrecognised fields are stored as unknown fields; a false result, as
                            // for an end-group tag, stops the loop.
                            if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the exception only wraps one, so
                    // callers see the original I/O error.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Signals a change before rethrowing, because fields read before the failure
                // remain in the builder.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    public final SingleFieldBuilderV3 c() {
        if (this.c == null) {
            // When the case is not 1, the builder starts from the default extractor instead of
            // whatever b holds.
            if (this.a != 1) {
                this.b = HeaderValueExtractor.getDefaultInstance();
            }
            this.c = new SingleFieldBuilderV3(
                    this.b,
                    getParentForChildren(),
                    isClean());
            this.b = null;
        }
        // Every call selects case 1, even if nothing is written to the returned builder; a later
        // buildPartial then yields a default extractor.
        this.a = 1;
        onChanged();
        return this.c;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return (x_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (x_2) super.mergeUnknownFields(set);
    }

}
