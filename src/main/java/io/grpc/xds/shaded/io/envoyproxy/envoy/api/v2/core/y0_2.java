/*
 * Builds HealthCheck messages field by field. Each sub-message is kept either as a plain value or,
 * once requested, inside a lazily created SingleFieldBuilderV3, and the bit mask c records which
 * plain fields were set. Values arrive in three ways: through the lazy builder accessors, through
 * w() merging another HealthCheck, and through x() reading the protobuf wire format from a
 * CodedInputStream. The health checker is a one-of: the case number in a selects which of four
 * kinds is present, and its value sits in b or in one of the builders u, v, w and x.
 * buildPartial() copies only the fields whose bits are set, plus the one-of, into a new
 * HealthCheck, and b() puts every field back to its empty state.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Each message-valued field is held in only one form at a time: a plain value, or a
 * SingleFieldBuilderV3 once its accessor has been called. The accessor moves the plain value into
 * the builder and sets the plain field to null, so any code that reads a value must check the
 * builder first, as buildPartial() does.
 */
public final class y0_2 extends GeneratedMessageV3.Builder implements r1_2 {
    // presence bits of the plain fields
    public int c;
    // unhealthy interval
    public Duration A;
    /**
     * Created by u(); while it exists, A stays null and the unhealthy interval lives here.
     */
    public SingleFieldBuilderV3 B;
    // unhealthy edge interval
    public Duration C;
    /**
     * Created by t(); while it exists, C stays null.
     */
    public SingleFieldBuilderV3 D;
    // healthy edge interval
    public Duration E;
    /**
     * Created by i(); while it exists, E stays null.
     */
    public SingleFieldBuilderV3 F;
    // event log path, a String or a ByteString
    public Object G;
    // event service
    public EventServiceConfig H;
    /**
     * Created by f(); while it exists, H stays null.
     */
    public SingleFieldBuilderV3 I;
    // always log health check failures
    public boolean J;
    // TLS options
    public HealthCheck.TlsOptions K;
    /**
     * Created by s(); while it exists, K stays null.
     */
    public SingleFieldBuilderV3 L;
    // health checker case: 8 http, 9 tcp, 11 grpc, 13 custom
    public int a;
    // health checker value while no field builder holds it
    public GeneratedMessageV3 b;
    // timeout
    public Duration d;
    /**
     * Created by r(); while it exists, d stays null and buildPartial() reads the timeout from
     * here.
     */
    public SingleFieldBuilderV3 e;
    // interval
    public Duration f;
    /**
     * Created by m(); while it exists, f stays null.
     */
    public SingleFieldBuilderV3 g;
    // initial jitter
    public Duration h;
    /**
     * Created by l(); while it exists, h stays null.
     */
    public SingleFieldBuilderV3 i;
    // interval jitter
    public Duration j;
    /**
     * Created by n(); while it exists, j stays null.
     */
    public SingleFieldBuilderV3 k;
    // interval jitter percent
    public int l;
    // unhealthy threshold
    public UInt32Value m;
    /**
     * Created by v(); while it exists, m stays null.
     */
    public SingleFieldBuilderV3 n;
    // healthy threshold
    public UInt32Value o;
    /**
     * Created by j(); while it exists, o stays null.
     */
    public SingleFieldBuilderV3 p;
    // alt port
    public UInt32Value q;
    /**
     * Created by c(); while it exists, q stays null.
     */
    public SingleFieldBuilderV3 r;
    // reuse connection
    public BoolValue s;
    /**
     * Created by p(); while it exists, s stays null.
     */
    public SingleFieldBuilderV3 t;
    // field builders of the http, tcp, grpc and custom health checkers
    public SingleFieldBuilderV3 u;
    /**
     * Made by q(); buildPartial() reads it only while a is 9.
     */
    public SingleFieldBuilderV3 v;
    /**
     * Made by g(); buildPartial() reads it only while a is 11.
     */
    public SingleFieldBuilderV3 w;
    /**
     * Made by e(); buildPartial() reads it only while a is 13.
     */
    public SingleFieldBuilderV3 x;
    // no traffic interval
    public Duration y;
    /**
     * Created by o(); while it exists, y stays null.
     */
    public SingleFieldBuilderV3 z;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflective field access in the base builder, such as the super.mergeFrom(Message)
        // fallback, goes through this table, which ensureFieldAccessorsInitialized sets up for the
        // HealthCheck and y0_2 pair on first use.
        return xi.e0_2.b.ensureFieldAccessorsInitialized(HealthCheck.class, y0_2.class);
    }

    public y0_2() {
        // Case 0 means no health checker is set.
        this.a = 0;
        // buildPartial() copies G only when bit 131072 is set, so this empty default is never
        // copied on its own.
        this.G = "";
    }

    public y0_2(GeneratedMessageV3.BuilderParent parent) {
        // super(parent) registers the parent builder that onChanged() reports to when this nested
        // builder changes.
        super(parent);
        this.a = 0;
        this.G = "";
    }

    /**
     * Resets every field to its empty state. For each sub-message it drops the plain value,
     * disposes of the field builder if there is one, and nulls it, so the next accessor call makes
     * a fresh builder from the default instance.
     */
    public final void b() {
        // super.clear() resets the unknown fields held by the base builder.
        super.clear();
        // Clearing all presence bits at once means buildPartial() copies nothing from the plain
        // fields until they are set again.
        this.c = 0;
        if (this.e == null) {
            this.d = null;
        } else {
            this.d = null;
            this.e.dispose();
            this.e = null;
        }
        if (this.g == null) {
            this.f = null;
        } else {
            this.f = null;
            this.g.dispose();
            this.g = null;
        }
        if (this.i == null) {
            this.h = null;
        } else {
            this.h = null;
            this.i.dispose();
            this.i = null;
        }
        if (this.k == null) {
            this.j = null;
        } else {
            this.j = null;
            this.k.dispose();
            this.k = null;
        }
        this.l = 0;
        if (this.n == null) {
            this.m = null;
        } else {
            this.m = null;
            this.n.dispose();
            this.n = null;
        }
        if (this.p == null) {
            this.o = null;
        } else {
            this.o = null;
            this.p.dispose();
            this.p = null;
        }
        if (this.r == null) {
            this.q = null;
        } else {
            this.q = null;
            this.r.dispose();
            this.r = null;
        }
        if (this.t == null) {
            this.s = null;
        } else {
            this.s = null;
            this.t.dispose();
            this.t = null;
        }
        // The four one-of builders are cleared rather than disposed, so they stay attached and are
        // reused by k(), q(), g() and e(). Because a is reset below, buildPartial() picks none of
        // them until a case is chosen again.
        if (this.u != null) {
            this.u.clear();
        }
        if (this.v != null) {
            this.v.clear();
        }
        if (this.w != null) {
            this.w.clear();
        }
        if (this.x != null) {
            this.x.clear();
        }
        if (this.z == null) {
            this.y = null;
        } else {
            this.y = null;
            this.z.dispose();
            this.z = null;
        }
        if (this.B == null) {
            this.A = null;
        } else {
            this.A = null;
            this.B.dispose();
            this.B = null;
        }
        if (this.D == null) {
            this.C = null;
        } else {
            this.C = null;
            this.D.dispose();
            this.D = null;
        }
        if (this.F == null) {
            this.E = null;
        } else {
            this.E = null;
            this.F.dispose();
            this.F = null;
        }
        this.G = "";
        if (this.I == null) {
            this.H = null;
        } else {
            this.H = null;
            this.I.dispose();
            this.I = null;
        }
        this.J = false;
        if (this.L == null) {
            this.K = null;
        } else {
            this.K = null;
            this.L.dispose();
            this.L = null;
        }
        // Setting the case to 0 and b to null leaves no health checker set.
        this.a = 0;
        this.b = null;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        // Delegates to b() and returns this for chaining.
        b();
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return xi.e0_2.a;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        // w() compares its input against this same default instance to skip merges that would
        // change nothing.
        return HealthCheck.getDefaultInstance();
    }

    @Override
    public final Message build() {
        // The result from buildPartial() is returned as is, unless it reports that it is not
        // initialized, in which case the exception from newUninitializedMessageException is
        // thrown.
        HealthCheck result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    @Override
    public final HealthCheck buildPartial() {
        // After construction, the fields below are written directly onto the new message.
        HealthCheck result = new HealthCheck(this);
        // Bits of c map to fields: 1 timeout, 2 interval, 4 initial jitter, 8 interval jitter, 16
        // jitter percent, 32 unhealthy threshold, 64 healthy threshold, 128 alt port, 256 reuse
        // connection, 8192 no traffic interval, 16384 unhealthy interval, 32768 unhealthy edge
        // interval, 65536 healthy edge interval, 131072 event log path, 262144 event service,
        // 524288 always log failures and 1048576 TLS options. For example, c = 17 (1 | 16) copies
        // only the timeout and the jitter percent.
        int from_bitField0_ = this.c;
        // With no bits set, every plain field is skipped and only the one-of below is copied.
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                Duration duration;
                // When the field builder exists it holds the current value and d is null, so the
                // builder is checked first. The same pattern repeats for every message field
                // below.
                if (this.e == null) {
                    duration = this.d;
                } else {
                    // build() on the field builder yields the sub-message as it stands after any
                    // edits made through getBuilder().
                    duration = (Duration) this.e.build();
                }
                result.c = duration;
            }
            if ((from_bitField0_ & 2) != 0) {
                Duration duration;
                if (this.g == null) {
                    duration = this.f;
                } else {
                    duration = (Duration) this.g.build();
                }
                result.d = duration;
            }
            if ((from_bitField0_ & 4) != 0) {
                Duration duration;
                if (this.i == null) {
                    duration = this.h;
                } else {
                    duration = (Duration) this.i.build();
                }
                result.e = duration;
            }
            if ((from_bitField0_ & 8) != 0) {
                Duration duration;
                if (this.k == null) {
                    duration = this.j;
                } else {
                    duration = (Duration) this.k.build();
                }
                result.f = duration;
            }
            if ((from_bitField0_ & 16) != 0) {
                // The jitter percent is a plain int, so it is copied with no builder check.
                result.g = this.l;
            }
            if ((from_bitField0_ & 32) != 0) {
                UInt32Value uInt32Value;
                if (this.n == null) {
                    uInt32Value = this.m;
                } else {
                    uInt32Value = (UInt32Value) this.n.build();
                }
                result.h = uInt32Value;
            }
            if ((from_bitField0_ & 64) != 0) {
                UInt32Value uInt32Value;
                if (this.p == null) {
                    uInt32Value = this.o;
                } else {
                    uInt32Value = (UInt32Value) this.p.build();
                }
                result.i = uInt32Value;
            }
            if ((from_bitField0_ & 128) != 0) {
                UInt32Value uInt32Value;
                if (this.r == null) {
                    uInt32Value = this.q;
                } else {
                    uInt32Value = (UInt32Value) this.r.build();
                }
                result.j = uInt32Value;
            }
            if ((from_bitField0_ & 256) != 0) {
                BoolValue boolValue;
                if (this.t == null) {
                    boolValue = this.s;
                } else {
                    boolValue = (BoolValue) this.t.build();
                }
                result.k = boolValue;
            }
            if ((from_bitField0_ & 8192) != 0) {
                Duration duration;
                if (this.z == null) {
                    duration = this.y;
                } else {
                    duration = (Duration) this.z.build();
                }
                result.l = duration;
            }
            if ((from_bitField0_ & 16384) != 0) {
                Duration duration;
                if (this.B == null) {
                    duration = this.A;
                } else {
                    duration = (Duration) this.B.build();
                }
                result.m = duration;
            }
            if ((32768 & from_bitField0_) != 0) {
                Duration duration;
                if (this.D == null) {
                    duration = this.C;
                } else {
                    duration = (Duration) this.D.build();
                }
                result.n = duration;
            }
            if ((65536 & from_bitField0_) != 0) {
                Duration duration;
                if (this.F == null) {
                    duration = this.E;
                } else {
                    duration = (Duration) this.F.build();
                }
                result.o = duration;
            }
            if ((131072 & from_bitField0_) != 0) {
                // G is copied as is, so the message may receive either a String or a ByteString.
                result.p = this.G;
            }
            if ((262144 & from_bitField0_) != 0) {
                EventServiceConfig eventServiceConfig;
                if (this.I == null) {
                    eventServiceConfig = this.H;
                } else {
                    eventServiceConfig = (EventServiceConfig) this.I.build();
                }
                result.q = eventServiceConfig;
            }
            if ((524288 & from_bitField0_) != 0) {
                result.r = this.J;
            }
            if ((1048576 & from_bitField0_) != 0) {
                HealthCheck.TlsOptions tlsOptions;
                if (this.L == null) {
                    tlsOptions = this.K;
                } else {
                    tlsOptions = (HealthCheck.TlsOptions) this.L.build();
                }
                result.s = tlsOptions;
            }
        }
        // The case and the stored value are copied first. If the field builder for the active case
        // exists, its built message replaces b, since b is null while that builder holds the
        // value.
        result.a = this.a;
        result.b = this.b;
        // A builder whose case is not active is ignored. After a switch from HTTP (8) to TCP (9),
        // for example, a leftover u does not leak into the result.
        if (this.a == 8 && this.u != null) {
            result.b = this.u.build();
        }
        if (this.a == 9 && this.v != null) {
            result.b = this.v.build();
        }
        if (this.a == 11 && this.w != null) {
            result.b = this.w.build();
        }
        if (this.a == 13 && this.x != null) {
            result.b = this.x.build();
        }
        // onBuilt() marks this builder clean in the base class, so that later edits report to the
        // parent again.
        onBuilt();
        return result;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // HealthCheck inputs take the typed merge in w(). Any other message type falls back to the
        // base builder's reflective merge, which relies on the field accessor table.
        if (other instanceof HealthCheck) {
            w((HealthCheck) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Merges another HealthCheck into this one by protobuf merge rules. Set sub-messages merge
     * into existing ones, and scalars and strings overwrite only when they are non-default. The
     * one-of merges when the case matches and is replaced otherwise, and unknown fields are
     * appended. Fields that are unset in check leave this builder unchanged.
     */
    public final void w(HealthCheck check) {
        // This is an identity check against the default instance: merging it would change nothing,
        // so the method returns before touching any state or calling onChanged().
        if (check == HealthCheck.getDefaultInstance()) {
            return;
        }
        if (check.hasTimeout()) {
            Duration timeout = check.getTimeout();
            // With no field builder, the incoming timeout simply replaces d when there is nothing
            // worth merging into: the bit is clear, d is null, or d is the default instance.
            if (this.e == null) {
                if ((this.c & 1) == 0 || this.d == null || this.d == Duration.getDefaultInstance()) {
                    this.d = timeout;
                } else {
                    // Otherwise r() moves d into a new field builder and the timeout is merged
                    // into it field by field. So merging {seconds 5, nanos 0} into {seconds 1,
                    // nanos 500} gives {seconds 5, nanos 500}, because a zero scalar in the source
                    // is treated as unset.
                    this.c |= 1;
                    onChanged();
                    ((Duration.Builder) r().getBuilder()).mergeFrom(timeout);
                }
            } else {
                // An existing field builder merges in place, so edits already made through it are
                // kept.
                this.e.mergeFrom(timeout);
            }
            // The bit is set on every path, which marks the timeout present even when a default
            // instance was copied in.
            this.c |= 1;
            onChanged();
        }
        // The interval follows the same replace-or-merge rule as the timeout, with bit 2 and
        // builder g. Each message field down to the TLS options repeats it with its own bit and
        // accessor.
        if (check.hasInterval()) {
            Duration interval = check.getInterval();
            if (this.g == null) {
                if ((this.c & 2) == 0 || this.f == null || this.f == Duration.getDefaultInstance()) {
                    this.f = interval;
                } else {
                    this.c |= 2;
                    onChanged();
                    ((Duration.Builder) m().getBuilder()).mergeFrom(interval);
                }
            } else {
                this.g.mergeFrom(interval);
            }
            this.c |= 2;
            onChanged();
        }
        if (check.hasInitialJitter()) {
            Duration initialJitter = check.getInitialJitter();
            if (this.i == null) {
                if ((this.c & 4) == 0 || this.h == null || this.h == Duration.getDefaultInstance()) {
                    this.h = initialJitter;
                } else {
                    this.c |= 4;
                    onChanged();
                    ((Duration.Builder) l().getBuilder()).mergeFrom(initialJitter);
                }
            } else {
                this.i.mergeFrom(initialJitter);
            }
            this.c |= 4;
            onChanged();
        }
        if (check.hasIntervalJitter()) {
            Duration intervalJitter = check.getIntervalJitter();
            if (this.k == null) {
                if ((this.c & 8) == 0 || this.j == null || this.j == Duration.getDefaultInstance()) {
                    this.j = intervalJitter;
                } else {
                    this.c |= 8;
                    onChanged();
                    ((Duration.Builder) n().getBuilder()).mergeFrom(intervalJitter);
                }
            } else {
                this.k.mergeFrom(intervalJitter);
            }
            this.c |= 8;
            onChanged();
        }
        // The jitter percent is a proto3 scalar with no presence, so a zero in check reads as
        // unset and never clears a value already set here.
        if (check.getIntervalJitterPercent() != 0) {
            this.l = check.getIntervalJitterPercent();
            this.c |= 16;
            onChanged();
        }
        // The threshold wrappers are messages, so a wrapped zero still counts as set here, unlike
        // the plain jitter percent above.
        if (check.hasUnhealthyThreshold()) {
            UInt32Value unhealthyThreshold = check.getUnhealthyThreshold();
            if (this.n == null) {
                if ((this.c & 32) == 0 || this.m == null || this.m == UInt32Value.getDefaultInstance()) {
                    this.m = unhealthyThreshold;
                } else {
                    this.c |= 32;
                    onChanged();
                    ((UInt32Value.Builder) v().getBuilder()).mergeFrom(unhealthyThreshold);
                }
            } else {
                this.n.mergeFrom(unhealthyThreshold);
            }
            this.c |= 32;
            onChanged();
        }
        if (check.hasHealthyThreshold()) {
            UInt32Value healthyThreshold = check.getHealthyThreshold();
            if (this.p == null) {
                if ((this.c & 64) == 0 || this.o == null || this.o == UInt32Value.getDefaultInstance()) {
                    this.o = healthyThreshold;
                } else {
                    this.c |= 64;
                    onChanged();
                    ((UInt32Value.Builder) j().getBuilder()).mergeFrom(healthyThreshold);
                }
            } else {
                this.p.mergeFrom(healthyThreshold);
            }
            this.c |= 64;
            onChanged();
        }
        if (check.hasAltPort()) {
            UInt32Value altPort = check.getAltPort();
            if (this.r == null) {
                if ((this.c & 128) == 0 || this.q == null || this.q == UInt32Value.getDefaultInstance()) {
                    this.q = altPort;
                } else {
                    this.c |= 128;
                    onChanged();
                    ((UInt32Value.Builder) c().getBuilder()).mergeFrom(altPort);
                }
            } else {
                this.r.mergeFrom(altPort);
            }
            this.c |= 128;
            onChanged();
        }
        if (check.hasReuseConnection()) {
            BoolValue reuseConnection = check.getReuseConnection();
            if (this.t == null) {
                if ((this.c & 256) == 0 || this.s == null || this.s == BoolValue.getDefaultInstance()) {
                    this.s = reuseConnection;
                } else {
                    this.c |= 256;
                    onChanged();
                    ((BoolValue.Builder) p().getBuilder()).mergeFrom(reuseConnection);
                }
            } else {
                this.t.mergeFrom(reuseConnection);
            }
            this.c |= 256;
            onChanged();
        }
        if (check.hasNoTrafficInterval()) {
            Duration noTrafficInterval = check.getNoTrafficInterval();
            if (this.z == null) {
                if ((this.c & 8192) == 0 || this.y == null || this.y == Duration.getDefaultInstance()) {
                    this.y = noTrafficInterval;
                } else {
                    this.c |= 8192;
                    onChanged();
                    ((Duration.Builder) o().getBuilder()).mergeFrom(noTrafficInterval);
                }
            } else {
                this.z.mergeFrom(noTrafficInterval);
            }
            this.c |= 8192;
            onChanged();
        }
        if (check.hasUnhealthyInterval()) {
            Duration unhealthyInterval = check.getUnhealthyInterval();
            if (this.B == null) {
                if ((this.c & 16384) == 0 || this.A == null || this.A == Duration.getDefaultInstance()) {
                    this.A = unhealthyInterval;
                } else {
                    this.c |= 16384;
                    onChanged();
                    ((Duration.Builder) u().getBuilder()).mergeFrom(unhealthyInterval);
                }
            } else {
                this.B.mergeFrom(unhealthyInterval);
            }
            this.c |= 16384;
            onChanged();
        }
        if (check.hasUnhealthyEdgeInterval()) {
            Duration unhealthyEdgeInterval = check.getUnhealthyEdgeInterval();
            if (this.D == null) {
                if ((this.c & 32768) == 0 || this.C == null || this.C == Duration.getDefaultInstance()) {
                    this.C = unhealthyEdgeInterval;
                } else {
                    this.c |= 32768;
                    onChanged();
                    ((Duration.Builder) t().getBuilder()).mergeFrom(unhealthyEdgeInterval);
                }
            } else {
                this.D.mergeFrom(unhealthyEdgeInterval);
            }
            this.c |= 32768;
            onChanged();
        }
        if (check.hasHealthyEdgeInterval()) {
            Duration healthyEdgeInterval = check.getHealthyEdgeInterval();
            if (this.F == null) {
                if ((this.c & 65536) == 0 || this.E == null || this.E == Duration.getDefaultInstance()) {
                    this.E = healthyEdgeInterval;
                } else {
                    this.c |= 65536;
                    onChanged();
                    ((Duration.Builder) i().getBuilder()).mergeFrom(healthyEdgeInterval);
                }
            } else {
                this.F.mergeFrom(healthyEdgeInterval);
            }
            this.c |= 65536;
            onChanged();
        }
        // An empty path in check is treated as unset. check.p, the field buildPartial() fills from
        // G, is copied instead of the getter's result, so a String or ByteString passes through
        // unchanged.
        if (!check.getEventLogPath().isEmpty()) {
            this.G = check.p;
            this.c |= 131072;
            onChanged();
        }
        if (check.hasEventService()) {
            EventServiceConfig eventService = check.getEventService();
            if (this.I == null) {
                // Event service uses the same rule as the Duration fields; a merge into an
                // existing value goes through the builder returned by f().
                if ((this.c & 262144) == 0 || this.H == null || this.H == EventServiceConfig.getDefaultInstance()) {
                    this.H = eventService;
                } else {
                    this.c |= 262144;
                    onChanged();
                    ((p_2) f().getBuilder()).e(eventService);
                }
            } else {
                this.I.mergeFrom(eventService);
            }
            this.c |= 262144;
            onChanged();
        }
        // Only a true flag is copied, so a false in check cannot set J back to false.
        if (check.getAlwaysLogHealthCheckFailures()) {
            this.J = check.getAlwaysLogHealthCheckFailures();
            this.c |= 524288;
            onChanged();
        }
        if (check.hasTlsOptions()) {
            HealthCheck.TlsOptions tlsOptions = check.getTlsOptions();
            if (this.L == null) {
                // TLS options use the same replace-or-merge rule, with the merge going through the
                // builder returned by s().
                if ((this.c & 1048576) == 0 || this.K == null || this.K == HealthCheck.TlsOptions.getDefaultInstance()) {
                    this.K = tlsOptions;
                } else {
                    this.c |= 1048576;
                    onChanged();
                    ((q1_2) s().getBuilder()).b(tlsOptions);
                }
            } else {
                this.L.mergeFrom(tlsOptions);
            }
            this.c |= 1048576;
            onChanged();
        }
        // One-of merge: the active case of check decides which branch runs. NOT_SET reaches
        // default and leaves a and b alone.
        switch (check.getHealthCheckerCase()) {
            case HTTP_HEALTH_CHECK: {
                HealthCheck.HttpHealthCheck httpHealthCheck = check.getHttpHealthCheck();
                if (this.u == null) {
                    // With no field builder, b is replaced unless this builder already holds a
                    // non-default HTTP checker (case 8). In that case the two are merged into a
                    // fresh copy through newBuilder and buildPartial(), so the stored b object
                    // itself is never modified.
                    if (this.a != 8 || this.b == HealthCheck.HttpHealthCheck.getDefaultInstance()) {
                        this.b = httpHealthCheck;
                    } else {
                        f1_2 builder = HealthCheck.HttpHealthCheck.newBuilder((HealthCheck.HttpHealthCheck) this.b);
                        builder.g(httpHealthCheck);
                        this.b = builder.buildPartial();
                    }
                    // onChanged() is called here only on the no-builder path; the paths below rely
                    // on the field builder, created with getParentForChildren(), to report
                    // changes.
                    onChanged();
                } else if (this.a == 8) {
                    this.u.mergeFrom(httpHealthCheck);
                } else {
                    this.u.setMessage(httpHealthCheck);
                }
                // The case is set last, after b or u already holds the new value.
                this.a = 8;
                break;
            }
            case TCP_HEALTH_CHECK: {
                // TCP follows the HTTP branch exactly, with case 9 and builder v.
                HealthCheck.TcpHealthCheck tcpHealthCheck = check.getTcpHealthCheck();
                if (this.v == null) {
                    if (this.a != 9 || this.b == HealthCheck.TcpHealthCheck.getDefaultInstance()) {
                        this.b = tcpHealthCheck;
                    } else {
                        n1_2 builder = HealthCheck.TcpHealthCheck.newBuilder((HealthCheck.TcpHealthCheck) this.b);
                        builder.e(tcpHealthCheck);
                        this.b = builder.buildPartial();
                    }
                    onChanged();
                } else if (this.a == 9) {
                    this.v.mergeFrom(tcpHealthCheck);
                } else {
                    this.v.setMessage(tcpHealthCheck);
                }
                this.a = 9;
                break;
            }
            case GRPC_HEALTH_CHECK: {
                // gRPC follows the HTTP branch exactly, with case 11 and builder w.
                HealthCheck.GrpcHealthCheck grpcHealthCheck = check.getGrpcHealthCheck();
                if (this.w == null) {
                    if (this.a != 11 || this.b == HealthCheck.GrpcHealthCheck.getDefaultInstance()) {
                        this.b = grpcHealthCheck;
                    } else {
                        d1_2 builder = HealthCheck.GrpcHealthCheck.newBuilder((HealthCheck.GrpcHealthCheck) this.b);
                        builder.c(grpcHealthCheck);
                        this.b = builder.buildPartial();
                    }
                    onChanged();
                } else if (this.a == 11) {
                    this.w.mergeFrom(grpcHealthCheck);
                } else {
                    this.w.setMessage(grpcHealthCheck);
                }
                this.a = 11;
                break;
            }
            case CUSTOM_HEALTH_CHECK: {
                // Custom follows the HTTP branch exactly, with case 13 and builder x.
                HealthCheck.CustomHealthCheck customHealthCheck = check.getCustomHealthCheck();
                if (this.x == null) {
                    if (this.a != 13 || this.b == HealthCheck.CustomHealthCheck.getDefaultInstance()) {
                        this.b = customHealthCheck;
                    } else {
                        a1_2 builder = HealthCheck.CustomHealthCheck.newBuilder((HealthCheck.CustomHealthCheck) this.b);
                        builder.f(customHealthCheck);
                        this.b = builder.buildPartial();
                    }
                    onChanged();
                } else if (this.a == 13) {
                    this.x.mergeFrom(customHealthCheck);
                } else {
                    this.x.setMessage(customHealthCheck);
                }
                this.a = 13;
                break;
            }
            default:
                break;
        }
        // Unknown fields from check are merged in after all known fields. The final onChanged()
        // reports the merge even when only unknown fields came in.
        super.mergeUnknownFields(check.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        // Reports true without checking any field, so build() decides only from the built
        // message's own isInitialized().
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Parses into this builder through x() and returns this.
        x(input, extensionRegistry);
        return this;
    }

    /**
     * Reads tags until the end of input or an end-group tag, and sends each known field number to
     * its accessor or plain field. Message fields are read straight into the field builder
     * returned by the accessor, so repeated occurrences of one field merge together, while scalars
     * overwrite.
     */
    public final void x(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Each tag is the field number times 8 plus the wire type. For example, 10 is
                    // field 1 with type 2 (length-delimited), and 144 is field 18 with type 0
                    // (varint).
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag() returns 0 at the end of input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            input.readMessage(r().getBuilder(), extensionRegistry);
                            this.c |= 1;
                            break;
                        case 18:
                            input.readMessage(m().getBuilder(), extensionRegistry);
                            this.c |= 2;
                            break;
                        case 26:
                            input.readMessage(n().getBuilder(), extensionRegistry);
                            this.c |= 8;
                            break;
                        case 34:
                            input.readMessage(v().getBuilder(), extensionRegistry);
                            this.c |= 32;
                            break;
                        case 42:
                            input.readMessage(j().getBuilder(), extensionRegistry);
                            this.c |= 64;
                            break;
                        case 50:
                            input.readMessage(c().getBuilder(), extensionRegistry);
                            this.c |= 128;
                            break;
                        case 58:
                            input.readMessage(p().getBuilder(), extensionRegistry);
                            this.c |= 256;
                            break;
                        case 66:
                            // Tag 66 is field 8 (8 * 8 + 2), and k() already sets the case to 8. A
                            // later one-of field in the same input switches a again, and
                            // buildPartial() then ignores this builder.
                            input.readMessage(k().getBuilder(), extensionRegistry);
                            this.a = 8;
                            break;
                        case 74:
                            input.readMessage(q().getBuilder(), extensionRegistry);
                            this.a = 9;
                            break;
                        case 90:
                            input.readMessage(g().getBuilder(), extensionRegistry);
                            this.a = 11;
                            break;
                        case 98:
                            input.readMessage(o().getBuilder(), extensionRegistry);
                            this.c |= 8192;
                            break;
                        case 106:
                            input.readMessage(e().getBuilder(), extensionRegistry);
                            this.a = 13;
                            break;
                        case 114:
                            input.readMessage(u().getBuilder(), extensionRegistry);
                            this.c |= 16384;
                            break;
                        case 122:
                            input.readMessage(t().getBuilder(), extensionRegistry);
                            this.c |= 32768;
                            break;
                        case 130:
                            input.readMessage(i().getBuilder(), extensionRegistry);
                            this.c |= 65536;
                            break;
                        case 138:
                            // Field 17 must be valid UTF-8; otherwise readStringRequireUtf8 throws
                            // InvalidProtocolBufferException, which stops the parse.
                            this.G = input.readStringRequireUtf8();
                            this.c |= 131072;
                            break;
                        case 144:
                            // The varint is read as uint32 into a signed int, so 4294967295 on the
                            // wire becomes -1 in l.
                            this.l = input.readUInt32();
                            this.c |= 16;
                            break;
                        case 152:
                            this.J = input.readBool();
                            this.c |= 524288;
                            break;
                        case 162:
                            // Tag 162 is field 20 (20 * 8 + 2), the initial jitter, which sets bit
                            // 4.
                            input.readMessage(l().getBuilder(), extensionRegistry);
                            this.c |= 4;
                            break;
                        case 170:
                            input.readMessage(s().getBuilder(), extensionRegistry);
                            this.c |= 1048576;
                            break;
                        case 178:
                            input.readMessage(f().getBuilder(), extensionRegistry);
                            this.c |= 262144;
                            break;
                        default:
                            // Unknown tags are kept in the unknown field set. parseUnknownField
                            // returns false on an end-group tag, which ends parsing of this
                            // message.
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException() rethrows the underlying IOException when the parse error
                    // wraps one, and the parse error itself otherwise.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // onChanged() runs on any failure before the rethrow, so fields read before the
                // error stay in the builder and the parent is told of them.
                onChanged();
                throw th;
            }
        }
        // Normal completion also reports the change once.
        onChanged();
    }

    /**
     * Returns the timeout's field builder. On the first call it creates the builder from d, or
     * from Duration's default instance when d is null; w() and x() then edit the value through
     * getBuilder().
     */
    public final SingleFieldBuilderV3 r() {
        if (this.e == null) {
            Duration message;
            if (this.e == null) {
                message = this.d == null ? Duration.getDefaultInstance() : this.d;
            } else {
                message = (Duration) this.e.getMessage();
            }
            // getParentForChildren() links the field builder to this builder so its edits mark
            // this one changed, and isClean() passes this builder's clean state on.
            this.e = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            // Nulling d keeps the rule that only one of d and e holds the timeout.
            this.d = null;
        }
        return this.e;
    }

    /**
     * Works like r() for the interval, moving f into g.
     */
    public final SingleFieldBuilderV3 m() {
        if (this.g == null) {
            Duration message;
            if (this.g == null) {
                message = this.f == null ? Duration.getDefaultInstance() : this.f;
            } else {
                message = (Duration) this.g.getMessage();
            }
            this.g = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.f = null;
        }
        return this.g;
    }

    /**
     * Works like r() for the initial jitter, moving h into i.
     */
    public final SingleFieldBuilderV3 l() {
        if (this.i == null) {
            Duration message;
            if (this.i == null) {
                message = this.h == null ? Duration.getDefaultInstance() : this.h;
            } else {
                message = (Duration) this.i.getMessage();
            }
            this.i = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.h = null;
        }
        return this.i;
    }

    /**
     * Works like r() for the interval jitter, moving j into k.
     */
    public final SingleFieldBuilderV3 n() {
        if (this.k == null) {
            Duration message;
            if (this.k == null) {
                message = this.j == null ? Duration.getDefaultInstance() : this.j;
            } else {
                message = (Duration) this.k.getMessage();
            }
            this.k = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.j = null;
        }
        return this.k;
    }

    /**
     * Works like r() for the unhealthy threshold, moving m into n.
     */
    public final SingleFieldBuilderV3 v() {
        if (this.n == null) {
            UInt32Value message;
            if (this.n == null) {
                message = this.m == null ? UInt32Value.getDefaultInstance() : this.m;
            } else {
                message = (UInt32Value) this.n.getMessage();
            }
            this.n = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.m = null;
        }
        return this.n;
    }

    /**
     * Works like r() for the healthy threshold, moving o into p.
     */
    public final SingleFieldBuilderV3 j() {
        if (this.p == null) {
            UInt32Value message;
            if (this.p == null) {
                message = this.o == null ? UInt32Value.getDefaultInstance() : this.o;
            } else {
                message = (UInt32Value) this.p.getMessage();
            }
            this.p = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.o = null;
        }
        return this.p;
    }

    /**
     * Works like r() for the alt port, moving q into r.
     */
    public final SingleFieldBuilderV3 c() {
        if (this.r == null) {
            UInt32Value message;
            if (this.r == null) {
                message = this.q == null ? UInt32Value.getDefaultInstance() : this.q;
            } else {
                message = (UInt32Value) this.r.getMessage();
            }
            this.r = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.q = null;
        }
        return this.r;
    }

    /**
     * Works like r() for reuse connection, moving s into t.
     */
    public final SingleFieldBuilderV3 p() {
        if (this.t == null) {
            BoolValue message;
            if (this.t == null) {
                message = this.s == null ? BoolValue.getDefaultInstance() : this.s;
            } else {
                message = (BoolValue) this.t.getMessage();
            }
            this.t = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.s = null;
        }
        return this.t;
    }

    /**
     * Returns the HTTP checker builder and makes HTTP the active case. On the first call it starts
     * from b if the case is already 8, and otherwise from the default HttpHealthCheck, which
     * discards any other kind b held; b is then nulled. An existing builder is returned as it is,
     * even if another case was active in between.
     */
    public final SingleFieldBuilderV3 k() {
        if (this.u == null) {
            // If b holds a different checker kind, the cast below would fail, so b is first
            // swapped for the HTTP default.
            if (this.a != 8) {
                this.b = HealthCheck.HttpHealthCheck.getDefaultInstance();
            }
            this.u = new SingleFieldBuilderV3<>((HealthCheck.HttpHealthCheck) this.b, getParentForChildren(), isClean());
            this.b = null;
        }
        // The case is set on every call, so asking for this builder alone selects HTTP and drops
        // the previous case from buildPartial().
        this.a = 8;
        onChanged();
        return this.u;
    }

    /**
     * Works like k() for the TCP checker, with case 9 and builder v.
     */
    public final SingleFieldBuilderV3 q() {
        if (this.v == null) {
            if (this.a != 9) {
                this.b = HealthCheck.TcpHealthCheck.getDefaultInstance();
            }
            this.v = new SingleFieldBuilderV3<>((HealthCheck.TcpHealthCheck) this.b, getParentForChildren(), isClean());
            this.b = null;
        }
        this.a = 9;
        onChanged();
        return this.v;
    }

    /**
     * Works like k() for the gRPC checker, with case 11 and builder w.
     */
    public final SingleFieldBuilderV3 g() {
        if (this.w == null) {
            if (this.a != 11) {
                this.b = HealthCheck.GrpcHealthCheck.getDefaultInstance();
            }
            this.w = new SingleFieldBuilderV3<>((HealthCheck.GrpcHealthCheck) this.b, getParentForChildren(), isClean());
            this.b = null;
        }
        this.a = 11;
        onChanged();
        return this.w;
    }

    /**
     * Works like k() for the custom checker, with case 13 and builder x.
     */
    public final SingleFieldBuilderV3 e() {
        if (this.x == null) {
            if (this.a != 13) {
                this.b = HealthCheck.CustomHealthCheck.getDefaultInstance();
            }
            this.x = new SingleFieldBuilderV3<>((HealthCheck.CustomHealthCheck) this.b, getParentForChildren(), isClean());
            this.b = null;
        }
        this.a = 13;
        onChanged();
        return this.x;
    }

    /**
     * Works like r() for the no traffic interval, moving y into z.
     */
    public final SingleFieldBuilderV3 o() {
        if (this.z == null) {
            Duration message;
            if (this.z == null) {
                message = this.y == null ? Duration.getDefaultInstance() : this.y;
            } else {
                message = (Duration) this.z.getMessage();
            }
            this.z = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.y = null;
        }
        return this.z;
    }

    /**
     * Works like r() for the unhealthy interval, moving A into B.
     */
    public final SingleFieldBuilderV3 u() {
        if (this.B == null) {
            Duration message;
            if (this.B == null) {
                message = this.A == null ? Duration.getDefaultInstance() : this.A;
            } else {
                message = (Duration) this.B.getMessage();
            }
            this.B = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.A = null;
        }
        return this.B;
    }

    /**
     * Works like r() for the unhealthy edge interval, moving C into D.
     */
    public final SingleFieldBuilderV3 t() {
        if (this.D == null) {
            Duration message;
            if (this.D == null) {
                message = this.C == null ? Duration.getDefaultInstance() : this.C;
            } else {
                message = (Duration) this.D.getMessage();
            }
            this.D = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.C = null;
        }
        return this.D;
    }

    /**
     * Works like r() for the healthy edge interval, moving E into F.
     */
    public final SingleFieldBuilderV3 i() {
        if (this.F == null) {
            Duration message;
            if (this.F == null) {
                message = this.E == null ? Duration.getDefaultInstance() : this.E;
            } else {
                message = (Duration) this.F.getMessage();
            }
            this.F = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.E = null;
        }
        return this.F;
    }

    /**
     * Works like r() for the event service, moving H into I.
     */
    public final SingleFieldBuilderV3 f() {
        if (this.I == null) {
            EventServiceConfig message;
            if (this.I == null) {
                message = this.H == null ? EventServiceConfig.getDefaultInstance() : this.H;
            } else {
                message = (EventServiceConfig) this.I.getMessage();
            }
            this.I = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.H = null;
        }
        return this.I;
    }

    /**
     * Works like r() for the TLS options, moving K into L.
     */
    public final SingleFieldBuilderV3 s() {
        if (this.L == null) {
            HealthCheck.TlsOptions message;
            if (this.L == null) {
                message = this.K == null ? HealthCheck.TlsOptions.getDefaultInstance() : this.K;
            } else {
                message = (HealthCheck.TlsOptions) this.L.getMessage();
            }
            this.L = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
            this.K = null;
        }
        return this.L;
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        // Replaces the unknown field set by delegating to the base builder unchanged.
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        // Merges into the unknown field set through the base builder; w() reaches the same base
        // method directly.
        return super.mergeUnknownFields(unknownFields);
    }
}
