/*
 * Builds a HeaderValueExtractor holding two string fields, name and element separator, plus a
 * oneof that is either an unsigned index or a KvElement. Bit mask c tracks which strings are
 * present. The oneof value sits in b as a boxed Integer or a KvElement until c() moves the element
 * into field builder f. e merges an existing message and f decodes wire bytes; buildPartial copies
 * only the marked strings and takes the element from f when case 4 is active.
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

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement;

import envoy.rds.builders.d_2;

import java.io.IOException;
import java.io.Serializable;

public final class z_2 extends GeneratedMessageV3.Builder
        implements d0_2 {
    // Extract type case: 3 = index, 4 = element, 0 = not set
    public int a = 0;
    // Presence bits: 1 = name, 2 = element separator
    public int c;
    /**
     * Name, field 1; copied into the result only when bit 1 of c is set.
     */
    public Object d = "";
    /**
     * Element separator, field 2; copied only when bit 2 of c is set.
     */
    public Object e = "";
    /**
     * Oneof payload: an Integer for case 3, a KvElement for case 4 while f is null, otherwise
     * null.
     */
    public Serializable b;
    /**
     * Nested builder for the element case, created lazily by c(); once present, it owns the
     * element instead of b.
     */
    public SingleFieldBuilderV3 f;

    public z_2() {
    }

    public z_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Empties both strings and zeroes the presence bits, so buildPartial copies neither string; f
     * is cleared but kept for reuse.
     */
    public final void b() {
        super.clear();
        this.c = 0;
        this.d = "";
        this.e = "";
        if (this.f != null) {
            this.f.clear();
        }
        this.a = 0;
        this.b = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    public final void e(HeaderValueExtractor extractor) {
        if (extractor == HeaderValueExtractor.getDefaultInstance()) {
            return;
        }
        // An empty string counts as unset and leaves the current value, so merging a name of ""
        // onto "x" keeps "x". The raw field is copied rather than the getter's result.
        if (!extractor.getName().isEmpty()) {
            this.d = extractor.c;
            this.c = 1 | this.c;
            onChanged();
        }
        if (!extractor.getElementSeparator().isEmpty()) {
            this.e = extractor.d;
            this.c = 2 | this.c;
            onChanged();
        }
        // Setting the index overwrites b with a boxed Integer; an existing f is left in place, but
        // buildPartial ignores it unless case 4 becomes active again.
        switch (extractor.getExtractTypeCase()) {
            case INDEX:
                int index = extractor.getIndex();
                this.a = 3;
                this.b = index;
                onChanged();
                break;
            case ELEMENT:
                KvElement element = extractor.getElement();
                if (this.f == null) {
                    // An existing non-default element is merged with the incoming one; otherwise
                    // the incoming element replaces b, for example when b held an Integer index.
                    if (this.a == 4 && this.b != KvElement.getDefaultInstance()) {
                        b0_2 elementBuilder = KvElement.newBuilder((KvElement) this.b);
                        elementBuilder.c(element);
                        this.b = elementBuilder.buildPartial();
                    } else {
                        this.b = element;
                    }
                    onChanged();
                } else if (this.a == 4) {
                    this.f.mergeFrom(element);
                } else {
                    this.f.setMessage(element);
                }
                this.a = 4;
                break;
        }
        mergeUnknownFields(extractor.getUnknownFields());
        onChanged();
    }

    @Override
    public final Message build() {
        HeaderValueExtractor buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException((Message) buildPartial);
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return d_2.u;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return d_2.v.ensureFieldAccessorsInitialized(HeaderValueExtractor.class, z_2.class);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HeaderValueExtractor.getDefaultInstance();
    }

    @Override
    public final HeaderValueExtractor buildPartial() {
        HeaderValueExtractor extractor = new HeaderValueExtractor(this);
        // With c = 2, only the separator is assigned; the name field of the result is not touched
        // here.
        int i = this.c;
        if (i != 0) {
            if ((i & 1) != 0) {
                extractor.c = this.d;
            }
            if ((i & 2) != 0) {
                extractor.d = this.e;
            }
        }
        extractor.a = this.a;
        extractor.b = this.b;
        // f takes precedence over b only for case 4; for case 3, the boxed index in b is used even
        // if f exists.
        if (this.a == 4 && this.f != null) {
            extractor.b = this.f.build();
        }
        onBuilt();
        return extractor;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof HeaderValueExtractor) {
            e((HeaderValueExtractor) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        f(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final void f(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException on a null registry before reading.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tag values are the field number times 8 plus the wire type: 10 and 18 are
                    // fields 1 and 2 as length-delimited strings, 24 is field 3 as a varint, and
                    // 34 is field 4 as an embedded message.
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        // field 1: name
                        case 10:
                            // Invalid UTF-8 fails the parse instead of being stored.
                            this.d = codedInputStream.readStringRequireUtf8();
                            this.c |= 1;
                            break;
                        // field 2: element separator
                        case 18:
                            this.e = codedInputStream.readStringRequireUtf8();
                            this.c |= 2;
                            break;
                        // field 3: index
                        case 24:
                            // readUInt32 returns a Java int, so values above Integer.MAX_VALUE
                            // appear negative; a later field 4 replaces this case.
                            this.b = codedInputStream.readUInt32();
                            this.a = 3;
                            break;
                        // field 4: element
                        case 34:
                            // Decodes into the element builder from c(), so repeated field 4
                            // entries merge into one element.
                            codedInputStream.readMessage(c().getBuilder(), extensionRegistryLite);
                            this.a = 4;
                            break;
                        default:
                            // Unknown tags are kept as unknown fields; a false return ends
                            // parsing.
                            if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Signals the change before rethrowing, because fields decoded so far stay in the
                // builder.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    public final SingleFieldBuilderV3 c() {
        if (this.f == null) {
            // If the case is not 4, b is null or an Integer, so the builder is seeded with the
            // default element instead.
            if (this.a != 4) {
                this.b = KvElement.getDefaultInstance();
            }
            this.f = new SingleFieldBuilderV3(
                    (KvElement) this.b,
                    getParentForChildren(),
                    isClean());
            this.b = null;
        }
        // Selects case 4 on every call, even if the returned builder is never written to.
        this.a = 4;
        onChanged();
        return this.f;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return (z_2) super.setUnknownFields(set);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return (z_2) super.mergeUnknownFields(set);
    }
}
