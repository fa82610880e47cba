/*
 * Holds a health-check configuration as a protobuf message: timing durations, thresholds, an
 * optional alternate port, connection reuse, event logging settings, TLS options, an event
 * service, and at most one of four checker sub-messages kept in one shared oneof slot. Every
 * message type here follows the same cycle: static parse methods hand bytes to a shared parser,
 * getters fall back to a shared default instance when a field is unset, writeTo and
 * getSerializedSize emit and measure fields under identical presence tests, and equals and
 * hashCode cover the same fields. Payload carries send and receive data for the TCP and HTTP
 * checkers. Serialized size and hash code are computed once and cached on the instance.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;

import xds.builders.GrpcHealthCheckOrBuilder;
import xds.builders.HeaderValueOptionOrBuilder;
import xds.builders.HealthCheckOuterClass;
import xds.builders.TlsOptionsOrBuilder;

import hashing.HashCodes;

import io.grpc.xds.shaded.io.envoyproxy.envoy.type.CodecClientType;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.Int64Range;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcher;
import io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.StringMatcherOrBuilder;

import alts.endpoint.MessageParser;

import ok.Int64RangeOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message; message-typed fields are null when unset and presence is tested against null,
 * while strings and scalars have no presence and are judged by their value alone.
 */
public final class HealthCheck extends GeneratedMessageV3
    implements HealthCheckOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Field values are not assigned here; this only passes the builder to the superclass, which
   * takes over its unknown fields.
   */
  public HealthCheck(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Yields an empty message: message fields start null, scalars start at zero or false, and the
   * string field is set to the empty string.
   */
  public HealthCheck() {
    eventLogPath = "";
  }

  /**
   * Static, so hashCode can seed every hash with the message type before any field is mixed in.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return HealthCheckOuterClass.healthCheckDescriptor;
  }

  @java.lang.Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this message class and its builder class on first use;
    // later calls get the table already prepared.
    return HealthCheckOuterClass.healthCheckFieldAccessors.ensureFieldAccessorsInitialized(
            io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck.class, y0_2.class);
  }

  /**
   * Used by the protobuf runtime when it needs a fresh empty instance; the parameter only keeps
   * this signature distinct from the public constructor.
   */
  @java.lang.Override
  public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
    return new HealthCheck();
  }

  /**
   * Names the member held in the oneof slot; each constant's number equals the field number of
   * that member, and 0 means no member is set.
   */
  public enum HealthCheckerCase
      implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
    HTTP_HEALTH_CHECK(8),
    TCP_HEALTH_CHECK(9),
    GRPC_HEALTH_CHECK(11),
    CUSTOM_HEALTH_CHECK(13),
    HEALTHCHECKER_NOT_SET(0);
    /**
     * Field number of the member, or 0 for the unset case; exposed through getNumber for the
     * runtime's enum handling.
     */
    public final int value;
    private HealthCheckerCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static HealthCheckerCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 8, 9, 11 and 13; for example a stored case of 10
     * or 12 gives null rather than HEALTHCHECKER_NOT_SET, since those numbers belong to no member.
     */
    public static HealthCheckerCase forNumber(int value) {
      switch (value) {
        case 8: return HTTP_HEALTH_CHECK;
        case 9: return TCP_HEALTH_CHECK;
        case 11: return GRPC_HEALTH_CHECK;
        case 13: return CUSTOM_HEALTH_CHECK;
        case 0: return HEALTHCHECKER_NOT_SET;
        default: return null;
      }
    }
    /**
     * Reports the stored number, so forNumber(c.getNumber()) returns c again for every constant.
     */
    @java.lang.Override
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Converts the raw case number on each call; with healthCheckerCase_ at 9 this returns
   * TCP_HEALTH_CHECK, and with 0 it returns HEALTHCHECKER_NOT_SET.
   */
  public HealthCheckerCase
  getHealthCheckerCase() {
    return HealthCheckerCase.forNumber(
        healthCheckerCase_);
  }

  /**
   * The field-number constants feed hashCode, while writeTo and getSerializedSize use the same
   * numbers as literals, so a renumbering has to be made in both places.
   */
  public static final int TIMEOUT_FIELD_NUMBER = 1;
  /**
   * Null means unset; because the getter substitutes a default, hasTimeout is the only way to tell
   * an explicit zero duration from an absent one.
   */
  public Duration timeout;

  public boolean hasTimeout() {
    return timeout != null;
  }

  /**
   * Never returns null: an unset field yields Duration's shared default instance, whose seconds
   * and nanos read as zero.
   */
  public Duration getTimeout() {
    return timeout == null ? Duration.getDefaultInstance() : timeout;
  }

  /**
   * Returns the same object as getTimeout, typed as the read-only view.
   */
  public DurationOrBuilder getTimeoutOrBuilder() {
    return timeout == null ? Duration.getDefaultInstance() : timeout;
  }

  /**
   * Same null-means-unset rule as timeout; equals distinguishes an unset interval from one set to
   * the zero default.
   */
  public static final int INTERVAL_FIELD_NUMBER = 2;
  public Duration interval;

  public boolean hasInterval() {
    return interval != null;
  }

  public Duration getInterval() {
    return interval == null ? Duration.getDefaultInstance() : interval;
  }

  public DurationOrBuilder getIntervalOrBuilder() {
    return interval == null ? Duration.getDefaultInstance() : interval;
  }

  /**
   * Number 20 is declared out of numeric order here; writeTo still emits it between fields 19 and
   * 21, following the numbers rather than the declaration order.
   */
  public static final int INITIAL_JITTER_FIELD_NUMBER = 20;
  public Duration initialJitter;

  public boolean hasInitialJitter() {
    return initialJitter != null;
  }

  public Duration getInitialJitter() {
    return initialJitter == null ? Duration.getDefaultInstance() : initialJitter;
  }

  public DurationOrBuilder getInitialJitterOrBuilder() {
    return initialJitter == null ? Duration.getDefaultInstance() : initialJitter;
  }

  /**
   * Field 3 holds a duration, separate from the percentage in field 18; both can be set at once
   * and each is serialized independently.
   */
  public static final int INTERVAL_JITTER_FIELD_NUMBER = 3;
  public Duration intervalJitter;

  public boolean hasIntervalJitter() {
    return intervalJitter != null;
  }

  public Duration getIntervalJitter() {
    return intervalJitter == null ? Duration.getDefaultInstance() : intervalJitter;
  }

  public DurationOrBuilder getIntervalJitterOrBuilder() {
    return intervalJitter == null ? Duration.getDefaultInstance() : intervalJitter;
  }

  /**
   * Plain uint32 with no presence: zero is both the default and the unset value, so writeTo skips
   * it, while equals and hashCode use it unconditionally.
   */
  public static final int INTERVAL_JITTER_PERCENT_FIELD_NUMBER = 18;
  public int intervalJitterPercent = 0;

  public int getIntervalJitterPercent() {
    return intervalJitterPercent;
  }

  public static final int UNHEALTHY_THRESHOLD_FIELD_NUMBER = 4;
  /**
   * Wrapping the count in UInt32Value gives it presence, so an explicit threshold of 0 is a
   * non-null wrapper that is written and compared, unlike intervalJitterPercent.
   */
  public UInt32Value unhealthyThreshold;

  public boolean hasUnhealthyThreshold() {
    return unhealthyThreshold != null;
  }

  public UInt32Value getUnhealthyThreshold() {
    return unhealthyThreshold == null ? UInt32Value.getDefaultInstance() : unhealthyThreshold;
  }

  public UInt32ValueOrBuilder getUnhealthyThresholdOrBuilder() {
    return unhealthyThreshold == null ? UInt32Value.getDefaultInstance() : unhealthyThreshold;
  }

  /**
   * Same wrapper rule as the unhealthy threshold: null means unset, and a wrapper holding 0 counts
   * as set.
   */
  public static final int HEALTHY_THRESHOLD_FIELD_NUMBER = 5;
  public UInt32Value healthyThreshold;

  public boolean hasHealthyThreshold() {
    return healthyThreshold != null;
  }

  public UInt32Value getHealthyThreshold() {
    return healthyThreshold == null ? UInt32Value.getDefaultInstance() : healthyThreshold;
  }

  public UInt32ValueOrBuilder getHealthyThresholdOrBuilder() {
    return healthyThreshold == null ? UInt32Value.getDefaultInstance() : healthyThreshold;
  }

  /**
   * Held as a wrapper so that an explicit port value can be told apart from no override;
   * getAltPort reads as 0 in both the unset and the zero case.
   */
  public static final int ALT_PORT_FIELD_NUMBER = 6;
  public UInt32Value altPort;

  public boolean hasAltPort() {
    return altPort != null;
  }

  public UInt32Value getAltPort() {
    return altPort == null ? UInt32Value.getDefaultInstance() : altPort;
  }

  public UInt32ValueOrBuilder getAltPortOrBuilder() {
    return altPort == null ? UInt32Value.getDefaultInstance() : altPort;
  }

  /**
   * BoolValue gives the flag three states: unset (null), explicit false and explicit true, which
   * equals and writeTo all keep apart.
   */
  public static final int REUSE_CONNECTION_FIELD_NUMBER = 7;
  public BoolValue reuseConnection;

  public boolean hasReuseConnection() {
    return reuseConnection != null;
  }

  public BoolValue getReuseConnection() {
    return reuseConnection == null ? BoolValue.getDefaultInstance() : reuseConnection;
  }

  public BoolValueOrBuilder getReuseConnectionOrBuilder() {
    return reuseConnection == null ? BoolValue.getDefaultInstance() : reuseConnection;
  }

  /**
   * The oneof accessors read the shared slot; hasHttpHealthCheck is true only while the case
   * number is 8, and the cast in the getter relies on the slot holding an HttpHealthCheck whenever
   * the case says so.
   */
  public static final int HTTP_HEALTH_CHECK_FIELD_NUMBER = 8;
  public boolean hasHttpHealthCheck() {
    return healthCheckerCase_ == 8;
  }
  public HttpHealthCheck getHttpHealthCheck() {
    if (healthCheckerCase_ == 8) {
       return (HttpHealthCheck) healthChecker_;
    }
    // When another member or none is active, the shared default is returned, so reading the HTTP
    // checker of a TCP-configured message gives empty values rather than an error or null.
    return HttpHealthCheck.getDefaultInstance();
  }
  /**
   * Returns the same object as getHttpHealthCheck, typed as the interface this nested class
   * implements.
   */
  public g1_2 getHttpHealthCheckOrBuilder() {
    if (healthCheckerCase_ == 8) {
       return (HttpHealthCheck) healthChecker_;
    }
    return HttpHealthCheck.getDefaultInstance();
  }

  /**
   * True only while case 9 is active; setting another member replaces the slot, so at most one of
   * the four has methods returns true.
   */
  public static final int TCP_HEALTH_CHECK_FIELD_NUMBER = 9;
  public boolean hasTcpHealthCheck() {
    return healthCheckerCase_ == 9;
  }
  /**
   * Casts the slot to TcpHealthCheck only under case 9; otherwise the TCP default instance is
   * returned.
   */
  public TcpHealthCheck getTcpHealthCheck() {
    if (healthCheckerCase_ == 9) {
       return (TcpHealthCheck) healthChecker_;
    }
    return TcpHealthCheck.getDefaultInstance();
  }
  public o1_2 getTcpHealthCheckOrBuilder() {
    if (healthCheckerCase_ == 9) {
       return (TcpHealthCheck) healthChecker_;
    }
    return TcpHealthCheck.getDefaultInstance();
  }

  /**
   * Member 11 of the oneof; number 10 is unused by this message, so the oneof numbers are not
   * contiguous.
   */
  public static final int GRPC_HEALTH_CHECK_FIELD_NUMBER = 11;
  public boolean hasGrpcHealthCheck() {
    return healthCheckerCase_ == 11;
  }
  /**
   * Returns the stored gRPC checker under case 11 and the shared default for any other case,
   * including 0.
   */
  public GrpcHealthCheck getGrpcHealthCheck() {
    if (healthCheckerCase_ == 11) {
       return (GrpcHealthCheck) healthChecker_;
    }
    return GrpcHealthCheck.getDefaultInstance();
  }
  public GrpcHealthCheckOrBuilder getGrpcHealthCheckOrBuilder() {
    if (healthCheckerCase_ == 11) {
       return (GrpcHealthCheck) healthChecker_;
    }
    return GrpcHealthCheck.getDefaultInstance();
  }

  /**
   * Member 13 of the oneof; field 12 between members 11 and 13 is an ordinary field, not part of
   * the oneof.
   */
  public static final int CUSTOM_HEALTH_CHECK_FIELD_NUMBER = 13;
  public boolean hasCustomHealthCheck() {
    return healthCheckerCase_ == 13;
  }
  /**
   * Under case 13 the slot holds a CustomHealthCheck; for example with case 8 active this returns
   * the empty default, whose name reads as an empty string.
   */
  public CustomHealthCheck getCustomHealthCheck() {
    if (healthCheckerCase_ == 13) {
       return (CustomHealthCheck) healthChecker_;
    }
    return CustomHealthCheck.getDefaultInstance();
  }
  public b1_2 getCustomHealthCheckOrBuilder() {
    if (healthCheckerCase_ == 13) {
       return (CustomHealthCheck) healthChecker_;
    }
    return CustomHealthCheck.getDefaultInstance();
  }

  /**
   * Independent of the oneof even though its number lies between oneof members; it is written and
   * compared whatever checker is active.
   */
  public static final int NO_TRAFFIC_INTERVAL_FIELD_NUMBER = 12;
  public Duration noTrafficInterval;

  public boolean hasNoTrafficInterval() {
    return noTrafficInterval != null;
  }

  public Duration getNoTrafficInterval() {
    return noTrafficInterval == null ? Duration.getDefaultInstance() : noTrafficInterval;
  }

  public DurationOrBuilder getNoTrafficIntervalOrBuilder() {
    return noTrafficInterval == null ? Duration.getDefaultInstance() : noTrafficInterval;
  }

  /**
   * Null-means-unset duration like the others; equals compares presence first, then the value.
   */
  public static final int UNHEALTHY_INTERVAL_FIELD_NUMBER = 14;
  public Duration unhealthyInterval;

  public boolean hasUnhealthyInterval() {
    return unhealthyInterval != null;
  }

  public Duration getUnhealthyInterval() {
    return unhealthyInterval == null ? Duration.getDefaultInstance() : unhealthyInterval;
  }

  public DurationOrBuilder getUnhealthyIntervalOrBuilder() {
    return unhealthyInterval == null ? Duration.getDefaultInstance() : unhealthyInterval;
  }

  /**
   * Duration field 15; an unset value and a set zero duration serialize differently, the first as
   * nothing and the second as a tag with an empty body.
   */
  public static final int UNHEALTHY_EDGE_INTERVAL_FIELD_NUMBER = 15;
  public Duration unhealthyEdgeInterval;

  public boolean hasUnhealthyEdgeInterval() {
    return unhealthyEdgeInterval != null;
  }

  public Duration getUnhealthyEdgeInterval() {
    return unhealthyEdgeInterval == null ? Duration.getDefaultInstance() : unhealthyEdgeInterval;
  }

  public DurationOrBuilder getUnhealthyEdgeIntervalOrBuilder() {
    return unhealthyEdgeInterval == null ? Duration.getDefaultInstance() : unhealthyEdgeInterval;
  }

  /**
   * Duration field 16, the last of the four interval fields that follow the oneof members in field
   * order.
   */
  public static final int HEALTHY_EDGE_INTERVAL_FIELD_NUMBER = 16;
  public Duration healthyEdgeInterval;

  public boolean hasHealthyEdgeInterval() {
    return healthyEdgeInterval != null;
  }

  public Duration getHealthyEdgeInterval() {
    return healthyEdgeInterval == null ? Duration.getDefaultInstance() : healthyEdgeInterval;
  }

  public DurationOrBuilder getHealthyEdgeIntervalOrBuilder() {
    return healthyEdgeInterval == null ? Duration.getDefaultInstance() : healthyEdgeInterval;
  }

  public static final int EVENT_LOG_PATH_FIELD_NUMBER = 17;
  /**
   * Holds either a String or its UTF-8 ByteString form; each accessor converts on demand and
   * stores the result back, so the field's runtime type depends on which getter ran last. volatile
   * makes the swapped reference visible across threads, and both forms carry the same text.
   */
  public volatile Object eventLogPath = "";

  /**
   * If parsing left a ByteString of the bytes for abc, the first call returns abc and stores the
   * String, so later calls take the first branch without decoding again.
   */
  public String getEventLogPath() {
    Object ref = eventLogPath;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      eventLogPath = s;
      return s;
    }
  }

  /**
   * The reverse direction: encodes a String once with copyFromUtf8 and caches the bytes for later
   * calls and for serialization.
   */
  public ByteString getEventLogPathBytes() {
    Object ref = eventLogPath;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      eventLogPath = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Boolean with no presence; false is the default and is not written, so an explicit false and an
   * unset flag are indistinguishable after a round trip.
   */
  public static final int ALWAYS_LOG_HEALTH_CHECK_FAILURES_FIELD_NUMBER = 19;
  public boolean alwaysLogHealthCheckFailures = false;

  public boolean getAlwaysLogHealthCheckFailures() {
    return alwaysLogHealthCheckFailures;
  }

  /**
   * Sub-message whose getter falls back to TlsOptions' default instance, an empty protocol list,
   * when unset.
   */
  public static final int TLS_OPTIONS_FIELD_NUMBER = 21;
  public TlsOptions tlsOptions;

  public boolean hasTlsOptions() {
    return tlsOptions != null;
  }

  public TlsOptions getTlsOptions() {
    return tlsOptions == null ? TlsOptions.getDefaultInstance() : tlsOptions;
  }

  public TlsOptionsOrBuilder getTlsOptionsOrBuilder() {
    return tlsOptions == null ? TlsOptions.getDefaultInstance() : tlsOptions;
  }

  /**
   * Optional sub-message; when null the getter returns the shared default, and hasEventService is
   * the only presence test.
   */
  public static final int EVENT_SERVICE_FIELD_NUMBER = 22;
  public EventServiceConfig eventService;

  public boolean hasEventService() {
    return eventService != null;
  }

  public EventServiceConfig getEventService() {
    return eventService == null ? EventServiceConfig.getDefaultInstance() : eventService;
  }

  public EventServiceConfigOrBuilder getEventServiceOrBuilder() {
    return eventService == null ? EventServiceConfig.getDefaultInstance() : eventService;
  }

  /**
   * Case number of the active checker, 0 when none; it and healthChecker_ must change together,
   * because every getter casts healthChecker_ to the type chosen by this number.
   */
  public int healthCheckerCase_ = 0;
  /**
   * Holds the active checker message; readers look at it only when the case number matches the
   * member they want.
   */
  public Object healthChecker_;

  /**
   * -1 until isInitialized first runs, then 1; the cache lets repeated calls return at once.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * No field of this message is required, so the check succeeds and stores 1; nothing in this
   * class stores 0, so the second early return is not reached by this code.
   */
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Emits fields in ascending field-number order with the oneof members slotted among the plain
   * fields, then unknown fields; every presence test here must match getSerializedSize, because
   * callers size buffers and length prefixes from that value before writing.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (timeout != null) {
      // Inside the null check the getter returns the field itself, so this writes the stored
      // Duration and never the default.
      output.writeMessage(1, getTimeout());
    }
    if (interval != null) {
      output.writeMessage(2, getInterval());
    }
    if (intervalJitter != null) {
      output.writeMessage(3, getIntervalJitter());
    }
    if (unhealthyThreshold != null) {
      output.writeMessage(4, getUnhealthyThreshold());
    }
    if (healthyThreshold != null) {
      output.writeMessage(5, getHealthyThreshold());
    }
    if (altPort != null) {
      output.writeMessage(6, getAltPort());
    }
    if (reuseConnection != null) {
      output.writeMessage(7, getReuseConnection());
    }
    // At most one of the four oneof blocks runs, since each compares the same case number against
    // a different value.
    if (healthCheckerCase_ == 8) {
      output.writeMessage(8, (HttpHealthCheck) healthChecker_);
    }
    if (healthCheckerCase_ == 9) {
      output.writeMessage(9, (TcpHealthCheck) healthChecker_);
    }
    if (healthCheckerCase_ == 11) {
      output.writeMessage(11, (GrpcHealthCheck) healthChecker_);
    }
    if (noTrafficInterval != null) {
      output.writeMessage(12, getNoTrafficInterval());
    }
    if (healthCheckerCase_ == 13) {
      output.writeMessage(13, (CustomHealthCheck) healthChecker_);
    }
    if (unhealthyInterval != null) {
      output.writeMessage(14, getUnhealthyInterval());
    }
    if (unhealthyEdgeInterval != null) {
      output.writeMessage(15, getUnhealthyEdgeInterval());
    }
    if (healthyEdgeInterval != null) {
      output.writeMessage(16, getHealthyEdgeInterval());
    }
    // isStringEmpty accepts either the String or the ByteString form, so the field need not be
    // converted first; an empty path is omitted as the default.
    if (!GeneratedMessageV3.isStringEmpty(eventLogPath)) {
      GeneratedMessageV3.writeString(output, 17, eventLogPath);
    }
    // Written as a varint only when nonzero; the percentage has no presence, so zero and unset
    // look the same on the wire.
    if (intervalJitterPercent != 0) {
      output.writeUInt32(18, intervalJitterPercent);
    }
    // Only true is written, matching the rule that default scalar values are left out.
    if (alwaysLogHealthCheckFailures != false) {
      output.writeBool(19, alwaysLogHealthCheckFailures);
    }
    if (initialJitter != null) {
      output.writeMessage(20, getInitialJitter());
    }
    if (tlsOptions != null) {
      output.writeMessage(21, getTlsOptions());
    }
    if (eventService != null) {
      output.writeMessage(22, getEventService());
    }
    // Unknown fields are written last, so data from fields this schema does not know survives a
    // parse and reserialize.
    getUnknownFields().writeTo(output);
  }

  /**
   * Sums the same fields under the same tests as writeTo and caches the total in memoizedSize,
   * where -1 means not yet computed.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (timeout != null) {
      // computeMessageSize counts the tag, the length prefix and the body; a Duration of 30
      // seconds has a 2-byte body (one tag byte, one value byte), so field 1 costs 1 + 1 + 2 = 4
      // bytes.
      size += CodedOutputStream.computeMessageSize(1, getTimeout());
    }
    if (interval != null) {
      size += CodedOutputStream.computeMessageSize(2, getInterval());
    }
    if (intervalJitter != null) {
      size += CodedOutputStream.computeMessageSize(3, getIntervalJitter());
    }
    if (unhealthyThreshold != null) {
      size += CodedOutputStream.computeMessageSize(4, getUnhealthyThreshold());
    }
    if (healthyThreshold != null) {
      size += CodedOutputStream.computeMessageSize(5, getHealthyThreshold());
    }
    if (altPort != null) {
      size += CodedOutputStream.computeMessageSize(6, getAltPort());
    }
    if (reuseConnection != null) {
      size += CodedOutputStream.computeMessageSize(7, getReuseConnection());
    }
    // The oneof member is sized by casting the slot directly, under the same case test writeTo
    // uses, so the two stay in agreement.
    if (healthCheckerCase_ == 8) {
      size += CodedOutputStream.computeMessageSize(8, (HttpHealthCheck) healthChecker_);
    }
    if (healthCheckerCase_ == 9) {
      size += CodedOutputStream.computeMessageSize(9, (TcpHealthCheck) healthChecker_);
    }
    if (healthCheckerCase_ == 11) {
      size += CodedOutputStream.computeMessageSize(11, (GrpcHealthCheck) healthChecker_);
    }
    if (noTrafficInterval != null) {
      size += CodedOutputStream.computeMessageSize(12, getNoTrafficInterval());
    }
    if (healthCheckerCase_ == 13) {
      size += CodedOutputStream.computeMessageSize(13, (CustomHealthCheck) healthChecker_);
    }
    if (unhealthyInterval != null) {
      size += CodedOutputStream.computeMessageSize(14, getUnhealthyInterval());
    }
    if (unhealthyEdgeInterval != null) {
      size += CodedOutputStream.computeMessageSize(15, getUnhealthyEdgeInterval());
    }
    if (healthyEdgeInterval != null) {
      size += CodedOutputStream.computeMessageSize(16, getHealthyEdgeInterval());
    }
    // Field numbers of 16 and above need two tag bytes; an event log path of 10 ASCII characters
    // costs 2 + 1 + 10 = 13 bytes.
    if (!GeneratedMessageV3.isStringEmpty(eventLogPath)) {
      size += GeneratedMessageV3.computeStringSize(17, eventLogPath);
    }
    if (intervalJitterPercent != 0) {
      // For a percentage of 5 this adds 3 bytes: two for the field 18 tag and one for the value;
      // values of 128 or more need a second value byte.
      size += CodedOutputStream
        .computeUInt32Size(18, intervalJitterPercent);
    }
    if (alwaysLogHealthCheckFailures != false) {
      size += CodedOutputStream
        .computeBoolSize(19, alwaysLogHealthCheckFailures);
    }
    if (initialJitter != null) {
      size += CodedOutputStream.computeMessageSize(20, getInitialJitter());
    }
    if (tlsOptions != null) {
      size += CodedOutputStream.computeMessageSize(21, getTlsOptions());
    }
    if (eventService != null) {
      size += CodedOutputStream.computeMessageSize(22, getEventService());
    }
    // Unknown fields are included so the cached total matches exactly what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    // Cached for later calls, which return at the first check without walking the fields again.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares presence before value for every message field, so an unset timeout and a timeout
   * explicitly set to zero are unequal; strings and scalars are compared by value only.
   */
  @java.lang.Override
  public boolean equals(final Object obj) {
    // Identity short-cut, which also makes equals reflexive without touching any field.
    if (obj == this) {
     return true;
    }
    // Objects of any other type are handed to the superclass comparison instead of being rejected
    // here.
    if (!(obj instanceof io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck)) {
      return super.equals(obj);
    }
    io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck other = (io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck) obj;

    if (hasTimeout() != other.hasTimeout()) return false;
    if (hasTimeout()) {
      if (!getTimeout()
          .equals(other.getTimeout())) return false;
    }
    if (hasInterval() != other.hasInterval()) return false;
    if (hasInterval()) {
      if (!getInterval()
          .equals(other.getInterval())) return false;
    }
    if (hasInitialJitter() != other.hasInitialJitter()) return false;
    if (hasInitialJitter()) {
      if (!getInitialJitter()
          .equals(other.getInitialJitter())) return false;
    }
    if (hasIntervalJitter() != other.hasIntervalJitter()) return false;
    if (hasIntervalJitter()) {
      if (!getIntervalJitter()
          .equals(other.getIntervalJitter())) return false;
    }
    // Compared as raw numbers; since this field has no presence, zero on one side and unset on the
    // other are equal.
    if (getIntervalJitterPercent()
        != other.getIntervalJitterPercent()) return false;
    if (hasUnhealthyThreshold() != other.hasUnhealthyThreshold()) return false;
    if (hasUnhealthyThreshold()) {
      if (!getUnhealthyThreshold()
          .equals(other.getUnhealthyThreshold())) return false;
    }
    if (hasHealthyThreshold() != other.hasHealthyThreshold()) return false;
    if (hasHealthyThreshold()) {
      if (!getHealthyThreshold()
          .equals(other.getHealthyThreshold())) return false;
    }
    if (hasAltPort() != other.hasAltPort()) return false;
    if (hasAltPort()) {
      if (!getAltPort()
          .equals(other.getAltPort())) return false;
    }
    if (hasReuseConnection() != other.hasReuseConnection()) return false;
    if (hasReuseConnection()) {
      if (!getReuseConnection()
          .equals(other.getReuseConnection())) return false;
    }
    if (hasNoTrafficInterval() != other.hasNoTrafficInterval()) return false;
    if (hasNoTrafficInterval()) {
      if (!getNoTrafficInterval()
          .equals(other.getNoTrafficInterval())) return false;
    }
    if (hasUnhealthyInterval() != other.hasUnhealthyInterval()) return false;
    if (hasUnhealthyInterval()) {
      if (!getUnhealthyInterval()
          .equals(other.getUnhealthyInterval())) return false;
    }
    if (hasUnhealthyEdgeInterval() != other.hasUnhealthyEdgeInterval()) return false;
    if (hasUnhealthyEdgeInterval()) {
      if (!getUnhealthyEdgeInterval()
          .equals(other.getUnhealthyEdgeInterval())) return false;
    }
    if (hasHealthyEdgeInterval() != other.hasHealthyEdgeInterval()) return false;
    if (hasHealthyEdgeInterval()) {
      if (!getHealthyEdgeInterval()
          .equals(other.getHealthyEdgeInterval())) return false;
    }
    // getEventLogPath decodes a ByteString form to String, so two messages holding the same text
    // in different forms still compare equal.
    if (!getEventLogPath()
        .equals(other.getEventLogPath())) return false;
    if (hasEventService() != other.hasEventService()) return false;
    if (hasEventService()) {
      if (!getEventService()
          .equals(other.getEventService())) return false;
    }
    if (getAlwaysLogHealthCheckFailures()
        != other.getAlwaysLogHealthCheckFailures()) return false;
    if (hasTlsOptions() != other.hasTlsOptions()) return false;
    if (hasTlsOptions()) {
      if (!getTlsOptions()
          .equals(other.getTlsOptions())) return false;
    }
    // Case numbers must match first; the switch then compares only the active member, so contents
    // left in an inactive slot cannot affect the result.
    if (!getHealthCheckerCase().equals(other.getHealthCheckerCase())) return false;
    switch (healthCheckerCase_) {
      case 8:
        if (!getHttpHealthCheck()
            .equals(other.getHttpHealthCheck())) return false;
        break;
      case 9:
        if (!getTcpHealthCheck()
            .equals(other.getTcpHealthCheck())) return false;
        break;
      case 11:
        if (!getGrpcHealthCheck()
            .equals(other.getGrpcHealthCheck())) return false;
        break;
      case 13:
        if (!getCustomHealthCheck()
            .equals(other.getCustomHealthCheck())) return false;
        break;
      case 0:
      default:
    }
    // Unknown fields take part too, so messages parsed from bytes with different unrecognized
    // fields are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * Cached in memoizedHashCode with 0 meaning not computed; a hash that works out to 0 is
   * recomputed on each call but stays correct.
   */
  @java.lang.Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and folds in the descriptor as 19 * 41 + descriptor hash, that is 779 +
    // descriptor hash, the same seed the nested types write as a literal.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasTimeout()) {
      // Each present field mixes in its field number through HashCodes.combine with the factors 37
      // and 53 before adding the value's hash, so equal values in different fields give different
      // hashes.
      hash = HashCodes.combine(hash, 37, TIMEOUT_FIELD_NUMBER, 53) + getTimeout().hashCode();
    }
    if (hasInterval()) {
      hash = HashCodes.combine(hash, 37, INTERVAL_FIELD_NUMBER, 53) + getInterval().hashCode();
    }
    if (hasInitialJitter()) {
      hash = HashCodes.combine(hash, 37, INITIAL_JITTER_FIELD_NUMBER, 53) + getInitialJitter().hashCode();
    }
    if (hasIntervalJitter()) {
      hash = HashCodes.combine(hash, 37, INTERVAL_JITTER_FIELD_NUMBER, 53) + getIntervalJitter().hashCode();
    }
    // Added whether or not it is zero, mirroring equals, which compares this field
    // unconditionally.
    hash = HashCodes.combine(hash, 37, INTERVAL_JITTER_PERCENT_FIELD_NUMBER, 53) + getIntervalJitterPercent();
    if (hasUnhealthyThreshold()) {
      hash = HashCodes.combine(hash, 37, UNHEALTHY_THRESHOLD_FIELD_NUMBER, 53) + getUnhealthyThreshold().hashCode();
    }
    if (hasHealthyThreshold()) {
      hash = HashCodes.combine(hash, 37, HEALTHY_THRESHOLD_FIELD_NUMBER, 53) + getHealthyThreshold().hashCode();
    }
    if (hasAltPort()) {
      hash = HashCodes.combine(hash, 37, ALT_PORT_FIELD_NUMBER, 53) + getAltPort().hashCode();
    }
    if (hasReuseConnection()) {
      hash = HashCodes.combine(hash, 37, REUSE_CONNECTION_FIELD_NUMBER, 53) + getReuseConnection().hashCode();
    }
    if (hasNoTrafficInterval()) {
      hash = HashCodes.combine(hash, 37, NO_TRAFFIC_INTERVAL_FIELD_NUMBER, 53) + getNoTrafficInterval().hashCode();
    }
    if (hasUnhealthyInterval()) {
      hash = HashCodes.combine(hash, 37, UNHEALTHY_INTERVAL_FIELD_NUMBER, 53) + getUnhealthyInterval().hashCode();
    }
    if (hasUnhealthyEdgeInterval()) {
      hash = HashCodes.combine(hash, 37, UNHEALTHY_EDGE_INTERVAL_FIELD_NUMBER, 53) + getUnhealthyEdgeInterval().hashCode();
    }
    if (hasHealthyEdgeInterval()) {
      hash = HashCodes.combine(hash, 37, HEALTHY_EDGE_INTERVAL_FIELD_NUMBER, 53) + getHealthyEdgeInterval().hashCode();
    }
    // The path is hashed even when empty, in its decoded String form, so it agrees with equals
    // whichever representation is stored.
    hash = HashCodes.combine(hash, 37, EVENT_LOG_PATH_FIELD_NUMBER, 53) + getEventLogPath().hashCode();
    if (hasEventService()) {
      hash = HashCodes.combine(hash, 37, EVENT_SERVICE_FIELD_NUMBER, 53) + getEventService().hashCode();
    }
    // Internal.hashBoolean gives 1231 for true and 1237 for false, the same values as
    // Boolean.hashCode.
    hash = HashCodes.combine(hash, 37, ALWAYS_LOG_HEALTH_CHECK_FAILURES_FIELD_NUMBER, 53) + Internal.hashBoolean(
        getAlwaysLogHealthCheckFailures());
    if (hasTlsOptions()) {
      hash = HashCodes.combine(hash, 37, TLS_OPTIONS_FIELD_NUMBER, 53) + getTlsOptions().hashCode();
    }
    // Only the active oneof member is hashed, keyed by its own field number, matching the switch
    // in equals.
    switch (healthCheckerCase_) {
      case 8:
        hash = HashCodes.combine(hash, 37, HTTP_HEALTH_CHECK_FIELD_NUMBER, 53) + getHttpHealthCheck().hashCode();
        break;
      case 9:
        hash = HashCodes.combine(hash, 37, TCP_HEALTH_CHECK_FIELD_NUMBER, 53) + getTcpHealthCheck().hashCode();
        break;
      case 11:
        hash = HashCodes.combine(hash, 37, GRPC_HEALTH_CHECK_FIELD_NUMBER, 53) + getGrpcHealthCheck().hashCode();
        break;
      case 13:
        hash = HashCodes.combine(hash, 37, CUSTOM_HEALTH_CHECK_FIELD_NUMBER, 53) + getCustomHealthCheck().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields are folded in last with the factor 29, keeping hashCode consistent with the
    // unknown-field check in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER; the cast is needed because PARSER is declared
   * with a raw type, and malformed bytes raise InvalidProtocolBufferException.
   */
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (HealthCheck) PARSER.parseFrom(data);
  }
  /**
   * The extension registry is passed through so extensions it knows are parsed as such rather than
   * kept as unknown fields.
   */
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (HealthCheck) PARSER.parseFrom(data, extensionRegistry);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (HealthCheck) PARSER.parseFrom(data);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (HealthCheck) PARSER.parseFrom(data, extensionRegistry);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (HealthCheck) PARSER.parseFrom(data);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (HealthCheck) PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream forms go through parseWithIOException, which lets an I/O failure of the stream reach
   * the caller as the underlying IOException.
   */
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(InputStream input)
      throws IOException {
    return (HealthCheck) GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (HealthCheck) GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message, as written by writeDelimitedTo, and reads
   * only that many bytes, leaving the rest of the stream for the next message.
   */
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseDelimitedFrom(InputStream input)
      throws IOException {
    return (HealthCheck) GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (HealthCheck) GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from an already positioned CodedInputStream, which lets a caller parse several messages
   * from one input.
   */
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(
      CodedInputStream input)
      throws IOException {
    return (HealthCheck) GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (HealthCheck) GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Returns a fresh empty builder, the same as the static newBuilder.
   */
  @java.lang.Override
  public y0_2 newBuilderForType() { return newBuilder(); }
  /**
   * toBuilder on the default instance skips merging, so this yields an empty builder without
   * copying anything.
   */
  public static y0_2 newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merges the prototype's set fields into a fresh builder; the prototype itself is not changed
   * and can keep being shared.
   */
  public static y0_2 newBuilder(io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck prototype) {
    y0_2 builder = DEFAULT_INSTANCE.toBuilder();
    builder.mergeFrom(prototype);
    return builder;
  }
  /**
   * Both branches create a new builder; merging is skipped only for the default instance, which
   * has nothing to copy.
   */
  @java.lang.Override
  public y0_2 toBuilder() {
    y0_2 builder;
    if (this == DEFAULT_INSTANCE) {
      builder = new y0_2();
    } else {
      builder = new y0_2();
      builder.mergeFrom(this);
    }
    return builder;
  }

  /**
   * Creates a builder tied to a parent builder, so changes made through it are reported to the
   * enclosing builder.
   */
  @java.lang.Override
  public final Message.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    return new y0_2(parent);
  }

  /**
   * Shared empty message used as the builder seed and as the value of an unset field of this type;
   * every caller sees the same instance, so it must stay unaltered.
   */
  public static final io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck();
  }

  public static io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser serves every parse call and parser() for this type; static fields are initialized
   * in textual order, after DEFAULT_INSTANCE.
   */
  public static final MessageParser PARSER = new MessageParser(10);

  /**
   * Exposes the shared parser; the raw declared type of PARSER is returned as Parser of
   * HealthCheck.
   */
  public static Parser<HealthCheck> parser() {
    return PARSER;
  }

  /**
   * Same parser as parser(), reached through an instance for generic code working on any message.
   */
  @java.lang.Override
  public Parser<HealthCheck> getParserForType() {
    return PARSER;
  }

  /**
   * Lets code holding any instance reach the shared empty message of this type.
   */
  @java.lang.Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HealthCheck getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Sub-message holding one repeated string field, number 1, whose entries keep their list order
   * through serialization.
   */
  public static final class TlsOptions extends GeneratedMessageV3
      implements TlsOptionsOrBuilder {
    public static final int ALPN_PROTOCOLS_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Created during class initialization, before PARSER, and returned by getDefaultInstance for
     * the empty-list case.
     */
    public static final TlsOptions DEFAULT_INSTANCE = new TlsOptions();
    public static final p1_2 PARSER = new p1_2();
    /**
     * Each entry may be held as a String or as bytes and is converted on access; emptyList
     * supplies a shared empty list that is not modified in place.
     */
    public LazyStringArrayList alpnProtocols = LazyStringArrayList.emptyList();
    /**
     * Same -1 and 1 convention as the outer message's cache.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Only hands the builder to the superclass; the list is set by the builder code.
     */
    public TlsOptions(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Resets the list to the shared empty list, so an empty TlsOptions has zero entries rather
     * than a null list.
     */
    public TlsOptions() {
      alpnProtocols = LazyStringArrayList.emptyList();
    }

    /**
     * Static descriptor from the outer holder, used to seed this type's hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return HealthCheckOuterClass.tlsOptionsDescriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds accessors for this class and its builder class on first call.
      return HealthCheckOuterClass.tlsOptionsFieldAccessors.ensureFieldAccessorsInitialized(
          TlsOptions.class, q1_2.class);
    }

    /**
     * Lets the runtime create an empty TlsOptions without the public constructors.
     */
    @java.lang.Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new TlsOptions();
    }

    /**
     * Returns the internal list itself rather than a copy, so callers should only read it.
     */
    public ProtocolStringList getAlpnProtocolsList() {
      return alpnProtocols;
    }

    /**
     * Entry count, 0 for the default instance.
     */
    public int getAlpnProtocolsCount() {
      return alpnProtocols.size();
    }

    /**
     * Valid indexes run from 0 to count minus one; any other index makes the list throw
     * IndexOutOfBoundsException.
     */
    public String getAlpnProtocols(int index) {
      return alpnProtocols.get(index);
    }

    /**
     * Returns the byte form of one entry, converting from a String entry when needed.
     */
    public ByteString getAlpnProtocolsBytes(int index) {
      return alpnProtocols.getByteString(index);
    }

    /**
     * No required fields, so the check always succeeds and is cached as 1.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each entry is written under field number 1 in list order; an empty list writes only the
     * unknown fields.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // the helper writes entry i with the given tag and returns the next index
      for (int i = 0; i < alpnProtocols.size(); i = androidx.fragment.app.y_2.e(alpnProtocols, i, output, 1, i, 1)) {}
      getUnknownFields().writeTo(output);
    }

    /**
     * Uses the same -1-means-unknown cache as the outer message.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      // dataSize accumulates across the loop, starting from 0 and passed back in on each step.
      int dataSize = 0;
      for (int i = 0; i < alpnProtocols.size(); i++) {
        dataSize = com.google.android.gms.internal.measurement.a_2.c(alpnProtocols, i, dataSize);
      }
      // One byte per entry is added on top of the loop total; the tag for field 1 with a
      // length-delimited value is a single byte.
      size = getAlpnProtocolsList().size() + dataSize;
      // Unknown fields are counted so the total matches what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the lists element by element in order, so the same names in a different order are
     * unequal.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // Other types go to the superclass comparison.
      if (!(obj instanceof TlsOptions)) {
        return super.equals(obj);
      }
      TlsOptions other = (TlsOptions) obj;

      if (!getAlpnProtocolsList()
          .equals(other.getAlpnProtocolsList())) return false;
      // Unknown fields must also match.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Cached like the outer hash, with 0 meaning not computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // 779 + descriptor hash equals the outer message's seed of 19 * 41 + descriptor hash; the
      // list adds to the hash only when it has entries.
      int hash = getDescriptor().hashCode() + 779;
      if (getAlpnProtocolsCount() > 0) {
        hash = HashCodes.combine(hash, 37, ALPN_PROTOCOLS_FIELD_NUMBER, 53) + getAlpnProtocolsList().hashCode();
      }
      // Unknown fields are mixed in last with the factor 29.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Byte-buffer parse; malformed data raises InvalidProtocolBufferException.
     */
    public static TlsOptions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (TlsOptions) PARSER.parseFrom(data);
    }
    public static TlsOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (TlsOptions) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a ByteString through the shared parser; the cast matches the parser's raw type.
     */
    public static TlsOptions parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TlsOptions) PARSER.parseFrom(data);
    }
    public static TlsOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (TlsOptions) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array parse, same failure behavior as the other in-memory forms.
     */
    public static TlsOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TlsOptions) PARSER.parseFrom(data);
    }
    public static TlsOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (TlsOptions) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse; an I/O failure surfaces as IOException.
     */
    public static TlsOptions parseFrom(InputStream input) throws IOException {
      return (TlsOptions) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static TlsOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (TlsOptions) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message from the stream.
     */
    public static TlsOptions parseDelimitedFrom(InputStream input) throws IOException {
      return (TlsOptions) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static TlsOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (TlsOptions) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a caller-positioned CodedInputStream.
     */
    public static TlsOptions parseFrom(CodedInputStream input) throws IOException {
      return (TlsOptions) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static TlsOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (TlsOptions) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public q1_2 newBuilderForType() { return newBuilder(); }
    /**
     * Empty builder from the default instance, with no merge step.
     */
    public static q1_2 newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's entries into a fresh builder.
     */
    public static q1_2 newBuilder(TlsOptions prototype) {
      q1_2 builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
    }
    /**
     * A new builder each call; merging happens only for a non-default instance.
     */
    @java.lang.Override
    public q1_2 toBuilder() {
      q1_2 builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new q1_2();
      } else {
        builder = new q1_2();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * Builder that reports changes to its parent builder.
     */
    @java.lang.Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new q1_2(parent);
    }

    /**
     * Shared empty instance with no entries.
     */
    public static TlsOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser for this type.
     */
    public static Parser<TlsOptions> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<TlsOptions> getParserForType() {
      return PARSER;
    }

    /**
     * Same shared empty instance as getDefaultInstance.
     */
    @java.lang.Override
    public TlsOptions getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Sub-message with a name string (field 1) and a oneof holding either a Struct (field 2,
   * deprecated) or an Any (field 3).
   */
  public static final class CustomHealthCheck extends GeneratedMessageV3
      implements b1_2 {
    public static final int CONFIG_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TYPED_CONFIG_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    public static final CustomHealthCheck DEFAULT_INSTANCE = new CustomHealthCheck();
    public static final z0_2 PARSER = new z0_2();
    /**
     * Shared slot for the oneof; its runtime type follows configTypeCase_, Struct for 2 and Any
     * for 3.
     */
    public Object configType_;
    /**
     * 0 when neither config member is set; kept in step with configType_ because getters cast by
     * this number.
     */
    public int configTypeCase_ = 0;
    /**
     * String or ByteString form, converted and cached by the accessors in the same way as the
     * outer event log path.
     */
    public volatile Object name = "";
    public byte memoizedIsInitialized = -1;

    /**
     * Passes the builder to the superclass; field values come from the builder.
     */
    public CustomHealthCheck(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Sets the name empty; the oneof starts at case 0.
     */
    public CustomHealthCheck() {
      name = "";
    }

    /**
     * Descriptor for hashing and reflection.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return HealthCheckOuterClass.customHealthCheckDescriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds accessors for this class and its builder class on first call.
      return HealthCheckOuterClass.customHealthCheckFieldAccessors.ensureFieldAccessorsInitialized(
          CustomHealthCheck.class, a1_2.class);
    }

    /**
     * Runtime hook for a fresh empty instance.
     */
    @java.lang.Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new CustomHealthCheck();
    }

    /**
     * Case constants carry the member's field number; CONFIG is deprecated in line with its
     * accessors below.
     */
    public enum ConfigTypeCase
        implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      @Deprecated CONFIG(2),
      TYPED_CONFIG(3),
      CONFIGTYPE_NOT_SET(0);
      public final int value;
      private ConfigTypeCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ConfigTypeCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any other number; for instance 1, the name field, is not a oneof member
       * and gives null.
       */
      public static ConfigTypeCase forNumber(int value) {
        switch (value) {
          case 2: return CONFIG;
          case 3: return TYPED_CONFIG;
          case 0: return CONFIGTYPE_NOT_SET;
          default: return null;
        }
      }
      @java.lang.Override
      public int getNumber() {
        return this.value;
      }
    }

    /**
     * Converts the stored number each time; a stored 3 yields TYPED_CONFIG.
     */
    public ConfigTypeCase getConfigTypeCase() {
      return ConfigTypeCase.forNumber(configTypeCase_);
    }

    /**
     * First call on a parsed ByteString decodes it and stores the String, so later calls return it
     * directly.
     */
    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        name = s;
        return s;
      }
    }

    /**
     * Encodes the String form once and caches the bytes.
     */
    public ByteString getNameBytes() {
      Object ref = name;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        name = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * True only under case 2; setting the typed config clears it, since both share one slot.
     */
    @Deprecated
    public boolean hasConfig() {
      return configTypeCase_ == 2;
    }
    /**
     * Returns the Struct only under case 2; otherwise the empty Struct default.
     */
    @Deprecated
    public Struct getConfig() {
      if (configTypeCase_ == 2) {
        return (Struct) configType_;
      }
      return Struct.getDefaultInstance();
    }
    @Deprecated
    public StructOrBuilder getConfigOrBuilder() {
      if (configTypeCase_ == 2) {
        return (Struct) configType_;
      }
      return Struct.getDefaultInstance();
    }

    /**
     * True only under case 3.
     */
    public boolean hasTypedConfig() {
      return configTypeCase_ == 3;
    }
    /**
     * Under any case other than 3 this returns Any's default instance, with an empty type URL and
     * value.
     */
    public Any getTypedConfig() {
      if (configTypeCase_ == 3) {
        return (Any) configType_;
      }
      return Any.getDefaultInstance();
    }
    public AnyOrBuilder getTypedConfigOrBuilder() {
      if (configTypeCase_ == 3) {
        return (Any) configType_;
      }
      return Any.getDefaultInstance();
    }

    /**
     * No required fields; cached as 1 on first call.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Name first, then whichever config member is active; both oneof tests compare the same
     * number, so at most one is written.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!GeneratedMessageV3.isStringEmpty(name)) {
        GeneratedMessageV3.writeString(output, 1, name);
      }
      if (configTypeCase_ == 2) {
        output.writeMessage(2, (Struct) configType_);
      }
      if (configTypeCase_ == 3) {
        output.writeMessage(3, (Any) configType_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Mirrors writeTo's tests exactly and caches the sum.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // An empty name adds nothing, matching writeTo's omission.
      if (!GeneratedMessageV3.isStringEmpty(name)) {
        size += GeneratedMessageV3.computeStringSize(1, name);
      }
      if (configTypeCase_ == 2) {
        size += CodedOutputStream.computeMessageSize(2, (Struct) configType_);
      }
      if (configTypeCase_ == 3) {
        size += CodedOutputStream.computeMessageSize(3, (Any) configType_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Name is compared always, then the case, then only the active member.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof CustomHealthCheck)) {
        return super.equals(obj);
      }
      CustomHealthCheck other = (CustomHealthCheck) obj;

      if (!getName()
          .equals(other.getName())) return false;
      // Comparing the case first means a Struct config and an Any config never compare equal even
      // when both are empty.
      if (!getConfigTypeCase().equals(other.getConfigTypeCase())) return false;
      switch (configTypeCase_) {
        case 2:
          if (!getConfig()
              .equals(other.getConfig())) return false;
          break;
        case 3:
          if (!getTypedConfig()
              .equals(other.getTypedConfig())) return false;
          break;
        case 0:
        default:
      }
      // Unknown fields must match as well.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Cached like the other hashes.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Inlines the seed and field 1's number: with descriptor hash d this is ((d + 779) * 37 + 1)
      // * 53, then the name hash is added, even for an empty name, matching equals.
      int hash = ((getDescriptor().hashCode() + 779) * 37 + NAME_FIELD_NUMBER) * 53;
      hash = getName().hashCode() + hash;
      // Only the active member contributes, keyed by its own field number.
      switch (configTypeCase_) {
        case 2:
          hash = HashCodes.combine(hash, 37, CONFIG_FIELD_NUMBER, 53) + getConfig().hashCode();
          break;
        case 3:
          hash = HashCodes.combine(hash, 37, TYPED_CONFIG_FIELD_NUMBER, 53) + getTypedConfig().hashCode();
          break;
        case 0:
        default:
      }
      // Unknown fields are folded in with the factor 29.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * In-memory parse; malformed data raises InvalidProtocolBufferException.
     */
    public static CustomHealthCheck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (CustomHealthCheck) PARSER.parseFrom(data);
    }
    public static CustomHealthCheck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (CustomHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomHealthCheck parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CustomHealthCheck) PARSER.parseFrom(data);
    }
    public static CustomHealthCheck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (CustomHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomHealthCheck parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CustomHealthCheck) PARSER.parseFrom(data);
    }
    public static CustomHealthCheck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (CustomHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse through the shared parser with I/O errors passed on.
     */
    public static CustomHealthCheck parseFrom(InputStream input) throws IOException {
      return (CustomHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CustomHealthCheck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (CustomHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a length-prefixed message and leaves later stream bytes unread.
     */
    public static CustomHealthCheck parseDelimitedFrom(InputStream input) throws IOException {
      return (CustomHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static CustomHealthCheck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (CustomHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CustomHealthCheck parseFrom(CodedInputStream input) throws IOException {
      return (CustomHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CustomHealthCheck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (CustomHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public a1_2 newBuilderForType() { return newBuilder(); }
    /**
     * Empty builder seeded from the default instance.
     */
    public static a1_2 newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Fresh builder with the prototype's fields merged in.
     */
    public static a1_2 newBuilder(CustomHealthCheck prototype) {
      a1_2 builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
    }
    /**
     * Merges only when this is not the default instance.
     */
    @java.lang.Override
    public a1_2 toBuilder() {
      a1_2 builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new a1_2();
      } else {
        builder = new a1_2();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * Builder linked to a parent builder.
     */
    @java.lang.Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new a1_2(parent);
    }

    /**
     * Shared empty instance: empty name, no config.
     */
    public static CustomHealthCheck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser for this type.
     */
    public static Parser<CustomHealthCheck> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<CustomHealthCheck> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public CustomHealthCheck getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Sub-message with two string fields, a service name (field 1) and an authority (field 2), both
   * omitted from the output when empty.
   */
  public static final class GrpcHealthCheck extends GeneratedMessageV3
      implements GrpcHealthCheckOrBuilder {
    public static final int AUTHORITY_FIELD_NUMBER = 2;
    public static final int SERVICE_NAME_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance used when the outer oneof is not in case 11.
     */
    public static final GrpcHealthCheck DEFAULT_INSTANCE = new GrpcHealthCheck();
    public static final c1_2 PARSER = new c1_2();
    /**
     * Each of these string fields holds a String or ByteString and is converted lazily by its
     * accessors.
     */
    public volatile Object serviceName = "";
    public volatile Object authority = "";
    public byte memoizedIsInitialized = -1;

    /**
     * Hands the builder to the superclass; fields are filled by the builder.
     */
    public GrpcHealthCheck(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Both strings start empty, which is also their unset state.
     */
    public GrpcHealthCheck() {
      serviceName = "";
      authority = "";
    }

    /**
     * Descriptor used by hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return HealthCheckOuterClass.grpcHealthCheckDescriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds accessors for this class and its builder class.
      return HealthCheckOuterClass.grpcHealthCheckFieldAccessors.ensureFieldAccessorsInitialized(
          GrpcHealthCheck.class, d1_2.class);
    }

    /**
     * Runtime hook for a fresh empty instance.
     */
    @java.lang.Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new GrpcHealthCheck();
    }

    /**
     * Decodes a ByteString form once and stores the String back.
     */
    public String getServiceName() {
      Object ref = serviceName;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        serviceName = s;
        return s;
      }
    }

    /**
     * Encodes a String form once and stores the bytes back.
     */
    public ByteString getServiceNameBytes() {
      Object ref = serviceName;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        serviceName = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Same lazy decode-and-cache as the service name.
     */
    public String getAuthority() {
      Object ref = authority;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        authority = s;
        return s;
      }
    }

    /**
     * Same lazy encode-and-cache as the service name bytes.
     */
    public ByteString getAuthorityBytes() {
      Object ref = authority;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        authority = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * No required fields; cached as 1.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes field 1 then field 2, each only when non-empty, then unknown fields.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!GeneratedMessageV3.isStringEmpty(serviceName)) {
        GeneratedMessageV3.writeString(output, 1, serviceName);
      }
      if (!GeneratedMessageV3.isStringEmpty(authority)) {
        GeneratedMessageV3.writeString(output, 2, authority);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Sums the same two optional strings and unknown fields, then caches.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(serviceName)) {
        size += GeneratedMessageV3.computeStringSize(1, serviceName);
      }
      if (!GeneratedMessageV3.isStringEmpty(authority)) {
        size += GeneratedMessageV3.computeStringSize(2, authority);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Both strings are compared in decoded form, so String and ByteString holders of the same text
     * are equal.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof GrpcHealthCheck)) {
        return super.equals(obj);
      }
      GrpcHealthCheck other = (GrpcHealthCheck) obj;

      if (!getServiceName()
          .equals(other.getServiceName())) return false;
      if (!getAuthority()
          .equals(other.getAuthority())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Cached with 0 meaning not computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // With descriptor hash d the seed is ((d + 779) * 37 + 1) * 53; the next line adds the
      // service name and folds in field 2 the same way.
      int hash = ((getDescriptor().hashCode() + 779) * 37 + SERVICE_NAME_FIELD_NUMBER) * 53;
      hash = ((getServiceName().hashCode() + hash) * 37 + AUTHORITY_FIELD_NUMBER) * 53;
      // Adds the authority and multiplies by 29, the same step the outer message writes as 29 *
      // hash before adding unknown fields.
      hash = (getAuthority().hashCode() + hash) * 29;
      hash = getUnknownFields().hashCode() + hash;
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * In-memory parse through the shared parser.
     */
    public static GrpcHealthCheck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (GrpcHealthCheck) PARSER.parseFrom(data);
    }
    public static GrpcHealthCheck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (GrpcHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static GrpcHealthCheck parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (GrpcHealthCheck) PARSER.parseFrom(data);
    }
    public static GrpcHealthCheck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (GrpcHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static GrpcHealthCheck parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (GrpcHealthCheck) PARSER.parseFrom(data);
    }
    public static GrpcHealthCheck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (GrpcHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse with I/O failures passed through.
     */
    public static GrpcHealthCheck parseFrom(InputStream input) throws IOException {
      return (GrpcHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static GrpcHealthCheck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (GrpcHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message.
     */
    public static GrpcHealthCheck parseDelimitedFrom(InputStream input) throws IOException {
      return (GrpcHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static GrpcHealthCheck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (GrpcHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static GrpcHealthCheck parseFrom(CodedInputStream input) throws IOException {
      return (GrpcHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static GrpcHealthCheck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (GrpcHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public d1_2 newBuilderForType() { return newBuilder(); }
    /**
     * Empty builder with no merge.
     */
    public static d1_2 newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder carrying a copy of the prototype's fields.
     */
    public static d1_2 newBuilder(GrpcHealthCheck prototype) {
      d1_2 builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
    }
    /**
     * New builder each call; merge skipped for the default instance.
     */
    @java.lang.Override
    public d1_2 toBuilder() {
      d1_2 builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new d1_2();
      } else {
        builder = new d1_2();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * Builder tied to a parent builder.
     */
    @java.lang.Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new d1_2(parent);
    }

    /**
     * Shared empty instance.
     */
    public static GrpcHealthCheck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser.
     */
    public static Parser<GrpcHealthCheck> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<GrpcHealthCheck> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public GrpcHealthCheck getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Sub-message with a single string key; it implements only the generic read interface and no
   * field of the outer message refers to it.
   */
  public static final class RedisHealthCheck extends GeneratedMessageV3
      implements MessageOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public static final RedisHealthCheck DEFAULT_INSTANCE = new RedisHealthCheck();
    public static final k1_2 PARSER = new k1_2();
    /**
     * String or ByteString form, converted lazily by the two accessors.
     */
    public volatile Object key = "";
    public byte memoizedIsInitialized = -1;

    /**
     * Hands the builder to the superclass.
     */
    public RedisHealthCheck(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * The key starts empty, which is also how an unset key reads.
     */
    public RedisHealthCheck() {
      key = "";
    }

    /**
     * Descriptor used for hashing and reflection.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return HealthCheckOuterClass.redisHealthCheckDescriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds accessors for this class and its builder class.
      return HealthCheckOuterClass.redisHealthCheckFieldAccessors.ensureFieldAccessorsInitialized(
          RedisHealthCheck.class, l1_2.class);
    }

    @java.lang.Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new RedisHealthCheck();
    }

    /**
     * Decodes a ByteString key once and stores the String for later calls.
     */
    public String getKey() {
      Object ref = key;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        key = s;
        return s;
      }
    }

    /**
     * Encodes a String key once and stores the bytes.
     */
    public ByteString getKeyBytes() {
      Object ref = key;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        key = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * No required fields; cached as 1.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The key is written only when non-empty.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!GeneratedMessageV3.isStringEmpty(key)) {
        GeneratedMessageV3.writeString(output, 1, key);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Sizes the optional key and unknown fields, then caches.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(key)) {
        size += GeneratedMessageV3.computeStringSize(1, key);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Keys are compared in decoded String form.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof RedisHealthCheck)) {
        return super.equals(obj);
      }
      RedisHealthCheck other = (RedisHealthCheck) obj;

      if (!getKey()
          .equals(other.getKey())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Cached with 0 meaning not computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seed ((d + 779) * 37 + 1) * 53 for descriptor hash d, then the key hash is added and the
      // sum multiplied by 29 before unknown fields.
      int hash = ((getDescriptor().hashCode() + 779) * 37 + KEY_FIELD_NUMBER) * 53;
      hash = (getKey().hashCode() + hash) * 29;
      hash = getUnknownFields().hashCode() + hash;
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * In-memory parse; malformed data raises InvalidProtocolBufferException.
     */
    public static RedisHealthCheck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (RedisHealthCheck) PARSER.parseFrom(data);
    }
    public static RedisHealthCheck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (RedisHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static RedisHealthCheck parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RedisHealthCheck) PARSER.parseFrom(data);
    }
    public static RedisHealthCheck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (RedisHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static RedisHealthCheck parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (RedisHealthCheck) PARSER.parseFrom(data);
    }
    public static RedisHealthCheck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (RedisHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse with I/O errors passed through.
     */
    public static RedisHealthCheck parseFrom(InputStream input) throws IOException {
      return (RedisHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static RedisHealthCheck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (RedisHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message.
     */
    public static RedisHealthCheck parseDelimitedFrom(InputStream input) throws IOException {
      return (RedisHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static RedisHealthCheck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (RedisHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RedisHealthCheck parseFrom(CodedInputStream input) throws IOException {
      return (RedisHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static RedisHealthCheck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (RedisHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public l1_2 newBuilderForType() { return newBuilder(); }
    /**
     * Empty builder without a merge.
     */
    public static l1_2 newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder carrying the prototype's key and unknown fields.
     */
    public static l1_2 newBuilder(RedisHealthCheck prototype) {
      l1_2 builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
    }
    /**
     * Merge skipped only for the default instance.
     */
    @java.lang.Override
    public l1_2 toBuilder() {
      l1_2 builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new l1_2();
      } else {
        builder = new l1_2();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * Builder tied to a parent builder.
     */
    @java.lang.Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new l1_2(parent);
    }

    /**
     * Shared empty instance with an empty key.
     */
    public static RedisHealthCheck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser.
     */
    public static Parser<RedisHealthCheck> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<RedisHealthCheck> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public RedisHealthCheck getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Sub-message with one optional send payload (field 1) and a repeated list of receive payloads
   * (field 2) kept in order.
   */
  public static final class TcpHealthCheck extends GeneratedMessageV3
      implements o1_2 {
    public static final int RECEIVE_FIELD_NUMBER = 2;
    public static final int SEND_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public static final TcpHealthCheck DEFAULT_INSTANCE = new TcpHealthCheck();
    public static final m1_2 PARSER = new m1_2();
    /**
     * Null when unset; the getter then returns Payload's default, whose case is PAYLOAD_NOT_SET.
     */
    public Payload send;
    public byte memoizedIsInitialized = -1;
    /**
     * Raw list whose elements are cast to Payload on every read, so only Payload instances may be
     * placed in it.
     */
    public List receive;

    /**
     * Hands the builder to the superclass.
     */
    public TcpHealthCheck(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts with an immutable empty list; send stays null.
     */
    public TcpHealthCheck() {
      receive = Collections.emptyList();
    }

    /**
     * Descriptor used for hashing and reflection.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return HealthCheckOuterClass.tcpHealthCheckDescriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds accessors for this class and its builder class.
      return HealthCheckOuterClass.tcpHealthCheckFieldAccessors.ensureFieldAccessorsInitialized(
          TcpHealthCheck.class, n1_2.class);
    }

    @java.lang.Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new TcpHealthCheck();
    }

    /**
     * Presence test for the single send payload.
     */
    public boolean hasSend() {
      return send != null;
    }

    /**
     * Falls back to Payload's shared default when unset.
     */
    public Payload getSend() {
      return send == null ? Payload.getDefaultInstance() : send;
    }

    public j1_2 getSendOrBuilder() {
      return send == null ? Payload.getDefaultInstance() : send;
    }

    /**
     * Returns the internal list itself, unchecked as a list of Payload.
     */
    public List<Payload> getReceiveList() {
      return receive;
    }

    public List<? extends j1_2> getReceiveOrBuilderList() {
      return receive;
    }

    /**
     * Number of receive payloads, 0 for the default instance.
     */
    public int getReceiveCount() {
      return receive.size();
    }

    /**
     * Casts the entry at index; an index outside 0 to count minus one throws
     * IndexOutOfBoundsException.
     */
    public Payload getReceive(int index) {
      return (Payload) receive.get(index);
    }

    public j1_2 getReceiveOrBuilder(int index) {
      return (j1_2) receive.get(index);
    }

    /**
     * Exposes the runtime's static alwaysUseFieldBuilders flag to code outside this class.
     */
    public static boolean access$3100() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * No required fields; cached as 1.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The send payload comes first; each receive entry is then written as its own field 2 record,
     * so three entries produce three records in list order.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (send != null) {
        output.writeMessage(1, getSend());
      }
      for (int i = 0; i < receive.size(); i++) {
        output.writeMessage(2, (MessageLite) receive.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Mirrors writeTo: the optional send message, one sized record per receive entry, then unknown
     * fields.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (send != null) {
        size += CodedOutputStream.computeMessageSize(1, getSend());
      }
      for (int i = 0; i < receive.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, (MessageLite) receive.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares send presence and value, then the receive lists element by element in order.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TcpHealthCheck)) {
        return super.equals(obj);
      }
      TcpHealthCheck other = (TcpHealthCheck) obj;

      if (hasSend() != other.hasSend()) return false;
      if (hasSend()) {
        if (!getSend()
            .equals(other.getSend())) return false;
      }
      if (!getReceiveList()
          .equals(other.getReceiveList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Cached with 0 meaning not computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same 779 + descriptor seed as the other types; send contributes only when present and the
      // list only when non-empty.
      int hash = getDescriptor().hashCode() + 779;
      if (hasSend()) {
        hash = HashCodes.combine(hash, 37, SEND_FIELD_NUMBER, 53) + getSend().hashCode();
      }
      if (getReceiveCount() > 0) {
        hash = HashCodes.combine(hash, 37, RECEIVE_FIELD_NUMBER, 53) + getReceiveList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * In-memory parse through the shared parser.
     */
    public static TcpHealthCheck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (TcpHealthCheck) PARSER.parseFrom(data);
    }
    public static TcpHealthCheck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (TcpHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static TcpHealthCheck parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TcpHealthCheck) PARSER.parseFrom(data);
    }
    public static TcpHealthCheck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (TcpHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static TcpHealthCheck parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TcpHealthCheck) PARSER.parseFrom(data);
    }
    public static TcpHealthCheck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (TcpHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse with I/O errors passed through.
     */
    public static TcpHealthCheck parseFrom(InputStream input) throws IOException {
      return (TcpHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static TcpHealthCheck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (TcpHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message.
     */
    public static TcpHealthCheck parseDelimitedFrom(InputStream input) throws IOException {
      return (TcpHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static TcpHealthCheck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (TcpHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TcpHealthCheck parseFrom(CodedInputStream input) throws IOException {
      return (TcpHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static TcpHealthCheck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (TcpHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public n1_2 newBuilderForType() { return newBuilder(); }
    /**
     * Empty builder without a merge.
     */
    public static n1_2 newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder with the prototype's payloads merged in.
     */
    public static n1_2 newBuilder(TcpHealthCheck prototype) {
      n1_2 builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
    }
    /**
     * Merge skipped only for the default instance.
     */
    @java.lang.Override
    public n1_2 toBuilder() {
      n1_2 builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new n1_2();
      } else {
        builder = new n1_2();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * Builder tied to a parent builder.
     */
    @java.lang.Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new n1_2(parent);
    }

    /**
     * Shared empty instance, which the outer getter returns when case 9 is not active.
     */
    public static TcpHealthCheck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser.
     */
    public static Parser<TcpHealthCheck> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<TcpHealthCheck> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public TcpHealthCheck getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Sub-message describing an HTTP check: host and path strings, optional send and receive
   * payloads, header lists, expected status ranges, a codec enum and an optional service-name
   * matcher.
   */
  public static final class HttpHealthCheck extends GeneratedMessageV3
      implements g1_2 {
    public static final int CODEC_CLIENT_TYPE_FIELD_NUMBER = 10;
    public static final int EXPECTED_STATUSES_FIELD_NUMBER = 9;
    public static final int HOST_FIELD_NUMBER = 1;
    public static final int PATH_FIELD_NUMBER = 2;
    public static final int RECEIVE_FIELD_NUMBER = 4;
    public static final int REQUEST_HEADERS_TO_ADD_FIELD_NUMBER = 6;
    public static final int REQUEST_HEADERS_TO_REMOVE_FIELD_NUMBER = 8;
    public static final int SEND_FIELD_NUMBER = 3;
    public static final int SERVICE_NAME_FIELD_NUMBER = 5;
    public static final int SERVICE_NAME_MATCHER_FIELD_NUMBER = 11;
    public static final int USE_HTTP2_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance used when the outer oneof is not in case 8.
     */
    public static final HttpHealthCheck DEFAULT_INSTANCE = new HttpHealthCheck();
    public static final e1_2 PARSER = new e1_2();
    public Payload send;
    public Payload receive;
    /**
     * Optional matcher; null means unset and the getter then returns StringMatcher's default.
     */
    public StringMatcher serviceNameMatcher;
    /**
     * These three strings each hold a String or a ByteString and are converted lazily by their
     * accessors.
     */
    public volatile Object host = "";
    public volatile Object path = "";
    public volatile Object serviceName = "";
    /**
     * Repeated strings written under field 8; entries may be held in either form.
     */
    public LazyStringArrayList requestHeadersToRemove = LazyStringArrayList.emptyList();
    public boolean useHttp2 = false;
    /**
     * Raw enum number rather than a constant, so values this code has no constant for survive a
     * parse and reserialize.
     */
    public int codecClientType_ = 0;
    public byte memoizedIsInitialized = -1;
    /**
     * Raw list of HeaderValueOption entries, cast on every read.
     */
    public List requestHeadersToAdd;
    /**
     * Raw list of Int64Range entries, cast on every read.
     */
    public List expectedStatuses;

    /**
     * Hands the builder to the superclass.
     */
    public HttpHealthCheck(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Strings start empty, both raw lists start as immutable empty lists and the codec number
     * starts at 0.
     */
    public HttpHealthCheck() {
      host = "";
      path = "";
      serviceName = "";
      requestHeadersToAdd = Collections.emptyList();
      requestHeadersToRemove = LazyStringArrayList.emptyList();
      expectedStatuses = Collections.emptyList();
      codecClientType_ = 0;
    }

    /**
     * Descriptor used for hashing and reflection.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return HealthCheckOuterClass.httpHealthCheckDescriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds accessors for this class and its builder class.
      return HealthCheckOuterClass.httpHealthCheckFieldAccessors.ensureFieldAccessorsInitialized(
          HttpHealthCheck.class, f1_2.class);
    }

    @java.lang.Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new HttpHealthCheck();
    }

    /**
     * Decodes a ByteString host once and caches the String.
     */
    public String getHost() {
      Object ref = host;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        host = s;
        return s;
      }
    }

    /**
     * Encodes a String host once and caches the bytes.
     */
    public ByteString getHostBytes() {
      Object ref = host;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        host = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Same decode-and-cache as the host, for the path.
     */
    public String getPath() {
      Object ref = path;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        path = s;
        return s;
      }
    }

    /**
     * Same encode-and-cache as the host bytes, for the path.
     */
    public ByteString getPathBytes() {
      Object ref = path;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        path = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Presence test for the send payload, null meaning unset.
     */
    public boolean hasSend() {
      return send != null;
    }

    public Payload getSend() {
      return send == null ? Payload.getDefaultInstance() : send;
    }

    public j1_2 getSendOrBuilder() {
      return send == null ? Payload.getDefaultInstance() : send;
    }

    /**
     * Presence test for the receive payload, independent of send.
     */
    public boolean hasReceive() {
      return receive != null;
    }

    /**
     * Falls back to Payload's default when unset.
     */
    public Payload getReceive() {
      return receive == null ? Payload.getDefaultInstance() : receive;
    }

    public j1_2 getReceiveOrBuilder() {
      return receive == null ? Payload.getDefaultInstance() : receive;
    }

    /**
     * Deprecated accessor; it still decodes and caches like the other string getters, and the
     * field is still written and compared.
     */
    @Deprecated
    public String getServiceName() {
      Object ref = serviceName;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        serviceName = s;
        return s;
      }
    }

    @Deprecated
    public ByteString getServiceNameBytes() {
      Object ref = serviceName;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        serviceName = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Returns the internal raw list unchecked as HeaderValueOption entries.
     */
    public List<HeaderValueOption> getRequestHeadersToAddList() {
      return requestHeadersToAdd;
    }

    public List<? extends HeaderValueOptionOrBuilder> getRequestHeadersToAddOrBuilderList() {
      return requestHeadersToAdd;
    }

    public int getRequestHeadersToAddCount() {
      return requestHeadersToAdd.size();
    }

    /**
     * Casts the entry at index; out-of-range indexes throw IndexOutOfBoundsException.
     */
    public HeaderValueOption getRequestHeadersToAdd(int index) {
      return (HeaderValueOption) requestHeadersToAdd.get(index);
    }

    public HeaderValueOptionOrBuilder getRequestHeadersToAddOrBuilder(int index) {
      return (HeaderValueOptionOrBuilder) requestHeadersToAdd.get(index);
    }

    /**
     * Returns the internal string list directly.
     */
    public ProtocolStringList getRequestHeadersToRemoveList() {
      return requestHeadersToRemove;
    }

    public int getRequestHeadersToRemoveCount() {
      return requestHeadersToRemove.size();
    }

    public String getRequestHeadersToRemove(int index) {
      return requestHeadersToRemove.get(index);
    }

    /**
     * Byte form of one entry, converted if it is held as a String.
     */
    public ByteString getRequestHeadersToRemoveBytes(int index) {
      return requestHeadersToRemove.getByteString(index);
    }

    /**
     * Deprecated but still written when true and always included in equals and hashCode.
     */
    @Deprecated
    public boolean getUseHttp2() {
      return useHttp2;
    }

    /**
     * Returns the internal raw list of status ranges, unchecked.
     */
    public List<Int64Range> getExpectedStatusesList() {
      return expectedStatuses;
    }

    public List<? extends Int64RangeOrBuilder> getExpectedStatusesOrBuilderList() {
      return expectedStatuses;
    }

    public int getExpectedStatusesCount() {
      return expectedStatuses.size();
    }

    /**
     * Casts the entry at index to Int64Range.
     */
    public Int64Range getExpectedStatuses(int index) {
      return (Int64Range) expectedStatuses.get(index);
    }

    public Int64RangeOrBuilder getExpectedStatusesOrBuilder(int index) {
      return (Int64RangeOrBuilder) expectedStatuses.get(index);
    }

    /**
     * Raw number, which may belong to no CodecClientType constant.
     */
    public int getCodecClientTypeValue() {
      return codecClientType_;
    }

    /**
     * forNumber returns null for numbers with no constant, and the fallback turns that into
     * UNRECOGNIZED, while getCodecClientTypeValue still reports the raw number.
     */
    public CodecClientType getCodecClientType() {
      CodecClientType result = CodecClientType.forNumber(codecClientType_);
      return result == null ? CodecClientType.UNRECOGNIZED : result;
    }

    public boolean hasServiceNameMatcher() {
      return serviceNameMatcher != null;
    }

    /**
     * Falls back to StringMatcher's default when unset.
     */
    public StringMatcher getServiceNameMatcher() {
      return serviceNameMatcher == null ? StringMatcher.getDefaultInstance() : serviceNameMatcher;
    }

    public StringMatcherOrBuilder getServiceNameMatcherOrBuilder() {
      return serviceNameMatcher == null ? StringMatcher.getDefaultInstance() : serviceNameMatcher;
    }

    /**
     * Both accessors expose the runtime's static alwaysUseFieldBuilders flag to code outside this
     * class.
     */
    public static boolean access$2000() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static boolean access$2100() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * No required fields; cached as 1.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1 to 11 in order, each under its own presence rule, then unknown fields.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!GeneratedMessageV3.isStringEmpty(host)) {
        GeneratedMessageV3.writeString(output, 1, host);
      }
      if (!GeneratedMessageV3.isStringEmpty(path)) {
        GeneratedMessageV3.writeString(output, 2, path);
      }
      if (send != null) {
        output.writeMessage(3, getSend());
      }
      if (receive != null) {
        output.writeMessage(4, getReceive());
      }
      if (!GeneratedMessageV3.isStringEmpty(serviceName)) {
        GeneratedMessageV3.writeString(output, 5, serviceName);
      }
      // Each header entry becomes its own field 6 record, in list order.
      for (int i = 0; i < requestHeadersToAdd.size(); i++) {
        output.writeMessage(6, (MessageLite) requestHeadersToAdd.get(i));
      }
      // Only true is written; false is the default and is omitted.
      if (useHttp2) {
        output.writeBool(7, useHttp2);
      }
      // the helper writes entry i with the given tag and returns the next index
      for (int i = 0; i < requestHeadersToRemove.size(); i = androidx.fragment.app.y_2.e(requestHeadersToRemove, i, output, 8, i, 1)) {}
      // Each status range becomes its own field 9 record, in list order.
      for (int i = 0; i < expectedStatuses.size(); i++) {
        output.writeMessage(9, (MessageLite) expectedStatuses.get(i));
      }
      // Written only when it differs from HTTP1's number, which is treated as the default; an
      // unrecognized number is written back unchanged.
      if (codecClientType_ != CodecClientType.HTTP1.getNumber()) {
        output.writeEnum(10, codecClientType_);
      }
      if (serviceNameMatcher != null) {
        output.writeMessage(11, getServiceNameMatcher());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Uses the same tests as writeTo so the cached size matches the bytes emitted.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(host)) {
        size += GeneratedMessageV3.computeStringSize(1, host);
      }
      if (!GeneratedMessageV3.isStringEmpty(path)) {
        size += GeneratedMessageV3.computeStringSize(2, path);
      }
      if (send != null) {
        size += CodedOutputStream.computeMessageSize(3, getSend());
      }
      if (receive != null) {
        size += CodedOutputStream.computeMessageSize(4, getReceive());
      }
      if (!GeneratedMessageV3.isStringEmpty(serviceName)) {
        size += GeneratedMessageV3.computeStringSize(5, serviceName);
      }
      // One message-sized record per header entry, tag and length prefix included.
      for (int i = 0; i < requestHeadersToAdd.size(); i++) {
        size += CodedOutputStream.computeMessageSize(6, (MessageLite) requestHeadersToAdd.get(i));
      }
      if (useHttp2) {
        size += CodedOutputStream.computeBoolSize(7, useHttp2);
      }
      // dataSize accumulates the header-name entries across the loop, starting from 0.
      int dataSize = 0;
      for (int i = 0; i < requestHeadersToRemove.size(); i++) {
        dataSize = com.google.android.gms.internal.measurement.a_2.c(requestHeadersToRemove, i, dataSize);
      }
      // One byte per entry is added for the tag: field 8 with a length-delimited value encodes as
      // 66, below 128, so it fits in a single byte.
      size = getRequestHeadersToRemoveList().size() + (size + dataSize);
      for (int i = 0; i < expectedStatuses.size(); i++) {
        size += CodedOutputStream.computeMessageSize(9, (MessageLite) expectedStatuses.get(i));
      }
      // Sized under the same HTTP1 test writeTo uses, so the two cannot disagree about the enum.
      if (codecClientType_ != CodecClientType.HTTP1.getNumber()) {
        size += CodedOutputStream.computeEnumSize(10, codecClientType_);
      }
      if (serviceNameMatcher != null) {
        size += CodedOutputStream.computeMessageSize(11, getServiceNameMatcher());
      }
      // Unknown fields are counted last, then the total is cached.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares every field in declaration order; lists are compared element by element and in
     * order.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof HttpHealthCheck)) {
        return super.equals(obj);
      }
      HttpHealthCheck other = (HttpHealthCheck) obj;

      if (!getHost()
          .equals(other.getHost())) return false;
      if (!getPath()
          .equals(other.getPath())) return false;
      if (hasSend() != other.hasSend()) return false;
      if (hasSend()) {
        if (!getSend()
            .equals(other.getSend())) return false;
      }
      if (hasReceive() != other.hasReceive()) return false;
      if (hasReceive()) {
        if (!getReceive()
            .equals(other.getReceive())) return false;
      }
      if (!getServiceName()
          .equals(other.getServiceName())) return false;
      if (!getRequestHeadersToAddList()
          .equals(other.getRequestHeadersToAddList())) return false;
      if (!getRequestHeadersToRemoveList()
          .equals(other.getRequestHeadersToRemoveList())) return false;
      if (getUseHttp2()
          != other.getUseHttp2()) return false;
      if (!getExpectedStatusesList()
          .equals(other.getExpectedStatusesList())) return false;
      // The codec is compared as a raw number, so two different unrecognized numbers are unequal
      // even though both read as UNRECOGNIZED.
      if (codecClientType_ != other.codecClientType_) return false;
      if (hasServiceNameMatcher() != other.hasServiceNameMatcher()) return false;
      if (hasServiceNameMatcher()) {
        if (!getServiceNameMatcher()
            .equals(other.getServiceNameMatcher())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Cached with 0 meaning not computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Host and path are hashed even when empty, with their field numbers folded in inline in the
      // same 37 and 53 pattern.
      int hash = ((getDescriptor().hashCode() + 779) * 37 + HOST_FIELD_NUMBER) * 53;
      hash = ((getHost().hashCode() + hash) * 37 + PATH_FIELD_NUMBER) * 53;
      hash = getPath().hashCode() + hash;
      if (hasSend()) {
        hash = HashCodes.combine(hash, 37, SEND_FIELD_NUMBER, 53) + getSend().hashCode();
      }
      if (hasReceive()) {
        hash = HashCodes.combine(hash, 37, RECEIVE_FIELD_NUMBER, 53) + getReceive().hashCode();
      }
      // The service name is hashed unconditionally, matching equals.
      hash = HashCodes.combine(hash, 37, SERVICE_NAME_FIELD_NUMBER, 53) + getServiceName().hashCode();
      if (getRequestHeadersToAddCount() > 0) {
        hash = HashCodes.combine(hash, 37, REQUEST_HEADERS_TO_ADD_FIELD_NUMBER, 53) + getRequestHeadersToAddList().hashCode();
      }
      if (getRequestHeadersToRemoveCount() > 0) {
        hash = HashCodes.combine(hash, 37, REQUEST_HEADERS_TO_REMOVE_FIELD_NUMBER, 53) + getRequestHeadersToRemoveList().hashCode();
      }
      // The boolean is always hashed, as 1231 or 1237.
      hash = HashCodes.combine(hash, 37, USE_HTTP2_FIELD_NUMBER, 53) + Internal.hashBoolean(getUseHttp2());
      if (getExpectedStatusesCount() > 0) {
        hash = HashCodes.combine(hash, 37, EXPECTED_STATUSES_FIELD_NUMBER, 53) + getExpectedStatusesList().hashCode();
      }
      // The raw codec number is added directly, so unrecognized values still hash distinctly.
      hash = HashCodes.combine(hash, 37, CODEC_CLIENT_TYPE_FIELD_NUMBER, 53) + codecClientType_;
      if (hasServiceNameMatcher()) {
        hash = HashCodes.combine(hash, 37, SERVICE_NAME_MATCHER_FIELD_NUMBER, 53) + getServiceNameMatcher().hashCode();
      }
      // Unknown fields are folded in with the factor 29.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * In-memory parse through the shared parser.
     */
    public static HttpHealthCheck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (HttpHealthCheck) PARSER.parseFrom(data);
    }
    public static HttpHealthCheck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (HttpHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static HttpHealthCheck parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (HttpHealthCheck) PARSER.parseFrom(data);
    }
    public static HttpHealthCheck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (HttpHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    public static HttpHealthCheck parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (HttpHealthCheck) PARSER.parseFrom(data);
    }
    public static HttpHealthCheck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (HttpHealthCheck) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse with I/O errors passed through.
     */
    public static HttpHealthCheck parseFrom(InputStream input) throws IOException {
      return (HttpHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static HttpHealthCheck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (HttpHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message.
     */
    public static HttpHealthCheck parseDelimitedFrom(InputStream input) throws IOException {
      return (HttpHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static HttpHealthCheck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (HttpHealthCheck) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static HttpHealthCheck parseFrom(CodedInputStream input) throws IOException {
      return (HttpHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static HttpHealthCheck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (HttpHealthCheck) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public f1_2 newBuilderForType() { return newBuilder(); }
    /**
     * Empty builder without a merge.
     */
    public static f1_2 newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder with the prototype's fields merged in.
     */
    public static f1_2 newBuilder(HttpHealthCheck prototype) {
      f1_2 builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
    }
    /**
     * Merge skipped only for the default instance.
     */
    @java.lang.Override
    public f1_2 toBuilder() {
      f1_2 builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new f1_2();
      } else {
        builder = new f1_2();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * Builder tied to a parent builder.
     */
    @java.lang.Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new f1_2(parent);
    }

    /**
     * Shared empty instance: empty strings, no payloads, empty lists, codec number 0.
     */
    public static HttpHealthCheck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser.
     */
    public static Parser<HttpHealthCheck> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<HttpHealthCheck> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public HttpHealthCheck getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Sub-message holding a oneof of text (field 1) or raw bytes (field 2); send and receive data of
   * the TCP and HTTP checkers use it.
   */
  public static final class Payload extends GeneratedMessageV3
      implements j1_2 {
    public static final int BINARY_FIELD_NUMBER = 2;
    public static final int TEXT_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public static final Payload DEFAULT_INSTANCE = new Payload();
    public static final h1_2 PARSER = new h1_2();
    /**
     * Holds a String or ByteString under case 1 and a ByteString under case 2.
     */
    public Object payload_;
    /**
     * 0 when neither member is set; changed together with payload_ since readers cast by this
     * number.
     */
    public int payloadCase_ = 0;
    public byte memoizedIsInitialized = -1;

    /**
     * Hands the builder to the superclass.
     */
    public Payload(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Leaves the oneof at case 0 with an empty slot.
     */
    public Payload() {}

    /**
     * Descriptor used for hashing and reflection.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return HealthCheckOuterClass.payloadDescriptor;
    }

    @java.lang.Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds accessors for this class and its builder class.
      return HealthCheckOuterClass.payloadFieldAccessors.ensureFieldAccessorsInitialized(
          Payload.class, i1_2.class);
    }

    @java.lang.Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new Payload();
    }

    /**
     * Case constants carry the member's field number, 0 for none.
     */
    public enum PayloadCase
        implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      TEXT(1),
      BINARY(2),
      PAYLOAD_NOT_SET(0);
      public final int value;
      private PayloadCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static PayloadCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any other number, such as 3.
       */
      public static PayloadCase forNumber(int value) {
        switch (value) {
          case 1: return TEXT;
          case 2: return BINARY;
          case 0: return PAYLOAD_NOT_SET;
          default: return null;
        }
      }
      @java.lang.Override
      public int getNumber() {
        return this.value;
      }
    }

    /**
     * Converts the stored number on each call.
     */
    public PayloadCase getPayloadCase() {
      return PayloadCase.forNumber(payloadCase_);
    }

    /**
     * True only under case 1, even when the text is empty.
     */
    public boolean hasText() {
      return payloadCase_ == 1;
    }

    /**
     * Starts from an empty string so that a binary or empty payload reads as empty text; the
     * decoded String is stored back only under case 1, so binary bytes are never replaced by text.
     */
    public String getText() {
      Object ref = "";
      if (payloadCase_ == 1) {
        ref = payload_;
      }
      if (ref instanceof String) {
        return (String) ref;
      } else {
        String s = ((ByteString) ref).toStringUtf8();
        if (payloadCase_ == 1) {
          payload_ = s;
        }
        return s;
      }
    }

    /**
     * Under case 1 a String is encoded once and cached; in any other case the empty string is
     * encoded and returned without touching the slot.
     */
    public ByteString getTextBytes() {
      Object ref = "";
      if (payloadCase_ == 1) {
        ref = payload_;
      }
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        if (payloadCase_ == 1) {
          payload_ = b;
        }
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * True only under case 2.
     */
    public boolean hasBinary() {
      return payloadCase_ == 2;
    }

    /**
     * Returns ByteString.EMPTY when the binary member is not active, including when text is set.
     */
    public ByteString getBinary() {
      if (payloadCase_ == 2) {
        return (ByteString) payload_;
      }
      return ByteString.EMPTY;
    }

    /**
     * No required fields; cached as 1.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The active member is written even when empty, because oneof presence comes from the case
     * number rather than the value; writeString accepts either stored form.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (payloadCase_ == 1) {
        GeneratedMessageV3.writeString(output, 1, payload_);
      }
      if (payloadCase_ == 2) {
        // Binary data is written as length-prefixed bytes under field 2.
        output.writeBytes(2, (ByteString) payload_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Sizes only the active member, under the same case tests as writeTo.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (payloadCase_ == 1) {
        // For a text of 4 ASCII characters this adds 1 + 1 + 4 = 6 bytes: tag, length and content.
        size += GeneratedMessageV3.computeStringSize(1, payload_);
      }
      if (payloadCase_ == 2) {
        size += CodedOutputStream.computeBytesSize(2, (ByteString) payload_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Case numbers must match, then only the active member is compared; text is compared in
     * decoded String form.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Payload)) {
        return super.equals(obj);
      }
      Payload other = (Payload) obj;

      if (!getPayloadCase().equals(other.getPayloadCase())) return false;
      switch (payloadCase_) {
        case 1:
          if (!getText()
              .equals(other.getText())) return false;
          break;
        case 2:
          if (!getBinary()
              .equals(other.getBinary())) return false;
          break;
        case 0:
        default:
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Cached with 0 meaning not computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same 779 + descriptor seed; only the active member is mixed in, keyed by its field number.
      int hash = getDescriptor().hashCode() + 779;
      switch (payloadCase_) {
        case 1:
          hash = HashCodes.combine(hash, 37, TEXT_FIELD_NUMBER, 53) + getText().hashCode();
          break;
        case 2:
          hash = HashCodes.combine(hash, 37, BINARY_FIELD_NUMBER, 53) + getBinary().hashCode();
          break;
        case 0:
        default:
      }
      // Unknown fields are folded in with the factor 29.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * In-memory parse through the shared parser.
     */
    public static Payload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Payload) PARSER.parseFrom(data);
    }
    public static Payload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (Payload) PARSER.parseFrom(data, extensionRegistry);
    }
    public static Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Payload) PARSER.parseFrom(data);
    }
    public static Payload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (Payload) PARSER.parseFrom(data, extensionRegistry);
    }
    public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Payload) PARSER.parseFrom(data);
    }
    public static Payload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (Payload) PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse with I/O errors passed through.
     */
    public static Payload parseFrom(InputStream input) throws IOException {
      return (Payload) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Payload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (Payload) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message.
     */
    public static Payload parseDelimitedFrom(InputStream input) throws IOException {
      return (Payload) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static Payload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (Payload) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Payload parseFrom(CodedInputStream input) throws IOException {
      return (Payload) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Payload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (Payload) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public i1_2 newBuilderForType() { return newBuilder(); }
    /**
     * Empty builder without a merge.
     */
    public static i1_2 newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder with the prototype's payload merged in.
     */
    public static i1_2 newBuilder(Payload prototype) {
      i1_2 builder = DEFAULT_INSTANCE.toBuilder();
      builder.mergeFrom(prototype);
      return builder;
    }
    /**
     * Merge skipped only for the default instance.
     */
    @java.lang.Override
    public i1_2 toBuilder() {
      i1_2 builder;
      if (this == DEFAULT_INSTANCE) {
        builder = new i1_2();
      } else {
        builder = new i1_2();
        builder.mergeFrom(this);
      }
      return builder;
    }

    /**
     * Builder tied to a parent builder.
     */
    @java.lang.Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new i1_2(parent);
    }

    /**
     * Shared empty instance with case PAYLOAD_NOT_SET, returned by the send and receive getters
     * when unset.
     */
    public static Payload getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser for this type.
     */
    public static Parser<Payload> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<Payload> getParserForType() {
      return PARSER;
    }

    /**
     * Same shared empty instance, reached through any instance.
     */
    @java.lang.Override
    public Payload getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

}
