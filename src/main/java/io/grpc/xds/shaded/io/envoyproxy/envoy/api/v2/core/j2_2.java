/*
 * Builds HttpUri messages from three parts: a uri string, an optional timeout Duration and an
 * upstream-type oneof with one case. The fields can be filled by the wire parser f, by merging
 * another HttpUri in e, or through the nested timeout builder that c returns. Presence bit 1 marks
 * the uri and bit 4 the timeout, and buildPartial copies only the flagged fields. The oneof case a
 * and value b are copied as they stand. Once c has created the timeout field builder, the timeout
 * lives in f and e is nulled, so later reads and merges go through f.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import xds.builders.HttpUriOuterClass;

import java.io.IOException;

public final class j2_2 extends GeneratedMessageV3.Builder implements k2_2 {
    // uri
    public Object d = "";
    // bits of the fields that have been set
    public int c;
    // timeout, while no field builder is in use
    public Duration e;
    // field builder of the timeout
    public SingleFieldBuilderV3 f;
    // case of the upstream type oneof
    public int a = 0;
    // value of the upstream type oneof
    public Object b;

    public j2_2() {
    }

    @Override
    public final HttpUri buildPartial() {
        // The message is constructed from this builder first and fields are then written straight
        // into it, so unflagged fields keep whatever the HttpUri constructor gave them.
        HttpUri result = new HttpUri(this);
        int presenceBits = this.c;
        // With c == 0 neither the uri nor the timeout is copied.
        if (presenceBits != 0) {
            if ((presenceBits & 1) != 0) {
                result.c = this.d;
            }

            if ((presenceBits & 4) != 0) {
                SingleFieldBuilderV3 timeoutBuilder = this.f;
                // Prefers the field builder when it exists, because c() moves the timeout into it
                // and nulls e.
                result.d = timeoutBuilder == null ? this.e : (Duration)timeoutBuilder.build();
            }
        }

        // The oneof is copied without a check: a == 0 with b == null means no upstream type was
        // set.
        result.a = this.a;
        result.b = this.b;
        this.onBuilt();
        return result;
    }

    /**
     * Resets every field to empty: the presence bits, the uri to the empty string, the timeout,
     * and the oneof. The timeout builder is disposed and dropped. clear() delegates here.
     */
    public final void b() {
        super.clear();
        this.c = 0;
        this.d = "";
        this.e = null;
        if (this.f != null) {
            this.f.dispose();
            this.f = null;
        }

        this.a = 0;
        this.b = null;
    }

    @Override
    public final Message build() {
        HttpUri result = this.buildPartial();
        // The built message's isInitialized decides; this builder's own isInitialized always
        // returns true.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    /**
     * Returns the timeout field builder, creating it on first use from e or, if e is null, from
     * the default Duration. After that e is nulled, so the builder is the only holder. Creating it
     * does not set bit 4; callers such as the parser set that bit themselves.
     */
    public final SingleFieldBuilderV3 c() {
        if (this.f == null) {
            Duration timeout;
            if (this.f == null) {
                timeout = this.e;
                if (timeout == null) {
                    timeout = Duration.getDefaultInstance();
                }
            } else {
                timeout = (Duration)this.f.getMessage();
            }

            GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
            boolean clean = this.isClean();
            this.f = new SingleFieldBuilderV3(timeout, parentForChildren, clean);
            this.e = null;
        }

        return this.f;
    }

    /**
     * Merges another HttpUri into this builder field by field; merging the shared default instance
     * does nothing.
     */
    public final void e(HttpUri other) {
        if (other == HttpUri.getDefaultInstance()) {
            return;
        } else {
            // An empty uri in other counts as unset and does not overwrite this builder's uri.
            if (!other.getUri().isEmpty()) {
                this.d = other.c;
                this.c |= 1;
                this.onChanged();
            }

            if (other.hasTimeout()) {
                Duration value = other.getTimeout();
                if (this.f == null) {
                    // Only a timeout that is already flagged and non-default is merged field by
                    // field through the nested Duration builder, where the non-zero fields of the
                    // incoming value overwrite. Otherwise the incoming Duration simply replaces e.
                    if ((this.c & 4) != 0 && this.e != null && this.e != Duration.getDefaultInstance()) {
                        this.c |= 4;
                        this.onChanged();
                        ((Duration.Builder)this.c().getBuilder()).mergeFrom(value);
                    } else {
                        this.e = value;
                    }
                } else {
                    // When a field builder already exists, the merge is handed to it.
                    this.f.mergeFrom(value);
                }

                this.c |= 4;
                this.onChanged();
            }

            // Only the CLUSTER case is copied, as case 2 with other's raw value; an unset oneof in
            // other leaves this builder's oneof as it was.
            switch(other.getHttpUpstreamTypeCase()) {
                case CLUSTER:
                    this.a = 2;
                    this.b = other.b;
                    this.onChanged();
                    break;
                default:
                    break;
            }

            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    /**
     * Reads fields from the wire until tag 0 (end of input) or a tag that parseUnknownField
     * refuses. Under the protobuf rule tag = field number << 3 | wire type, tags 10, 18 and 26 are
     * fields 1, 2 and 3, all length-delimited.
     */
    public final void f(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws a NullPointerException up front when no extension registry is given.
        extensionRegistry.getClass();
        try {
            boolean done = false;

            while(!done) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        this.d = input.readStringRequireUtf8();
                        this.c |= 1;
                        break;
                    // Field 2 sets the oneof to case 2 and replaces any earlier value, so the last
                    // occurrence on the wire wins.
                    case 18:
                        String s = input.readStringRequireUtf8();
                        this.a = 2;
                        this.b = s;
                        break;
                    case 26:
                        // The timeout is read into the nested Duration builder, so repeated
                        // occurrences merge instead of replacing each other.
                        input.readMessage(this.c().getBuilder(), extensionRegistry);
                        this.c |= 4;
                        break;
                    default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            // unwrapIOException rethrows the underlying IOException when the parse failure wrapped
            // one.
            throw ex.unwrapIOException();
        } finally {
            // Runs on failure too, so fields set before the error still notify the parent.
            this.onChanged();
        }
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return HttpUriOuterClass.httpUriDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HttpUriOuterClass.httpUriFieldAccessorTable.ensureFieldAccessorsInitialized(HttpUri.class, j2_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HttpUri.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (j2_2)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (j2_2)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.f(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HttpUri) {
            // An HttpUri goes to the typed merge in e; any other message type falls back to the
            // superclass's reflective merge.
            this.e((HttpUri)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public j2_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
