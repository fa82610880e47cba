/*
 * Builds ConfigSource messages from three parts: an optional initial fetch timeout Duration, a
 * resource api version enum number, and a config source specifier oneof. The oneof case a is 1 for
 * a path, 2 for an ApiConfigSource, 3 for an AggregatedConfigSource and 5 for a SelfConfigSource.
 * A message case is held either as a plain message in b or in its field builder d, e or f. The
 * methods e(), c() and g() create these builders on demand and switch the oneof to their case.
 * Presence bit 16 marks the timeout and bit 32 the api version.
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
import xds.builders.AggregatedConfigSourceBuilder;
import xds.builders.ApiConfigSourceOuterClass;
import xds.builders.SelfConfigSourceBuilder;

import java.io.IOException;

public final class j_2 extends GeneratedMessageV3.Builder implements k_2 {
    // case of the config source specifier oneof
    public int a = 0;
    // value of the config source specifier oneof
    public Object b;
    // bits of the fields that have been set
    public int c;
    // field builder of the api config source
    public SingleFieldBuilderV3 d;
    // field builder of the ads source
    public SingleFieldBuilderV3 e;
    // field builder of the self source
    public SingleFieldBuilderV3 f;
    // initial fetch timeout, while no field builder is in use
    public Duration g;
    // field builder of the initial fetch timeout
    public SingleFieldBuilderV3 h;
    // resource api version
    public int i;

    public j_2() {
        // Starts the api version at 0, the same value clear() restores.
        this.i = 0;
    }

    @Override
    public final ConfigSource buildPartial() {
        ConfigSource result = new ConfigSource(this);
        int presenceBits = this.c;
        // The timeout and the api version are copied only when their presence bits are set.
        if (presenceBits != 0) {
            if ((presenceBits & 16) != 0) {
                SingleFieldBuilderV3 initialFetchTimeoutBuilder = this.h;
                result.c = initialFetchTimeoutBuilder == null ? this.g : (Duration)initialFetchTimeoutBuilder.build();
            }

            if ((presenceBits & 32) != 0) {
                result.d = this.i;
            }
        }

        // The oneof is first copied as held.
        result.a = this.a;
        result.b = this.b;
        // If the active case has a field builder, its build replaces b, because c(), e() and g()
        // null b when they take the value over. Example: after e() has run, a is 2 and b is null,
        // so the ApiConfigSource comes from d.
        if (this.a == 2 && this.d != null) {
            result.b = this.d.build();
        }

        if (this.a == 3 && this.e != null) {
            result.b = this.e.build();
        }

        if (this.a == 5 && this.f != null) {
            result.b = this.f.build();
        }

        this.onBuilt();
        return result;
    }

    /**
     * The oneof field builders are cleared and kept, while the timeout builder is disposed and
     * nulled. a and b are reset last, which leaves no case selected.
     */
    public final void b() {
        super.clear();
        this.c = 0;
        if (this.d != null) {
            this.d.clear();
        }

        if (this.e != null) {
            this.e.clear();
        }

        if (this.f != null) {
            this.f.clear();
        }

        this.g = null;
        if (this.h != null) {
            this.h.dispose();
            this.h = null;
        }

        this.i = 0;
        this.a = 0;
        this.b = null;
    }

    @Override
    public final Message build() {
        ConfigSource result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    /**
     * Returns the ADS field builder. It is seeded from b when the oneof is already on case 3, and
     * otherwise from the default AggregatedConfigSource. It then moves the oneof to case 3 even if
     * another case was active, which drops a plain value held for that other case.
     */
    public final SingleFieldBuilderV3 c() {
        if (this.e == null) {
            if (this.a != 3) {
                this.b = AggregatedConfigSource.getDefaultInstance();
            }

            this.e = new SingleFieldBuilderV3((AggregatedConfigSource)this.b, this.getParentForChildren(), this.isClean());
            this.b = null;
        }

        this.a = 3;
        this.onChanged();
        return this.e;
    }

    /**
     * Same pattern as c() for the api config source: it selects case 2 and seeds from b only when
     * a is already 2.
     */
    public final SingleFieldBuilderV3 e() {
        if (this.d == null) {
            if (this.a != 2) {
                this.b = ApiConfigSource.getDefaultInstance();
            }

            this.d = new SingleFieldBuilderV3((ApiConfigSource)this.b, this.getParentForChildren(), this.isClean());
            this.b = null;
        }

        this.a = 2;
        this.onChanged();
        return this.d;
    }

    /**
     * Returns the initial fetch timeout builder, seeded from g or the default Duration, and nulls
     * g. Unlike the oneof builders, it changes neither the oneof nor presence bit 16.
     */
    public final SingleFieldBuilderV3 f() {
        if (this.h == null) {
            Duration initialFetchTimeout;
            if (this.h == null) {
                initialFetchTimeout = this.g;
                if (initialFetchTimeout == null) {
                    initialFetchTimeout = Duration.getDefaultInstance();
                }
            } else {
                initialFetchTimeout = (Duration)this.h.getMessage();
            }

            GeneratedMessageV3.BuilderParent parentForChildren = this.getParentForChildren();
            boolean clean = this.isClean();
            this.h = new SingleFieldBuilderV3(initialFetchTimeout, parentForChildren, clean);
            this.g = null;
        }

        return this.h;
    }

    /**
     * Same pattern as c() for the self source, using case 5.
     */
    public final SingleFieldBuilderV3 g() {
        if (this.f == null) {
            if (this.a != 5) {
                this.b = SelfConfigSource.getDefaultInstance();
            }

            this.f = new SingleFieldBuilderV3((SelfConfigSource)this.b, this.getParentForChildren(), this.isClean());
            this.b = null;
        }

        this.a = 5;
        this.onChanged();
        return this.f;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ApiConfigSourceOuterClass.configSourceDescriptor;
    }

    /**
     * Merges another ConfigSource into this builder; the shared default instance is skipped
     * outright.
     */
    public final void h(ConfigSource other) {
        if (other == ConfigSource.getDefaultInstance()) {
            return;
        } else {
            if (other.hasInitialFetchTimeout()) {
                Duration value = other.getInitialFetchTimeout();
                if (this.h == null) {
                    // A timeout that is flagged and non-default is merged field by field through
                    // the Duration builder; otherwise the incoming value replaces g.
                    if ((this.c & 16) != 0 && this.g != null && this.g != Duration.getDefaultInstance()) {
                        this.c |= 16;
                        this.onChanged();
                        ((Duration.Builder)this.f().getBuilder()).mergeFrom(value);
                    } else {
                        this.g = value;
                    }
                } else {
                    this.h.mergeFrom(value);
                }

                this.c |= 16;
                this.onChanged();
            }

            // Reads other's raw enum field d. Zero counts as unset, so a zero api version never
            // overwrites this builder's value.
            if (other.d != 0) {
                this.i = other.getResourceApiVersionValue();
                this.c |= 32;
                this.onChanged();
            }

            // Only a set oneof in other changes this builder's oneof; PATH copies other's raw
            // value as case 1.
            switch(other.getConfigSourceSpecifierCase()) {
                case PATH:
                    this.a = 1;
                    this.b = other.b;
                    this.onChanged();
                    break;
                case API_CONFIG_SOURCE:
                    ApiConfigSource apiConfigSourceValue = other.getApiConfigSource();
                    // With no field builder, the incoming value is handed to a new builder seeded
                    // with the held value only when case 2 is active with a non-default value.
                    // Otherwise the incoming value replaces whatever b held.
                    if (this.d == null) {
                        if (this.a == 2 && this.b != ApiConfigSource.getDefaultInstance()) {
                            e_2 apiConfigSourceBuilder = ApiConfigSource.newBuilder((ApiConfigSource)this.b);
                            apiConfigSourceBuilder.g(apiConfigSourceValue);
                            this.b = apiConfigSourceBuilder.buildPartial();
                        } else {
                            this.b = apiConfigSourceValue;
                        }

                        this.onChanged();
                    } else if (this.a == 2) {
                        this.d.mergeFrom(apiConfigSourceValue);
                    } else {
                        this.d.setMessage(apiConfigSourceValue);
                    }

                    // The case is set after the branches above, because they test the previous
                    // case.
                    this.a = 2;
                    break;
                // The ADS and self cases repeat the api config source logic, for cases 3 and 5.
                case ADS:
                    AggregatedConfigSource adsValue = other.getAds();
                    if (this.e == null) {
                        if (this.a == 3 && this.b != AggregatedConfigSource.getDefaultInstance()) {
                            AggregatedConfigSourceBuilder adsBuilder = AggregatedConfigSource.newBuilder((AggregatedConfigSource)this.b);
                            adsBuilder.mergeAggregatedConfigSource(adsValue);
                            this.b = adsBuilder.buildPartial();
                        } else {
                            this.b = adsValue;
                        }

                        this.onChanged();
                    } else if (this.a == 3) {
                        this.e.mergeFrom(adsValue);
                    } else {
                        this.e.setMessage(adsValue);
                    }

                    this.a = 3;
                    break;
                case SELF:
                    SelfConfigSource selfValue = other.getSelf();
                    if (this.f == null) {
                        if (this.a == 5 && this.b != SelfConfigSource.getDefaultInstance()) {
                            SelfConfigSourceBuilder selfBuilder = SelfConfigSource.newBuilder((SelfConfigSource)this.b);
                            selfBuilder.mergeSelfConfigSource(selfValue);
                            this.b = selfBuilder.buildPartial();
                        } else {
                            this.b = selfValue;
                        }

                        this.onChanged();
                    } else if (this.a == 5) {
                        this.f.mergeFrom(selfValue);
                    } else {
                        this.f.setMessage(selfValue);
                    }

                    this.a = 5;
                    break;
                default:
                    break;
            }

            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
        }
    }

    /**
     * Wire parser: tags 10, 18, 26, 34, 42 and 48 are fields 1 to 6; 48 is a varint and the others
     * are length-delimited. Message fields are read into the builders from e(), c(), f() and g().
     * A repeated occurrence of the same case therefore merges into the earlier value, while an
     * earlier value of a different case is dropped.
     */
    public final void i(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        String s = input.readStringRequireUtf8();
                        this.a = 1;
                        this.b = s;
                        break;
                    case 18:
                        input.readMessage(this.e().getBuilder(), extensionRegistry);
                        this.a = 2;
                        break;
                    case 26:
                        input.readMessage(this.c().getBuilder(), extensionRegistry);
                        this.a = 3;
                        break;
                    case 34:
                        input.readMessage(this.f().getBuilder(), extensionRegistry);
                        // Field 4 is the timeout, which sits outside the oneof, so it sets
                        // presence bit 16 instead of a case.
                        this.c |= 16;
                        break;
                    case 42:
                        input.readMessage(this.g().getBuilder(), extensionRegistry);
                        this.a = 5;
                        break;
                    case 48:
                        // readEnum returns the raw number, so a value with no enum constant is
                        // kept as it is.
                        this.i = input.readEnum();
                        this.c |= 32;
                        break;
                    default:
                        // Unrecognized fields are kept in the unknown field set; a false return
                        // ends the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException ex) {
            throw ex.unwrapIOException();
        } finally {
            // Notifies the parent even when parsing stopped on an exception.
            this.onChanged();
        }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiConfigSourceOuterClass.configSourceFieldAccessorTable.ensureFieldAccessorsInitialized(ConfigSource.class, j_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ConfigSource.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (j_2)super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (j_2)super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.i(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof ConfigSource) {
            // A ConfigSource goes to the typed merge in h; other message types fall back to the
            // superclass.
            this.h((ConfigSource)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public j_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }
}
