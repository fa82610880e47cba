/*
 * Builds RetryPolicy.RetryHostPredicate messages: a name plus at most one config, either a Struct
 * or an Any. The name sits in d with a presence bit in c; the config case number sits in a, and
 * the config value sits in b until c or e moves it into the matching field builder. Parsing in g
 * and merging in f either go through those accessors or write b directly, and buildPartial prefers
 * the builder output over b when the case matches. clear delegates to b, which resets the case to
 * none.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

import routing.RouteDescriptors;

/**
 * Builder for {@link RetryPolicy.RetryHostPredicate}.
 */
public final class q0_2 extends GeneratedMessageV3.Builder implements r0_2 {
    // Presence bits: 1 = name.
    public int c;

    // Which config field is set: 0 = none, 2 = Struct config, 3 = Any typed config.
    public int a = 0;
    // Current config message, used while no field builder exists.
    public GeneratedMessageV3 b;
    // Field builder for the Any typed config.
    public SingleFieldBuilderV3 f;

    // Name, either a String or a ByteString.
    public Object d = "";
    // Field builder for the Struct config.
    public SingleFieldBuilderV3 e;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteDescriptors.retryHostPredicateDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteDescriptors.retryHostPredicateAccessorTable.ensureFieldAccessorsInitialized(RetryPolicy.RetryHostPredicate.class, q0_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return ((q0_2) super.setUnknownFields(set));
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return ((q0_2) super.mergeUnknownFields(set));
    }

    public q0_2() {
    }

    public q0_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message aMessage) {
        if (aMessage instanceof RetryPolicy.RetryHostPredicate) {
            this.f((RetryPolicy.RetryHostPredicate) aMessage);
        } else {
            super.mergeFrom(aMessage);
        }
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.g(in, extensionRegistry);
        return this;
    }

    // Tag 10 is the name, tag 18 the Struct config, tag 26 the Any typed config.
    public final void g(CodedInputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;

        try {
            while (!done) {
                try {
                    int tag = in.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // readStringRequireUtf8 throws on invalid UTF-8, so a bad name aborts
                            // the parse before the presence bit is set.
                            this.d = in.readStringRequireUtf8();
                            this.c |= 1;
                            break;
                        case 18:
                            // Tag 18 is (2 << 3) | 2. Calling c switches the case to 2 and drops
                            // any Any held in b, so between the two config kinds the last tag on
                            // the wire wins.
                            in.readMessage(this.c().getBuilder(), extensionRegistry);
                            this.a = 2;
                            break;
                        case 26:
                            // Tag 26 is (3 << 3) | 2; e does the same for the Any case and sets a
                            // to 3.
                            in.readMessage(this.e().getBuilder(), extensionRegistry);
                            this.a = 3;
                            break;
                        default:
                            if (!this.parseUnknownField(in, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Notifies the parent in every case, including a parse that throws midway.
            this.onChanged();
        }
    }

    @Override
    public final Message build() {
        RetryPolicy.RetryHostPredicate result = this.buildPartial();
        // The check uses the built message's own isInitialized; a failure raises
        // UninitializedMessageException.
        if (result.isInitialized()) {
            return result;
        } else {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
    }

    @Override
    public final RetryPolicy.RetryHostPredicate buildPartial() {
        RetryPolicy.RetryHostPredicate result = new RetryPolicy.RetryHostPredicate(this);
        int from_bitField = this.c;
        if (from_bitField != 0) {
            // The name is copied only when its presence bit is set, in whatever form d currently
            // holds.
            if ((from_bitField & 1) != 0) {
                result.c = this.d;
            }
        }

        // Case and plain value are copied first, then a live builder for the current case
        // overrides result.b; for example a == 3 with f non-null gives f.build(), while a == 2
        // with e null keeps b.
        result.a = this.a;
        result.b = this.b;
        if (this.a == 2 && this.e != null) {
            result.b = this.e.build();
        }

        if (this.a == 3 && this.f != null) {
            result.b = this.f.build();
        }

        this.onBuilt();
        return result;
    }

    public final void b() {
        super.clear();
        this.c = 0;
        this.d = "";
        if (this.e != null) {
            // The config builders are cleared but kept, so later calls to c or e reuse them
            // instead of creating new ones.
            this.e.clear();
        }

        if (this.f != null) {
            this.f.clear();
        }

        // Case 0 with b null means no config is set.
        this.a = 0;
        this.b = null;
    }

    public final SingleFieldBuilderV3 c() {
        if (this.e == null) {
            // Unless a Struct config is current, b may hold nothing or an Any, so it is replaced
            // by the default Struct; the cast below relies on this.
            if (this.a != 2) {
                this.b = Struct.getDefaultInstance();
            }

            this.e = new SingleFieldBuilderV3((Struct) this.b, this.getParentForChildren(), this.isClean());
            // The builder now owns the value, and buildPartial reads it whenever a is 2.
            this.b = null;
        }

        // Even a reused builder marks the case as Struct, so calling c alone selects this config.
        this.a = 2;
        this.onChanged();
        return this.e;
    }

    public final SingleFieldBuilderV3 e() {
        if (this.f == null) {
            // Same hand-over for the Any case: anything but a current Any in b is replaced by the
            // default Any before wrapping.
            if (this.a != 3) {
                this.b = Any.getDefaultInstance();
            }

            this.f = new SingleFieldBuilderV3((Any) this.b, this.getParentForChildren(), this.isClean());
            this.b = null;
        }

        this.a = 3;
        this.onChanged();
        return this.f;
    }

    public final void f(RetryPolicy.RetryHostPredicate aPredicate) {
        // The shared default instance is skipped by identity.
        if (aPredicate == RetryPolicy.RetryHostPredicate.getDefaultInstance()) {
            return;
        }
        // An empty name counts as unset and leaves the current name unchanged.
        if (!aPredicate.getName().isEmpty()) {
            this.d = aPredicate.c;
            this.c |= 1;
            this.onChanged();
        }

        switch (aPredicate.getConfigTypeCase()) {
            case CONFIG: {
                Struct value = aPredicate.getConfig();
                if (this.e == null) {
                    // A non-default Struct that is already current is combined with the incoming
                    // one through a Struct builder; any other state, such as an Any held in b, is
                    // replaced outright.
                    if (this.a == 2 && this.b != Struct.getDefaultInstance()) {
                        this.b = Struct.newBuilder((Struct) this.b).mergeFrom(value).buildPartial();
                    } else {
                        this.b = value;
                    }

                    this.onChanged();
                } else if (this.a == 2) {
                    this.e.mergeFrom(value);
                } else {
                    this.e.setMessage(value);
                }

                this.a = 2;
                break;
            }
            case TYPED_CONFIG: {
                Any value = aPredicate.getTypedConfig();
                if (this.f == null) {
                    // Only a current non-default Any is passed, together with the incoming one, to
                    // a_2.f, whose result becomes b; otherwise the incoming Any is stored as is.
                    if (this.a == 3 && this.b != Any.getDefaultInstance()) {
                        this.b = com.google.android.gms.internal.measurement.a_2.f((Any) this.b, value);
                    } else {
                        this.b = value;
                    }

                    this.onChanged();
                } else if (this.a == 3) {
                    this.f.mergeFrom(value);
                } else {
                    this.f.setMessage(value);
                }

                this.a = 3;
                break;
            }
            // A source with no config leaves this builder's case and value unchanged.
            default:
                break;
        }

        // Unknown fields from the source are merged after the name and config.
        this.mergeUnknownFields(aPredicate.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RetryPolicy.RetryHostPredicate.getDefaultInstance();
    }
}
