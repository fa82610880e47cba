/*
 * Builds CustomTag messages from a tag name plus a oneof type that holds one of four sub-messages.
 * The case number in a picks which sub-message is live. Its value sits in b until the accessor
 * e(), c(), g() or f() creates that case's field builder, after which it lives inside the builder.
 * buildPartial takes the builder's result when the case matches and that builder exists. h merges
 * a parsed message into this builder, i reads the wire form through the same case accessors, and
 * b() resets everything while keeping any field builders already created.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import uk.CustomTagProto;

public final class b_2 extends GeneratedMessageV3.Builder implements k_2 {
    // Set case of the type oneof (its field number): 0 none, 2 literal, 3 environment, 4 request header, 5 metadata.
    public int a = 0;
    // Value of the type oneof while no field builder holds it.
    public GeneratedMessageV3 b;
    // Presence bits; bit 1 is the tag.
    public int c;
    // Tag name.
    public Object d = "";
    // Field builders of the oneof cases: literal, environment, request header, metadata.
    public SingleFieldBuilderV3 e;
    public SingleFieldBuilderV3 f;
    public SingleFieldBuilderV3 g;
    public SingleFieldBuilderV3 h;

    public b_2() {
    }

    /**
     * A builder made with a parent reports edits through onChanged, so the enclosing builder sees
     * them.
     */
    public b_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Copies the tag only when presence bit 1 is set, then copies the case and b; for the live
     * case, an existing field builder replaces b with its built message. Example: after g() and
     * some edits, a is 4 and b is null, so the result's value comes from g.build().
     */
    @Override
    public final CustomTag buildPartial() {
        SingleFieldBuilderV3 metadataBuilder;
        SingleFieldBuilderV3 requestHeaderBuilder;
        SingleFieldBuilderV3 environmentBuilder;
        SingleFieldBuilderV3 literalBuilder;
        CustomTag customTag = new CustomTag(this);
        // The c != 0 test is only a shortcut; bit 1 alone decides whether the tag is copied.
        if (this.c != 0 && (this.c & 1) != 0) {
            customTag.c = this.d;
        }
        customTag.a = this.a;
        customTag.b = this.b;
        // At most one of these four branches runs, since each tests a different case number.
        if (this.a == 2 && (literalBuilder = this.e) != null) {
            customTag.b = literalBuilder.build();
        }
        if (this.a == 3 && (environmentBuilder = this.f) != null) {
            customTag.b = environmentBuilder.build();
        }
        if (this.a == 4 && (requestHeaderBuilder = this.g) != null) {
            customTag.b = requestHeaderBuilder.build();
        }
        if (this.a == 5 && (metadataBuilder = this.h) != null) {
            customTag.b = metadataBuilder.build();
        }
        // Marks the builder as built, so a later edit notifies the parent again.
        onBuilt();
        return customTag;
    }

    // Field builder of the metadata case; selects that case.
    public final SingleFieldBuilderV3 f() {
        if (this.h == null) {
            // A value that another case left in b must not seed this builder, so it is swapped for
            // the default Metadata; if the case is already 5, b's current Metadata becomes the
            // builder's starting message.
            if (this.a != 5) {
                this.b = CustomTag.Metadata.getDefaultInstance();
            }
            this.h = new SingleFieldBuilderV3<>((CustomTag.Metadata) this.b, getParentForChildren(), isClean());
            // The builder now owns the value, and b is cleared so buildPartial reads this case
            // only from the builder.
            this.b = null;
        }
        // The case is set even when the builder already existed, so buildPartial uses it after
        // another case had been chosen.
        this.a = 5;
        onChanged();
        return this.h;
    }

    // Field builder of the literal case; selects that case.
    public final SingleFieldBuilderV3 e() {
        if (this.e == null) {
            // Same pattern as the metadata accessor, with case 2 and the default Literal.
            if (this.a != 2) {
                this.b = CustomTag.Literal.getDefaultInstance();
            }
            this.e = new SingleFieldBuilderV3<>((CustomTag.Literal) this.b, getParentForChildren(), isClean());
            this.b = null;
        }
        this.a = 2;
        onChanged();
        return this.e;
    }

    // Field builder of the environment case; selects that case.
    public final SingleFieldBuilderV3 c() {
        if (this.f == null) {
            // Same pattern, with case 3 and the default Environment.
            if (this.a != 3) {
                this.b = CustomTag.Environment.getDefaultInstance();
            }
            this.f = new SingleFieldBuilderV3<>((CustomTag.Environment) this.b, getParentForChildren(), isClean());
            this.b = null;
        }
        this.a = 3;
        onChanged();
        return this.f;
    }

    // Field builder of the request header case; selects that case.
    public final SingleFieldBuilderV3 g() {
        if (this.g == null) {
            // Same pattern, with case 4 and the default Header.
            if (this.a != 4) {
                this.b = CustomTag.Header.getDefaultInstance();
            }
            this.g = new SingleFieldBuilderV3<>((CustomTag.Header) this.b, getParentForChildren(), isClean());
            this.b = null;
        }
        this.a = 4;
        onChanged();
        return this.g;
    }

    /**
     * Resets the tag, its bit and the oneof. Field builders are cleared but kept, so a later
     * accessor call reuses them instead of seeding from b.
     */
    public final void b() {
        super.clear();
        this.c = 0;
        this.d = "";
        SingleFieldBuilderV3 literalBuilder = this.e;
        if (literalBuilder != null) {
            literalBuilder.clear();
        }
        SingleFieldBuilderV3 environmentBuilder = this.f;
        if (environmentBuilder != null) {
            environmentBuilder.clear();
        }
        SingleFieldBuilderV3 requestHeaderBuilder = this.g;
        if (requestHeaderBuilder != null) {
            requestHeaderBuilder.clear();
        }
        SingleFieldBuilderV3 metadataBuilder = this.h;
        if (metadataBuilder != null) {
            metadataBuilder.clear();
        }
        // Case 0 means no type is set; buildPartial then copies a null b, and none of its builder
        // branches runs.
        this.a = 0;
        this.b = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    /**
     * Merges another CustomTag into this builder. A non-empty tag replaces the current one, the
     * source's type case is merged in, and its unknown fields are appended. The default instance
     * is skipped entirely, with no change notice.
     */
    public final void h(CustomTag customTag) {
        if (customTag != CustomTag.getDefaultInstance()) {
            // An empty tag counts as unset and never overwrites. For example, merging tag "" into
            // a builder holding "x" keeps "x".
            if (!customTag.getTag().isEmpty()) {
                this.d = customTag.c;
                this.c |= 1;
                onChanged();
            }
            // Each case follows one rule: if this builder is already on the same case with a
            // non-default value, the two sub-messages are combined; otherwise the incoming one
            // replaces whatever case was set. Any other case value reaches default and leaves the
            // current case alone.
            switch (customTag.getTypeCase()) {
                case LITERAL:
                    CustomTag.Literal literal = customTag.getLiteral();
                    SingleFieldBuilderV3 literalFieldBuilder = this.e;
                    if (literalFieldBuilder == null) {
                        // Without a field builder the value lives in b. It is replaced when the
                        // case differs or b is still the default Literal; otherwise a new b is
                        // built from the current b and the incoming literal.
                        if (this.a != 2 || this.b == CustomTag.Literal.getDefaultInstance()) {
                            this.b = literal;
                        } else {
                            h_2 literalBuilder = CustomTag.Literal.newBuilder((CustomTag.Literal) this.b);
                            literalBuilder.b(literal);
                            this.b = literalBuilder.buildPartial();
                        }
                        onChanged();
                    } else if (this.a == 2) {
                        literalFieldBuilder.mergeFrom(literal);
                    } else {
                        literalFieldBuilder.setMessage(literal);
                    }
                    this.a = 2;
                    break;
                case ENVIRONMENT:
                    CustomTag.Environment environment = customTag.getEnvironment();
                    SingleFieldBuilderV3 environmentFieldBuilder = this.f;
                    if (environmentFieldBuilder == null) {
                        if (this.a != 3 || this.b == CustomTag.Environment.getDefaultInstance()) {
                            this.b = environment;
                        } else {
                            d_2 environmentBuilder = CustomTag.Environment.newBuilder((CustomTag.Environment) this.b);
                            environmentBuilder.c(environment);
                            this.b = environmentBuilder.buildPartial();
                        }
                        onChanged();
                    } else if (this.a == 3) {
                        environmentFieldBuilder.mergeFrom(environment);
                    } else {
                        environmentFieldBuilder.setMessage(environment);
                    }
                    this.a = 3;
                    break;
                case REQUEST_HEADER:
                    CustomTag.Header requestHeader = customTag.getRequestHeader();
                    SingleFieldBuilderV3 requestHeaderFieldBuilder = this.g;
                    if (requestHeaderFieldBuilder == null) {
                        if (this.a != 4 || this.b == CustomTag.Header.getDefaultInstance()) {
                            this.b = requestHeader;
                        } else {
                            f_2 headerBuilder = CustomTag.Header.newBuilder((CustomTag.Header) this.b);
                            headerBuilder.c(requestHeader);
                            this.b = headerBuilder.buildPartial();
                        }
                        onChanged();
                    } else if (this.a == 4) {
                        requestHeaderFieldBuilder.mergeFrom(requestHeader);
                    } else {
                        requestHeaderFieldBuilder.setMessage(requestHeader);
                    }
                    this.a = 4;
                    break;
                case METADATA:
                    CustomTag.Metadata metadata = customTag.getMetadata();
                    SingleFieldBuilderV3 metadataFieldBuilder = this.h;
                    if (metadataFieldBuilder == null) {
                        if (this.a != 5 || this.b == CustomTag.Metadata.getDefaultInstance()) {
                            this.b = metadata;
                        } else {
                            j_2 metadataBuilder = CustomTag.Metadata.newBuilder((CustomTag.Metadata) this.b);
                            metadataBuilder.f(metadata);
                            this.b = metadataBuilder.buildPartial();
                        }
                        onChanged();
                    } else if (this.a == 5) {
                        metadataFieldBuilder.mergeFrom(metadata);
                    } else {
                        metadataFieldBuilder.setMessage(metadata);
                    }
                    this.a = 5;
                    break;
                default:
                    break;
            }
            // The source's unknown fields are added to this builder's own.
            mergeUnknownFields(customTag.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof CustomTag) {
            h((CustomTag) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /**
     * Reads fields until tag 0 (end of input) or until parseUnknownField returns false. A tag is
     * the field number shifted left three bits, plus wire type 2 for length-delimited data, so 10
     * is field 1, and 18, 26, 34 and 42 are fields 2 to 5.
     */
    public final void i(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // A repeated field 1 overwrites the earlier name, and invalid UTF-8 makes
                        // parsing fail.
                        this.d = codedInputStream.readStringRequireUtf8();
                        this.c |= 1;
                    } else if (readTag == 18) {
                        // The bytes merge into the builder that the accessor returns, and the
                        // accessor also selects the case, so a second field 2 merges into the
                        // first literal.
                        codedInputStream.readMessage(e().getBuilder(), extensionRegistryLite);
                        this.a = 2;
                    } else if (readTag == 26) {
                        codedInputStream.readMessage(c().getBuilder(), extensionRegistryLite);
                        this.a = 3;
                    } else if (readTag == 34) {
                        codedInputStream.readMessage(g().getBuilder(), extensionRegistryLite);
                        this.a = 4;
                    } else if (readTag == 42) {
                        codedInputStream.readMessage(f().getBuilder(), extensionRegistryLite);
                        this.a = 5;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // An InvalidProtocolBufferException that wraps an IOException is rethrown as
                    // that IOException.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Fields read before a failure stay in the builder, and the parent is still told
                // of the change.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        i(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        // Returns this builder, typed as its own class.
        return (b_2) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (b_2) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection accessors for this message and builder pair, set up on first use.
        return CustomTagProto.b.ensureFieldAccessorsInitialized(CustomTag.class, b_2.class);
    }

    /**
     * Always true here; build() still asks the built message.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return CustomTagProto.a;
    }

    @Override
    public final Message build() {
        CustomTag buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return CustomTag.getDefaultInstance();
    }
}
