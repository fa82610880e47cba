/*
 * Builds PathNormalizationOptions messages with two PathTransformation fields: the forwarding
 * transformation (b, or the field builder c) and the HTTP filter transformation (d, or e). Each
 * field is kept as a plain message until c() or e() is called for it. After that call, a
 * SingleFieldBuilderV3 holds the value and the plain field is nulled. Bits 1 and 2 of a mark which
 * fields are set, and buildPartial reads from the field builder when one exists. f merges another
 * message and g parses wire bytes, and both go through these two forms.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.http.v3.PathTransformation;

import java.io.IOException;

public final class j_2 extends GeneratedMessageV3.Builder implements ak.d_2 {
    /**
     * Bit 1 marks the forwarding transformation as set and bit 2 the HTTP filter transformation.
     */
    public int a;
    /**
     * Plain value of field 1, used only while c is null.
     */
    public PathTransformation b;
    /**
     * Field builder for field 1; once it exists, b is null and this holds the value.
     */
    public SingleFieldBuilderV3 c;
    public PathTransformation d;
    public SingleFieldBuilderV3 e;


    @Override
    public final boolean isInitialized() {
        return true;
    }

    public j_2() {
    }

    public j_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final HttpConnectionManager.PathNormalizationOptions buildPartial() {
        HttpConnectionManager.PathNormalizationOptions result = new HttpConnectionManager.PathNormalizationOptions(this);
        if (this.a != 0) {
            if ((this.a & 1) != 0) {
                // Takes the builder's built message if c exists, otherwise the plain value, which
                // may be null if the bit was set with no value.
                result.a = this.c == null ? this.b : (PathTransformation) this.c.build();
            }

            if ((this.a & 2) != 0) {
                result.b = this.e == null ? this.d : (PathTransformation) this.e.build();
            }
        }

        this.onBuilt();
        return result;
    }

    /**
     * Clears the flags and both plain values, and calls dispose on each field builder before
     * dropping it.
     */
    public final void b() {
        super.clear();
        this.a = 0;
        this.b = null;
        if (this.c != null) {
            this.c.dispose();
            this.c = null;
        }

        this.d = null;
        if (this.e != null) {
            this.e.dispose();
            this.e = null;
        }

    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ak.h_2.k;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ak.h_2.l.ensureFieldAccessorsInitialized(HttpConnectionManager.PathNormalizationOptions.class, j_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (j_2) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (j_2) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    @Override
    public final Message build() {
        HttpConnectionManager.PathNormalizationOptions result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HttpConnectionManager.PathNormalizationOptions.getDefaultInstance();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HttpConnectionManager.PathNormalizationOptions) {
            f((HttpConnectionManager.PathNormalizationOptions) other);
        } else {
            super.mergeFrom(other);
        }

        return this;
    }

    public final void f(HttpConnectionManager.PathNormalizationOptions other) {
        if (other == HttpConnectionManager.PathNormalizationOptions.getDefaultInstance()) {
            return;
        }

        // Message fields have presence, so only fields actually set in other are merged.
        if (other.hasForwardingTransformation()) {
            PathTransformation incoming = other.getForwardingTransformation();
            SingleFieldBuilderV3 fieldBuilder = this.c;
            if (fieldBuilder == null) {
                // merge into an existing non-default value, otherwise replace it
                if ((this.a & 1) != 0 && this.b != null && this.b != PathTransformation.getDefaultInstance()) {
                    this.a |= 1;
                    this.onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.http.v3.b_2) this.c().getBuilder()).c(incoming);
                } else {
                    // With no value set, or only the default, incoming replaces the field by
                    // reference.
                    this.b = incoming;
                }
            } else {
                // With a field builder present, merging goes to SingleFieldBuilderV3.mergeFrom.
                fieldBuilder.mergeFrom(incoming);
            }

            // Bit 1 is set whichever branch ran.
            this.a |= 1;
            this.onChanged();
        }

        // The second field follows the same steps using d, e and bit 2.
        if (other.hasHttpFilterTransformation()) {
            PathTransformation incoming = other.getHttpFilterTransformation();
            SingleFieldBuilderV3 fieldBuilder = this.e;
            if (fieldBuilder == null) {
                if ((this.a & 2) != 0 && this.d != null && this.d != PathTransformation.getDefaultInstance()) {
                    this.a |= 2;
                    this.onChanged();
                    ((io.grpc.xds.shaded.io.envoyproxy.envoy.type.http.v3.b_2) this.e().getBuilder()).c(incoming);
                } else {
                    this.d = incoming;
                }
            } else {
                fieldBuilder.mergeFrom(incoming);
            }

            this.a |= 2;
            this.onChanged();
        }

        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    /**
     * Tag 10 is field 1 and tag 18 is field 2, both nested messages; each is read into the builder
     * from c() or e(), and readMessage merges into it, so a field that appears twice is merged
     * rather than replaced.
     */
    public final void g(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        extensionRegistry.getClass();
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Calling c() here switches field 1 to the builder form, so after parsing
                        // b is null and c holds the value.
                        input.readMessage(this.c().getBuilder(), extensionRegistry);
                        this.a |= 1;
                        break;
                    case 18:
                        input.readMessage(this.e().getBuilder(), extensionRegistry);
                        this.a |= 2;
                        break;
                    default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            this.onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        g(input, extensionRegistry);
        return this;
    }

    /**
     * Lazily creates the field builder, seeded with b or with the default instance when b is null,
     * then nulls b so only one copy exists; for example, if b held transformation X, afterward c's
     * message is X and buildPartial reads it from c.
     */
    public final SingleFieldBuilderV3 c() {
        if (this.c == null) {
            this.c = new SingleFieldBuilderV3(this.c == null ? this.b == null ? PathTransformation.getDefaultInstance() : this.b : (PathTransformation) this.c.getMessage(), this.getParentForChildren(), this.isClean());
            this.b = null;
        }

        return this.c;
    }

    /**
     * Same lazy switch for field 2: e is seeded from d, or from the default instance when d is
     * null, and d is nulled.
     */
    public final SingleFieldBuilderV3 e() {
        if (this.e == null) {
            this.e = new SingleFieldBuilderV3(this.e == null ? this.d == null ? PathTransformation.getDefaultInstance() : this.d : (PathTransformation) this.e.getMessage(), this.getParentForChildren(), this.isClean());
            this.d = null;
        }

        return this.e;
    }

}
