/*
 * Builds CustomTag.Environment messages that hold a name and a default value, each with its own
 * presence bit in a. Values arrive through c, which merges another Environment, or through e,
 * which parses the wire form. buildPartial copies into a new message only the fields whose bit is
 * set. b() resets both strings and both bits, and clear() delegates to it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import uk.CustomTagProto;
import uk.EnvironmentOrBuilder;

public final class d_2 extends GeneratedMessageV3.Builder implements EnvironmentOrBuilder {
    // Presence bits: 1 name, 2 default value.
    public int a;
    // Name.
    public Object b = "";
    // Default value.
    public Object c = "";

    public d_2() {
    }

    /**
     * With a parent, onChanged reports edits to the enclosing builder.
     */
    public d_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Fields whose bit is clear are not assigned. For example, with a == 2 only the default value
     * is copied.
     */
    @Override
    public final CustomTag.Environment buildPartial() {
        CustomTag.Environment environment = new CustomTag.Environment(this);
        if (this.a != 0) {
            if ((this.a & 1) != 0) {
                environment.a = this.b;
            }
            if ((this.a & 2) != 0) {
                environment.b = this.c;
            }
        }
        // Marks the builder as built, so the next edit notifies the parent again.
        onBuilt();
        return environment;
    }

    /**
     * Returns to the empty state: no bits set and both strings empty.
     */
    public final void b() {
        super.clear();
        this.a = 0;
        this.b = "";
        this.c = "";
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        b();
        return this;
    }

    /**
     * Merges an Environment in which non-empty strings overwrite and empty ones count as unset.
     * Example: merging name "" and default "x" into a builder holding name "n" keeps "n", stores
     * "x", and leaves a at 1 | 2 = 3.
     */
    public final void c(CustomTag.Environment environment) {
        // Merging the default instance changes nothing and sends no change notice.
        if (environment != CustomTag.Environment.getDefaultInstance()) {
            if (!environment.getName().isEmpty()) {
                this.b = environment.a;
                this.a |= 1;
                onChanged();
            }
            if (!environment.getDefaultValue().isEmpty()) {
                this.c = environment.b;
                this.a |= 2;
                onChanged();
            }
            // The source's unknown fields are added to this builder's own.
            mergeUnknownFields(environment.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Only an Environment takes the typed merge in c; any other message goes to the superclass
        // merge.
        if (message instanceof CustomTag.Environment) {
            c((CustomTag.Environment) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /**
     * Reads until tag 0 or until parseUnknownField returns false. Tags 10 and 18 are fields 1 and
     * 2 with wire type 2, that is (1 << 3) | 2 and (2 << 3) | 2. A repeated field overwrites the
     * earlier value.
     */
    public final void e(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        if (extensionRegistryLite == null) {
            // A null registry is rejected before any input is read.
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
                        // Invalid UTF-8 makes parsing fail here.
                        this.b = codedInputStream.readStringRequireUtf8();
                        this.a |= 1;
                    } else if (readTag == 18) {
                        this.c = codedInputStream.readStringRequireUtf8();
                        this.a |= 2;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A wrapped IOException is rethrown as itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Values read before a failure stay set, and the parent is still notified.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        e(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (d_2) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (d_2) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CustomTagProto.f.ensureFieldAccessorsInitialized(CustomTag.Environment.class, d_2.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return CustomTagProto.e;
    }

    @Override
    public final Message build() {
        CustomTag.Environment buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return CustomTag.Environment.getDefaultInstance();
    }
}
