/*
 * Builds HttpFilter messages: a name string, an is-optional flag and a oneof config that holds
 * either an Any typed config or an ExtensionConfigSource for config discovery. The int a names the
 * active oneof member and b keeps its value until e() or c() wraps it in a field builder, after
 * which b is null. Presence of name and flag is tracked in bits of c. f(HttpFilter) merges another
 * message and g() parses wire format, and buildPartial copies the set fields plus the active oneof
 * value into a new message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import xds.config.builders.ExtensionConfigSourceBuilder;
import envoy.config.builders.HttpConnectionManagerProto;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ExtensionConfigSource;

import java.io.IOException;
import java.util.Objects;

public final class y_2 extends GeneratedMessageV3.Builder implements z_2 {
    // Which config oneof member is set: 0 = none, 4 = typed config, 5 = config discovery
    public int a;
    // Value of the config oneof, used while no field builder exists for it
    public GeneratedMessageV3 b;
    // Presence bits: 1 = name, 8 = is optional
    public int c;
    // Filter name
    public Object d;
    /**
     * Builder for the typed config member, made by e(); holds that value once it exists.
     */
    public SingleFieldBuilderV3 e;
    /**
     * Builder for the config discovery member, made by c().
     */
    public SingleFieldBuilderV3 f;
    /**
     * Is-optional flag, copied to the message only when bit 8 is set.
     */
    public boolean g;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HttpConnectionManagerProto.httpFilterFieldAccessorTable.ensureFieldAccessorsInitialized(HttpFilter.class, y_2.class);
    }

    public y_2() {
        this.a = 0;
        this.d = "";
    }

    public y_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.a = 0;
        this.d = "";
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    public final void b() {
        super.clear();
        this.c = 0;
        this.d = "";
        // Both oneof builders are cleared in place but kept; with a reset to 0 buildPartial reads
        // neither.
        if (this.e != null) {
            this.e.clear();
        }

        if (this.f != null) {
            this.f.clear();
        }

        this.g = false;
        this.a = 0;
        this.b = null;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return HttpConnectionManagerProto.httpFilterDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HttpFilter.getDefaultInstance();
    }

    @Override
    public final Message build() {
        HttpFilter result = this.buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final HttpFilter buildPartial() {
        HttpFilter result = new HttpFilter(this);
        int from_bitField0_ = this.c;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                result.c = this.d;
            }

            if ((from_bitField0_ & 8) != 0) {
                result.d = this.g;
            }
        }

        // The oneof case and stored value are copied first; if the builder for the active case
        // exists, its result replaces the stored value, which is null while that builder exists.
        result.a = this.a;
        result.b = this.b;
        if (this.a == 4 && this.e != null) {
            result.b = this.e.build();
        }

        if (this.a == 5 && this.f != null) {
            result.b = this.f.build();
        }

        this.onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof HttpFilter) {
            this.f((HttpFilter) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void f(HttpFilter other) {
        if (other == HttpFilter.getDefaultInstance()) {
            return;
        }
        // An empty incoming name leaves the current one in place.
        if (!other.getName().isEmpty()) {
            this.d = other.c;
            this.c |= 1;
            this.onChanged();
        }

        // Only a true flag is merged, so an incoming false never clears a true already set here.
        if (other.getIsOptional()) {
            this.g = other.getIsOptional();
            this.c |= 8;
            this.onChanged();
        }

        switch (other.getConfigTypeCase()) {
            case TYPED_CONFIG: {
                Any typedConfig = other.getTypedConfig();
                // Without a builder the stored value is used; since b holds one member at a time,
                // a value of the other oneof member is replaced outright.
                if (this.e == null) {
                    if (this.a == 4 && this.b != Any.getDefaultInstance()) {
                        // Combine the existing typed config with the incoming one
                        this.b = com.google.android.gms.internal.measurement.a_2.f((Any) this.b, typedConfig);
                    } else {
                        this.b = typedConfig;
                    }
                    this.onChanged();
                } else if (this.a == 4) {
                    this.e.mergeFrom(typedConfig);
                } else {
                    this.e.setMessage(typedConfig);
                }
                // The case is set after merging, so the checks above still see the previous
                // member.
                this.a = 4;
                break;
            }
            case CONFIG_DISCOVERY: {
                ExtensionConfigSource configDiscovery = other.getConfigDiscovery();
                if (this.f == null) {
                    if (this.a == 5 && this.b != ExtensionConfigSource.getDefaultInstance()) {
                        // The existing discovery value is merged with the incoming one through a
                        // fresh builder; buildPartial skips the initialization check.
                        ExtensionConfigSourceBuilder sourceBuilder = ExtensionConfigSource.newBuilder((ExtensionConfigSource) this.b);
                        sourceBuilder.mergeExtensionConfigSource(configDiscovery);
                        this.b = sourceBuilder.buildPartial();
                    } else {
                        this.b = configDiscovery;
                    }
                    this.onChanged();
                } else if (this.a == 5) {
                    this.f.mergeFrom(configDiscovery);
                } else {
                    this.f.setMessage(configDiscovery);
                }
                this.a = 5;
                break;
            }
            // When other has no config set, the oneof here is left as it is.
            default:
                break;
        }

        this.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.g(input, extensionRegistry);
        return this;
    }

    public final void g(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Objects.requireNonNull(extensionRegistry);
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 is field 1, the name; 34 and 42 are fields 4 and 5, both length-delimited
                    // (4 times 8 plus 2 gives 34); 48 is field 6 as a varint.
                    case 10:
                        this.d = input.readStringRequireUtf8();
                        this.c |= 1;
                        break;
                    case 34:
                        // e() makes typed config the active member, starting from a default Any if
                        // another member was active, and the bytes are merged into it.
                        input.readMessage(this.e().getBuilder(), extensionRegistry);
                        this.a = 4;
                        break;
                    case 42:
                        input.readMessage(this.c().getBuilder(), extensionRegistry);
                        this.a = 5;
                        break;
                    case 48:
                        this.g = input.readBool();
                        this.c |= 8;
                        break;
                    default:
                        // Unknown tags are kept as unknown fields; a false return ends the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            throw ex.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so fields read so far still notify the parent.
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
     * If another member was active its value in b is dropped and the builder starts from the
     * default Any; for example with a at 5 and a discovery source in b, b becomes the default Any,
     * the builder wraps it, b is set to null and a becomes 4. The case is set even when the
     * builder already existed, so calling e() alone marks typed config as set.
     */
    public final SingleFieldBuilderV3 e() {
        if (this.e == null) {
            if (this.a != 4) {
                this.b = Any.getDefaultInstance();
            }

            this.e = new SingleFieldBuilderV3((Any) this.b, this.getParentForChildren(), this.isClean());
            this.b = null;
        }

        this.a = 4;
        this.onChanged();
        return this.e;
    }

    /**
     * Mirrors e() for config discovery: seeds from b only when a is already 5, otherwise from the
     * default ExtensionConfigSource, then sets a to 5.
     */
    public final SingleFieldBuilderV3 c() {
        if (this.f == null) {
            if (this.a != 5) {
                this.b = ExtensionConfigSource.getDefaultInstance();
            }

            this.f = new SingleFieldBuilderV3((ExtensionConfigSource) this.b, this.getParentForChildren(), this.isClean());
            this.b = null;
        }

        this.a = 5;
        this.onChanged();
        return this.f;
    }
}
