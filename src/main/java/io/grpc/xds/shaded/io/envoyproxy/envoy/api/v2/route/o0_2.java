/*
 * Builds RetryPolicy.RetryBackOff messages holding two optional Duration intervals, base and max.
 * Each interval lives either as a plain Duration or inside a lazily created SingleFieldBuilderV3,
 * and once that builder exists the plain slot is null. The bits in a record which intervals are
 * set. Stream parsing in g and message merging in f both write through these slots, and
 * buildPartial reads whichever slot is live for each set bit; clear delegates to b, which resets
 * the bits and disposes any field builders.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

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

import java.io.IOException;

import routing.RetryBackOffMessageOrBuilder;
import routing.RouteDescriptors;

/**
 * Builder for {@link RetryPolicy.RetryBackOff}.
 */
public final class o0_2 extends GeneratedMessageV3.Builder implements RetryBackOffMessageOrBuilder {

    // Presence bits: 1 = base interval, 2 = max interval.
    public int a;
    // Base interval, used while no field builder exists.
    public Duration b;
    // Field builder for the base interval.
    public SingleFieldBuilderV3 c;
    // Max interval, used while no field builder exists.
    public Duration d;
    // Field builder for the max interval.
    public SingleFieldBuilderV3 e;

    public o0_2() {
    }

    public o0_2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return RouteDescriptors.retryBackOffDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RouteDescriptors.retryBackOffAccessorTable.ensureFieldAccessorsInitialized(RetryPolicy.RetryBackOff.class, o0_2.class);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet set) {
        return ((o0_2) super.setUnknownFields(set));
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        this.b();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet set) {
        return ((o0_2) super.mergeUnknownFields(set));
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message aMessage) {
        if (aMessage instanceof RetryPolicy.RetryBackOff) {
            this.f((RetryPolicy.RetryBackOff) aMessage);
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

    // Tag 10 is the base interval, tag 18 the max interval.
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
                            // Tag 10 is (1 << 3) | 2, field 1 in length-delimited form; the nested
                            // Duration is parsed straight into the field builder that c creates on
                            // demand.
                            in.readMessage(this.c().getBuilder(), extensionRegistry);
                            // The presence bit is set only after the nested read returns, so a
                            // read that throws leaves the bit as it was.
                            this.a |= 1;
                            break;
                        case 18:
                            // Tag 18 is (2 << 3) | 2, field 2; it follows the same path through e
                            // and bit 2.
                            in.readMessage(this.e().getBuilder(), extensionRegistry);
                            this.a |= 2;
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
        RetryPolicy.RetryBackOff result = this.buildPartial();
        // The check uses the built message's own isInitialized; a failure raises
        // UninitializedMessageException.
        if (result.isInitialized()) {
            return result;
        } else {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
    }

    @Override
    public final RetryPolicy.RetryBackOff buildPartial() {
        RetryPolicy.RetryBackOff result = new RetryPolicy.RetryBackOff(this);
        int bitField = this.a;
        // Nothing is copied when no bit is set; for example a == 0 leaves both interval fields of
        // the result as the constructor left them.
        if (bitField != 0) {
            if ((bitField & 1) != 0) {
                // The field builder, when present, holds the current value, otherwise the plain
                // field does; with a == 3 both result.a and result.b are filled.
                result.a = this.c == null ? this.b : (Duration) this.c.build();
            }

            if ((bitField & 2) != 0) {
                result.b = this.e == null ? this.d : (Duration) this.e.build();
            }
        }

        this.onBuilt();
        return result;
    }

    public final void b() {
        super.clear();
        this.a = 0;
        this.b = null;
        // Disposing detaches each field builder from this parent before it is dropped, so a later
        // c or e starts again from the default Duration.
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

    public final SingleFieldBuilderV3 c() {
        if (this.c == null) {
            // An existing plain value seeds the new builder; without one it starts from the
            // default Duration.
            Duration value = this.b == null ? Duration.getDefaultInstance() : this.b;
            this.c = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            // The plain slot is nulled so the builder is the only holder of the value, which
            // buildPartial relies on when it tests c before b.
            this.b = null;
        }

        return this.c;
    }

    public final SingleFieldBuilderV3 e() {
        if (this.e == null) {
            // Same hand-over as in c for the max interval: d seeds the builder and is then nulled.
            Duration value = this.d == null ? Duration.getDefaultInstance() : this.d;
            this.e = new SingleFieldBuilderV3(value, this.getParentForChildren(), this.isClean());
            this.d = null;
        }

        return this.e;
    }

    public final void f(RetryPolicy.RetryBackOff aRetryBackOff) {
        // The shared default instance is skipped by identity.
        if (aRetryBackOff == RetryPolicy.RetryBackOff.getDefaultInstance()) {
            return;
        }
        if (aRetryBackOff.hasBaseInterval()) {
            Duration value = aRetryBackOff.getBaseInterval();
            if (this.c == null) {
                // A non-default base interval already held as a plain value is moved into a field
                // builder and the incoming value merged into it; if the bit is unset or the held
                // value is null or the default, the incoming value simply replaces the plain slot.
                if ((this.a & 1) != 0 && this.b != null && this.b != Duration.getDefaultInstance()) {
                    this.a |= 1;
                    this.onChanged();
                    ((Duration.Builder) this.c().getBuilder()).mergeFrom(value);
                } else {
                    this.b = value;
                }
            } else {
                // With a builder already live, the incoming value is merged into it.
                this.c.mergeFrom(value);
            }

            this.a |= 1;
            this.onChanged();
        }

        if (aRetryBackOff.hasMaxInterval()) {
            Duration value = aRetryBackOff.getMaxInterval();
            if (this.e == null) {
                // Same rules as for the base interval, applied to d, e and bit 2.
                if ((this.a & 2) != 0 && this.d != null && this.d != Duration.getDefaultInstance()) {
                    this.a |= 2;
                    this.onChanged();
                    ((Duration.Builder) this.e().getBuilder()).mergeFrom(value);
                } else {
                    this.d = value;
                }
            } else {
                this.e.mergeFrom(value);
            }

            this.a |= 2;
            this.onChanged();
        }

        // Unknown fields of the source are merged last, after both intervals.
        this.mergeUnknownFields(aRetryBackOff.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RetryPolicy.RetryBackOff.getDefaultInstance();
    }

}
