/*
 * Builds and parses HttpConnectionManager protobuf messages. Values build up in this mutable
 * builder through direct writes to its public fields, through merging another message, or through
 * reading the wire format, and buildPartial then copies them into a new message. Each optional
 * field is tracked by a presence bit in bitField0 or bitField1. Each message-typed field lives
 * either as a plain value or, once its getter has run, inside a SingleFieldBuilderV3 that then
 * owns it. The three route-specifier choices share one slot, chosen by routeSpecifierCase, and
 * repeated fields stay shared lists until an append forces a private ArrayList copy, which an
 * ownership bit records.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import envoy.rds.builders.HttpConnectionManagerProto;
import envoy.rds.builders.RdsBuilder;
import envoy.rds.builders.RequestIDExtensionBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.RouteConfiguration;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http1ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.Http2ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.HttpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.b2_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.f2_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core.t1_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2.AccessLog;
import valbeRa.RouteConfigurationBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mutable counterpart of HttpConnectionManager, with every field public and written directly by
 * the merge and parse paths below. Code that writes a field itself must also set the matching
 * presence bit, because buildPartial copies a scalar or singular message only when its bit is set.
 */
public final class HttpConnectionManagerBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   // field number of the route specifier that is set (3, 4 or 31), 0 if none
   public int routeSpecifierCase;
   /**
    * Holds the plain value of the selected route specifier: Rds for case 3, RouteConfiguration for
    * 4, ScopedRoutes for 31. Once the matching field builder is created, that builder owns the
    * value and this slot is set to null, so readers must check the builder first, as buildPartial
    * does.
    */
   public GeneratedMessageV3 routeSpecifier;
   /**
    * Raw enum number read with readEnum. 0 is the default, and a 0 in another message is not
    * merged.
    */
   public int codecType;
   /**
    * Held as Object. Parsing stores a String here and merging copies a value straight from the
    * other message. Presence bit 2.
    */
   public Object statPrefix;
   /**
    * Builders for the three route-specifier choices. Each is created lazily by its getter and is
    * used by buildPartial only while routeSpecifierCase names its field number. resetFields clears
    * them but keeps the instances.
    */
   public SingleFieldBuilderV3 rdsBuilder;
   public SingleFieldBuilderV3 routeConfigBuilder;
   public SingleFieldBuilderV3 scopedRoutesBuilder;
   /**
    * Filter list used while httpFiltersBuilder is null, starting as the shared
    * Collections.emptyList(). Bit 32 of bitField0 records that this builder owns a private
    * ArrayList it may append to. With the bit clear the list may be shared and must be copied
    * before any add.
    */
   public List<HttpFilter> httpFilters;
   /**
    * When non-null it holds the filters, and httpFilters is left null (see resetFields and
    * mergeHttpConnectionManager).
    */
   public RepeatedFieldBuilderV3 httpFiltersBuilder;
   /**
    * Each message-typed field below is a value/builder pair like this one. The value field is used
    * until the matching get...FieldBuilder method runs, which seeds the builder from the value (or
    * the default instance) and nulls the value. buildPartial and the merge code read whichever one
    * is in use.
    */
   public BoolValue addUserAgent;
   public SingleFieldBuilderV3 addUserAgentBuilder;
   public HttpConnectionManager.Tracing tracing;
   public SingleFieldBuilderV3 tracingBuilder;
   public HttpProtocolOptions commonHttpProtocolOptions;
   public SingleFieldBuilderV3 commonHttpProtocolOptionsBuilder;
   public Http1ProtocolOptions httpProtocolOptions;
   public SingleFieldBuilderV3 httpProtocolOptionsBuilder;
   public Http2ProtocolOptions http2ProtocolOptions;
   public SingleFieldBuilderV3 http2ProtocolOptionsBuilder;
   /**
    * Object-held string like statPrefix, presence bit 2048.
    */
   public Object serverName;
   public int serverHeaderTransformation;
   public UInt32Value maxRequestHeadersKb;
   public SingleFieldBuilderV3 maxRequestHeadersKbBuilder;
   public Duration idleTimeout;
   public SingleFieldBuilderV3 idleTimeoutBuilder;
   public Duration streamIdleTimeout;
   public SingleFieldBuilderV3 streamIdleTimeoutBuilder;
   public Duration requestTimeout;
   public SingleFieldBuilderV3 requestTimeoutBuilder;
   public Duration drainTimeout;
   public SingleFieldBuilderV3 drainTimeoutBuilder;
   public Duration delayedCloseTimeout;
   public SingleFieldBuilderV3 delayedCloseTimeoutBuilder;
   /**
    * Access log list, handled like httpFilters with ownership bit 524288 (1 << 19).
    */
   public List<AccessLog> accessLogs;
   public RepeatedFieldBuilderV3 accessLogsBuilder;
   public BoolValue useRemoteAddress;
   public SingleFieldBuilderV3 useRemoteAddressBuilder;
   /**
    * Filled by readUInt32, so wire values above Integer.MAX_VALUE become negative ints: for
    * example 4294967295 is held as -1. Presence bit 2097152 (1 << 21).
    */
   public int xffNumTrustedHops;
   public HttpConnectionManager.InternalAddressConfig internalAddressConfig;
   public SingleFieldBuilderV3 internalAddressConfigBuilder;
   public boolean skipXffAppend;
   /**
    * Another Object-held string, presence bit 16777216 (1 << 24).
    */
   public Object via;
   public BoolValue generateRequestId;
   public SingleFieldBuilderV3 generateRequestIdBuilder;
   public boolean preserveExternalRequestId;
   public int forwardClientCertDetails;
   public HttpConnectionManager.SetCurrentClientCertDetails setCurrentClientCertDetails;
   public SingleFieldBuilderV3 setCurrentClientCertDetailsBuilder;
   public boolean proxy100Continue;
   public boolean representIpv4RemoteAddressAsIpv4MappedIpv6;
   /**
    * Upgrade config list, handled like httpFilters except that its ownership flag is the sign bit
    * of bitField0, Integer.MIN_VALUE (1 << 31). Integer.MAX_VALUE is the mask that clears it.
    */
   public List<HttpConnectionManager.UpgradeConfig> upgradeConfigs;
   public RepeatedFieldBuilderV3 upgradeConfigsBuilder;
   public BoolValue normalizePath;
   public SingleFieldBuilderV3 normalizePathBuilder;
   public boolean mergeSlashes;
   public RequestIDExtension requestIdExtension;
   public SingleFieldBuilderV3 requestIdExtensionBuilder;
   /**
    * Presence bits for the scalar and singular message fields, plus the ownership bits of the
    * three lists, one power of two each: 1 codecType, 2 statPrefix, 32 httpFilters ownership, 64
    * addUserAgent, and so on up to 1 << 30 for representIpv4RemoteAddressAsIpv4MappedIpv6 and 1 <<
    * 31 for upgradeConfigs ownership. A negative mask such as -33 equals ~32 and clears only that
    * bit.
    */
   public int bitField0;
   /**
    * Overflow presence bits: 1 normalizePath, 2 mergeSlashes, 4 requestIdExtension.
    */
   public int bitField1;

   /**
    * Binds reflective field access for HttpConnectionManager and this builder class through the
    * accessor table kept by HttpConnectionManagerProto. ensureFieldAccessorsInitialized fills it
    * on first use and returns it.
    */
   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return HttpConnectionManagerProto.b.ensureFieldAccessorsInitialized(HttpConnectionManager.class, HttpConnectionManagerBuilder.class);
   }

   /**
    * Starts every field at its proto3 default: zero enums, empty strings, and the shared empty
    * list for each repeated field. Because bitField0 starts at 0, every ownership bit is clear, so
    * the first append copies into an ArrayList instead of writing to Collections.emptyList().
    */
   public HttpConnectionManagerBuilder() {
      this.routeSpecifierCase = 0;
      this.codecType = 0;
      this.statPrefix = "";
      this.httpFilters = Collections.emptyList();
      this.serverName = "";
      this.serverHeaderTransformation = 0;
      this.accessLogs = Collections.emptyList();
      this.via = "";
      this.forwardClientCertDetails = 0;
      this.upgradeConfigs = Collections.emptyList();
   }

   /**
    * Same defaults, but the parent is passed to the superclass so that onChanged notifications
    * reach an enclosing builder.
    */
   public HttpConnectionManagerBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.routeSpecifierCase = 0;
      this.codecType = 0;
      this.statPrefix = "";
      this.httpFilters = Collections.emptyList();
      this.serverName = "";
      this.serverHeaderTransformation = 0;
      this.accessLogs = Collections.emptyList();
      this.via = "";
      this.forwardClientCertDetails = 0;
      this.upgradeConfigs = Collections.emptyList();
   }

   /**
    * Resets through resetFields and returns this builder for chaining.
    */
   @Override
   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   /**
    * Returns every field to its default. The route-specifier and list builders are cleared and
    * kept. Each singular message builder is disposed and dropped, so the next getter call starts a
    * fresh one from the default instance.
    */
   public final void resetFields() {
      // Clears the superclass state, including the unknown fields gathered while parsing or
      // merging.
      super.clear();
      // Zeroing both words drops every presence bit and every list ownership bit at once.
      this.bitField0 = 0;
      this.bitField1 = 0;
      this.codecType = 0;
      this.statPrefix = "";
      // Only cleared, not nulled. routeSpecifierCase is reset to 0 at the end, so buildPartial
      // ignores these until a getter selects one again.
      if (this.rdsBuilder != null) {
         this.rdsBuilder.clear();
      }

      if (this.routeConfigBuilder != null) {
         this.routeConfigBuilder.clear();
      }

      if (this.scopedRoutesBuilder != null) {
         this.scopedRoutesBuilder.clear();
      }

      // With no list builder, the list goes back to the shared empty list. With one, the builder
      // is emptied and stays the holder, and httpFilters is left null so only one representation
      // is in use.
      if (this.httpFiltersBuilder == null) {
         this.httpFilters = Collections.emptyList();
      } else {
         this.httpFilters = null;
         this.httpFiltersBuilder.clear();
      }

      this.bitField0 &= -33;
      // Repeated for each singular message field: drop the plain value, then dispose of and forget
      // its builder.
      this.addUserAgent = null;
      if (this.addUserAgentBuilder != null) {
         this.addUserAgentBuilder.dispose();
         this.addUserAgentBuilder = null;
      }

      this.tracing = null;
      if (this.tracingBuilder != null) {
         this.tracingBuilder.dispose();
         this.tracingBuilder = null;
      }

      this.commonHttpProtocolOptions = null;
      if (this.commonHttpProtocolOptionsBuilder != null) {
         this.commonHttpProtocolOptionsBuilder.dispose();
         this.commonHttpProtocolOptionsBuilder = null;
      }

      this.httpProtocolOptions = null;
      if (this.httpProtocolOptionsBuilder != null) {
         this.httpProtocolOptionsBuilder.dispose();
         this.httpProtocolOptionsBuilder = null;
      }

      this.http2ProtocolOptions = null;
      if (this.http2ProtocolOptionsBuilder != null) {
         this.http2ProtocolOptionsBuilder.dispose();
         this.http2ProtocolOptionsBuilder = null;
      }

      this.serverName = "";
      this.serverHeaderTransformation = 0;
      this.maxRequestHeadersKb = null;
      if (this.maxRequestHeadersKbBuilder != null) {
         this.maxRequestHeadersKbBuilder.dispose();
         this.maxRequestHeadersKbBuilder = null;
      }

      this.idleTimeout = null;
      if (this.idleTimeoutBuilder != null) {
         this.idleTimeoutBuilder.dispose();
         this.idleTimeoutBuilder = null;
      }

      this.streamIdleTimeout = null;
      if (this.streamIdleTimeoutBuilder != null) {
         this.streamIdleTimeoutBuilder.dispose();
         this.streamIdleTimeoutBuilder = null;
      }

      this.requestTimeout = null;
      if (this.requestTimeoutBuilder != null) {
         this.requestTimeoutBuilder.dispose();
         this.requestTimeoutBuilder = null;
      }

      this.drainTimeout = null;
      if (this.drainTimeoutBuilder != null) {
         this.drainTimeoutBuilder.dispose();
         this.drainTimeoutBuilder = null;
      }

      this.delayedCloseTimeout = null;
      if (this.delayedCloseTimeoutBuilder != null) {
         this.delayedCloseTimeoutBuilder.dispose();
         this.delayedCloseTimeoutBuilder = null;
      }

      // Same reset as for httpFilters, and the upgrade config list further down follows it too.
      if (this.accessLogsBuilder == null) {
         this.accessLogs = Collections.emptyList();
      } else {
         this.accessLogs = null;
         this.accessLogsBuilder.clear();
      }

      this.bitField0 &= -524289;
      this.useRemoteAddress = null;
      if (this.useRemoteAddressBuilder != null) {
         this.useRemoteAddressBuilder.dispose();
         this.useRemoteAddressBuilder = null;
      }

      // Plain scalar fields just take their zero values, since their presence bits were already
      // cleared above.
      this.xffNumTrustedHops = 0;
      this.internalAddressConfig = null;
      if (this.internalAddressConfigBuilder != null) {
         this.internalAddressConfigBuilder.dispose();
         this.internalAddressConfigBuilder = null;
      }

      this.skipXffAppend = false;
      this.via = "";
      this.generateRequestId = null;
      if (this.generateRequestIdBuilder != null) {
         this.generateRequestIdBuilder.dispose();
         this.generateRequestIdBuilder = null;
      }

      this.preserveExternalRequestId = false;
      this.forwardClientCertDetails = 0;
      this.setCurrentClientCertDetails = null;
      if (this.setCurrentClientCertDetailsBuilder != null) {
         this.setCurrentClientCertDetailsBuilder.dispose();
         this.setCurrentClientCertDetailsBuilder = null;
      }

      this.proxy100Continue = false;
      this.representIpv4RemoteAddressAsIpv4MappedIpv6 = false;
      if (this.upgradeConfigsBuilder == null) {
         this.upgradeConfigs = Collections.emptyList();
      } else {
         this.upgradeConfigs = null;
         this.upgradeConfigsBuilder.clear();
      }

      this.bitField0 &= Integer.MAX_VALUE;
      this.normalizePath = null;
      if (this.normalizePathBuilder != null) {
         this.normalizePathBuilder.dispose();
         this.normalizePathBuilder = null;
      }

      this.mergeSlashes = false;
      this.requestIdExtension = null;
      if (this.requestIdExtensionBuilder != null) {
         this.requestIdExtensionBuilder.dispose();
         this.requestIdExtensionBuilder = null;
      }

      // Clearing the case last makes the oneof read as unset, so buildPartial uses no
      // route-specifier builder.
      this.routeSpecifierCase = 0;
      this.routeSpecifier = null;
   }

   /**
    * Descriptor comes from HttpConnectionManagerProto, the same class that supplies the accessor
    * table.
    */
   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return HttpConnectionManagerProto.a;
   }

   /**
    * mergeHttpConnectionManager compares against this instance by identity to skip merges that
    * would change nothing.
    */
   @Override
   public final Message getDefaultInstanceForType() {
      return HttpConnectionManager.getDefaultInstance();
   }

   /**
    * Builds through buildPartial and throws when the result reports it is not initialized. Call
    * buildPartial directly to skip that check.
    */
   @Override
   public final Message build() {
      HttpConnectionManager result = this.buildPartial();
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Creates the message and copies into it every field whose presence bit is set, preferring a
    * field builder's output over the plain value. Repeated fields and the oneof are handed over
    * whether or not they are empty.
    */
   @Override
   public final HttpConnectionManager buildPartial() {
      HttpConnectionManager result = new HttpConnectionManager(this);
      // Snapshots the bit words before the list steps below clear ownership bits in the live
      // fields. The checks further down test only presence bits, which those steps leave alone.
      int from_bitField0_ = this.bitField0;
      int from_bitField1_ = this.bitField1;
      // Freezes a privately owned list with unmodifiableList and clears its ownership bit, so the
      // message and this builder share one list, and a later append on the builder sees the bit
      // clear and copies first. Example: after parsing two filters bit 32 is set; the ArrayList is
      // wrapped and shared, and a third filter parsed afterwards goes into a new ArrayList of
      // three.
      if (this.httpFiltersBuilder == null) {
         if ((this.bitField0 & 32) != 0) {
            this.httpFilters = Collections.unmodifiableList(this.httpFilters);
            this.bitField0 &= -33;
         }

         result.e = this.httpFilters;
      } else {
         // When a list builder is in use, that builder produces the list.
         result.e = this.httpFiltersBuilder.build();
      }

      // Same freezing for access logs, with ownership bit 524288.
      if (this.accessLogsBuilder == null) {
         if ((this.bitField0 & 524288) != 0) {
            this.accessLogs = Collections.unmodifiableList(this.accessLogs);
            this.bitField0 &= -524289;
         }

         result.s = this.accessLogs;
      } else {
         result.s = this.accessLogsBuilder.build();
      }

      // Same for upgrade configs. Their ownership bit is the sign bit, so a set bit makes
      // bitField0 negative.
      if (this.upgradeConfigsBuilder == null) {
         if ((this.bitField0 & Integer.MIN_VALUE) != 0) {
            this.upgradeConfigs = Collections.unmodifiableList(this.upgradeConfigs);
            this.bitField0 &= Integer.MAX_VALUE;
         }

         result.E = this.upgradeConfigs;
      } else {
         result.E = this.upgradeConfigsBuilder.build();
      }

      // When no presence bit is set, every test below would fail, so the whole block is skipped.
      if (from_bitField0_ != 0) {
         if ((from_bitField0_ & 1) != 0) {
            result.c = this.codecType;
         }

         if ((from_bitField0_ & 2) != 0) {
            result.d = this.statPrefix;
         }

         // For singular message fields the builder wins when it exists. The getter nulls the plain
         // value when it creates the builder.
         if ((from_bitField0_ & 64) != 0) {
            result.f = this.addUserAgentBuilder == null ? this.addUserAgent : (BoolValue)this.addUserAgentBuilder.build();
         }

         if ((from_bitField0_ & 128) != 0) {
            result.g = this.tracingBuilder == null ? this.tracing : (HttpConnectionManager.Tracing)this.tracingBuilder.build();
         }

         if ((from_bitField0_ & 256) != 0) {
            result.h = this.commonHttpProtocolOptionsBuilder == null ? this.commonHttpProtocolOptions : (HttpProtocolOptions)this.commonHttpProtocolOptionsBuilder.build();
         }

         if ((from_bitField0_ & 512) != 0) {
            result.i = this.httpProtocolOptionsBuilder == null ? this.httpProtocolOptions : (Http1ProtocolOptions)this.httpProtocolOptionsBuilder.build();
         }

         if ((from_bitField0_ & 1024) != 0) {
            result.j = this.http2ProtocolOptionsBuilder == null ? this.http2ProtocolOptions : (Http2ProtocolOptions)this.http2ProtocolOptionsBuilder.build();
         }

         if ((from_bitField0_ & 2048) != 0) {
            result.k = this.serverName;
         }

         // Enum-backed fields are copied as raw int numbers.
         if ((from_bitField0_ & 4096) != 0) {
            result.l = this.serverHeaderTransformation;
         }

         if ((from_bitField0_ & 8192) != 0) {
            result.m = this.maxRequestHeadersKbBuilder == null ? this.maxRequestHeadersKb : (UInt32Value)this.maxRequestHeadersKbBuilder.build();
         }

         if ((from_bitField0_ & 16384) != 0) {
            result.n = this.idleTimeoutBuilder == null ? this.idleTimeout : (Duration)this.idleTimeoutBuilder.build();
         }

         if ((from_bitField0_ & 32768) != 0) {
            result.o = this.streamIdleTimeoutBuilder == null ? this.streamIdleTimeout : (Duration)this.streamIdleTimeoutBuilder.build();
         }

         if ((from_bitField0_ & 65536) != 0) {
            result.p = this.requestTimeoutBuilder == null ? this.requestTimeout : (Duration)this.requestTimeoutBuilder.build();
         }

         if ((from_bitField0_ & 131072) != 0) {
            result.q = this.drainTimeoutBuilder == null ? this.drainTimeout : (Duration)this.drainTimeoutBuilder.build();
         }

         if ((from_bitField0_ & 262144) != 0) {
            result.r = this.delayedCloseTimeoutBuilder == null ? this.delayedCloseTimeout : (Duration)this.delayedCloseTimeoutBuilder.build();
         }

         if ((from_bitField0_ & 1048576) != 0) {
            result.t = this.useRemoteAddressBuilder == null ? this.useRemoteAddress : (BoolValue)this.useRemoteAddressBuilder.build();
         }

         // Copies the int as stored, including the negative form of large uint32 values.
         if ((from_bitField0_ & 2097152) != 0) {
            result.u = this.xffNumTrustedHops;
         }

         if ((from_bitField0_ & 4194304) != 0) {
            result.v = this.internalAddressConfigBuilder == null ? this.internalAddressConfig : (HttpConnectionManager.InternalAddressConfig)this.internalAddressConfigBuilder.build();
         }

         if ((from_bitField0_ & 8388608) != 0) {
            result.w = this.skipXffAppend;
         }

         if ((from_bitField0_ & 16777216) != 0) {
            result.x = this.via;
         }

         if ((from_bitField0_ & 33554432) != 0) {
            result.y = this.generateRequestIdBuilder == null ? this.generateRequestId : (BoolValue)this.generateRequestIdBuilder.build();
         }

         if ((from_bitField0_ & 67108864) != 0) {
            result.z = this.preserveExternalRequestId;
         }

         if ((from_bitField0_ & 134217728) != 0) {
            result.A = this.forwardClientCertDetails;
         }

         if ((from_bitField0_ & 268435456) != 0) {
            result.B = this.setCurrentClientCertDetailsBuilder == null ? this.setCurrentClientCertDetails : (HttpConnectionManager.SetCurrentClientCertDetails)this.setCurrentClientCertDetailsBuilder.build();
         }

         if ((from_bitField0_ & 536870912) != 0) {
            result.C = this.proxy100Continue;
         }

         if ((from_bitField0_ & 1073741824) != 0) {
            result.D = this.representIpv4RemoteAddressAsIpv4MappedIpv6;
         }
      }

      // The last three presence bits live in the second word.
      if (from_bitField1_ != 0) {
         if ((from_bitField1_ & 1) != 0) {
            result.F = this.normalizePathBuilder == null ? this.normalizePath : (BoolValue)this.normalizePathBuilder.build();
         }

         if ((from_bitField1_ & 2) != 0) {
            result.G = this.mergeSlashes;
         }

         if ((from_bitField1_ & 4) != 0) {
            result.H = this.requestIdExtensionBuilder == null ? this.requestIdExtension : (RequestIDExtension)this.requestIdExtensionBuilder.build();
         }
      }

      // Copies the oneof case and the plain value first. If the builder for that case exists, its
      // output replaces the plain value, which the builder's getter had set to null.
      result.a = this.routeSpecifierCase;
      result.b = this.routeSpecifier;
      if (this.routeSpecifierCase == 3 && this.rdsBuilder != null) {
         result.b = this.rdsBuilder.build();
      }

      if (this.routeSpecifierCase == 4 && this.routeConfigBuilder != null) {
         result.b = this.routeConfigBuilder.build();
      }

      if (this.routeSpecifierCase == 31 && this.scopedRoutesBuilder != null) {
         result.b = this.scopedRoutesBuilder.build();
      }

      // Tells the superclass that a message was built from the current state.
      this.onBuilt();
      return result;
   }

   /**
    * Fast path for the same message type. Any other message falls back to the superclass's
    * descriptor-driven merge.
    */
   @Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof HttpConnectionManager) {
         this.mergeHttpConnectionManager((HttpConnectionManager)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   /**
    * Overlays another message's values on this builder. Scalars are taken only when the other
    * holds a non-default value, singular messages are either adopted or handed to the field's
    * builder, repeated fields are appended, and the route-specifier oneof follows the other's
    * case. A default in the other never erases a value set here: with xffNumTrustedHops 2 here and
    * 0 in the other, 2 is kept.
    */
   public final void mergeHttpConnectionManager(HttpConnectionManager other) {
      // Identity check against the default instance. Merging it would change nothing, so no bits
      // are touched and onChanged is not called.
      if (other == HttpConnectionManager.getDefaultInstance()) {
         return;
      }

      // Enum merge: taken only when the other message holds a nonzero number, and marks presence
      // bit 1.
      if (other.c != 0) {
         this.codecType = other.getCodecTypeValue();
         this.bitField0 |= 1;
         this.onChanged();
      }

      // Strings are taken only when non-empty, so an empty string in the other message leaves this
      // value as it was.
      if (!other.getStatPrefix().isEmpty()) {
         this.statPrefix = other.d;
         this.bitField0 |= 2;
         this.onChanged();
      }

      // Appends the other message's filters. Without a list builder, an empty local list adopts
      // the other list and clears bit 32, since that list is not owned here. Otherwise the local
      // list is copied once into an ArrayList if it is not yet owned, then extended.
      if (this.httpFiltersBuilder == null) {
         if (!other.e.isEmpty()) {
            if (this.httpFilters.isEmpty()) {
               this.httpFilters = other.e;
               this.bitField0 &= -33;
            } else {
               // Example: a local shared [A] (bit 32 clear) and an incoming [B, C] give a new
               // ArrayList [A], bit 32 set, then [A, B, C]. A second merge with bit 32 already set
               // appends in place.
               if ((this.bitField0 & 32) == 0) {
                  this.httpFilters = new ArrayList(this.httpFilters);
                  this.bitField0 |= 32;
               }

               this.httpFilters.addAll(other.e);
            }

            this.onChanged();
         }
      } else if (!other.e.isEmpty()) {
         // With a list builder, an empty builder is discarded and the other list is adopted as in
         // the plain case, while a non-empty builder gets the other messages appended.
         if (this.httpFiltersBuilder.isEmpty()) {
            this.httpFiltersBuilder.dispose();
            this.httpFiltersBuilder = null;
            this.httpFilters = other.e;
            this.bitField0 &= -33;
            // The adopted list is wrapped again in a fresh RepeatedFieldBuilderV3, and httpFilters
            // set back to null, only when the static check HttpConnectionManager.d() passes.
            // Otherwise the plain list stays in use and the builder field remains null.
            if (HttpConnectionManager.d()) {
               this.httpFiltersBuilder = new RepeatedFieldBuilderV3(this.httpFilters, (this.bitField0 & 32) != 0, this.getParentForChildren(), this.isClean());
               this.httpFilters = null;
            }
         } else {
            this.httpFiltersBuilder.addAllMessages(other.e);
         }
      }

      // Singular message merge, repeated for each such field. With no builder, an existing
      // non-default value here is combined with the other's through the field builder, and
      // otherwise the other value is adopted. With a builder, the builder merges it. In every
      // branch the presence bit ends up set.
      if (other.hasAddUserAgent()) {
         BoolValue value = other.getAddUserAgent();
         if (this.addUserAgentBuilder == null) {
            // A combine needs the bit to be set and the value to be non-null and not the default;
            // an unset or default local value is replaced outright. The getter called on the next
            // lines moves addUserAgent into a new builder, so the merge lands there and
            // buildPartial reads it from the builder.
            if ((this.bitField0 & 64) != 0 && this.addUserAgent != null && this.addUserAgent != BoolValue.getDefaultInstance()) {
               this.bitField0 |= 64;
               this.onChanged();
               ((BoolValue.Builder)this.getAddUserAgentFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               // Adopts the other's value as this field's value.
               this.addUserAgent = value;
            }
         } else {
            this.addUserAgentBuilder.mergeFrom(value);
         }

         this.bitField0 |= 64;
         this.onChanged();
      }

      // Tracing, the protocol options and the other singular message fields below use the same
      // branches. For types with their own builder class, the combine step casts the field
      // builder's getBuilder() result to that class (k_2 here) and passes it the other value.
      if (other.hasTracing()) {
         HttpConnectionManager.Tracing value = other.getTracing();
         if (this.tracingBuilder == null) {
            if ((this.bitField0 & 128) != 0 && this.tracing != null && this.tracing != HttpConnectionManager.Tracing.getDefaultInstance()) {
               this.bitField0 |= 128;
               this.onChanged();
               ((k_2)this.getTracingFieldBuilder().getBuilder()).j(value);
            } else {
               this.tracing = value;
            }
         } else {
            this.tracingBuilder.mergeFrom(value);
         }

         this.bitField0 |= 128;
         this.onChanged();
      }

      if (other.hasCommonHttpProtocolOptions()) {
         HttpProtocolOptions value = other.getCommonHttpProtocolOptions();
         if (this.commonHttpProtocolOptionsBuilder == null) {
            if ((this.bitField0 & 256) != 0 && this.commonHttpProtocolOptions != null && this.commonHttpProtocolOptions != HttpProtocolOptions.getDefaultInstance()) {
               this.bitField0 |= 256;
               this.onChanged();
               ((f2_2)this.getCommonHttpProtocolOptionsFieldBuilder().getBuilder()).h(value);
            } else {
               this.commonHttpProtocolOptions = value;
            }
         } else {
            this.commonHttpProtocolOptionsBuilder.mergeFrom(value);
         }

         this.bitField0 |= 256;
         this.onChanged();
      }

      if (other.hasHttpProtocolOptions()) {
         Http1ProtocolOptions value = other.getHttpProtocolOptions();
         if (this.httpProtocolOptionsBuilder == null) {
            if ((this.bitField0 & 512) != 0 && this.httpProtocolOptions != null && this.httpProtocolOptions != Http1ProtocolOptions.getDefaultInstance()) {
               this.bitField0 |= 512;
               this.onChanged();
               ((t1_2)this.getHttpProtocolOptionsFieldBuilder().getBuilder()).f(value);
            } else {
               this.httpProtocolOptions = value;
            }
         } else {
            this.httpProtocolOptionsBuilder.mergeFrom(value);
         }

         this.bitField0 |= 512;
         this.onChanged();
      }

      if (other.hasHttp2ProtocolOptions()) {
         Http2ProtocolOptions value = other.getHttp2ProtocolOptions();
         if (this.http2ProtocolOptionsBuilder == null) {
            if ((this.bitField0 & 1024) != 0 && this.http2ProtocolOptions != null && this.http2ProtocolOptions != Http2ProtocolOptions.getDefaultInstance()) {
               this.bitField0 |= 1024;
               this.onChanged();
               ((b2_2)this.getHttp2ProtocolOptionsFieldBuilder().getBuilder()).n(value);
            } else {
               this.http2ProtocolOptions = value;
            }
         } else {
            this.http2ProtocolOptionsBuilder.mergeFrom(value);
         }

         this.bitField0 |= 1024;
         this.onChanged();
      }

      // Server name merges like statPrefix, under presence bit 2048.
      if (!other.getServerName().isEmpty()) {
         this.serverName = other.k;
         this.bitField0 |= 2048;
         this.onChanged();
      }

      // Server header transformation merges like codecType: only a nonzero number is taken.
      if (other.l != 0) {
         this.serverHeaderTransformation = other.getServerHeaderTransformationValue();
         this.bitField0 |= 4096;
         this.onChanged();
      }

      if (other.hasMaxRequestHeadersKb()) {
         UInt32Value value = other.getMaxRequestHeadersKb();
         if (this.maxRequestHeadersKbBuilder == null) {
            if ((this.bitField0 & 8192) != 0 && this.maxRequestHeadersKb != null && this.maxRequestHeadersKb != UInt32Value.getDefaultInstance()) {
               this.bitField0 |= 8192;
               this.onChanged();
               ((UInt32Value.Builder)this.getMaxRequestHeadersKbFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.maxRequestHeadersKb = value;
            }
         } else {
            this.maxRequestHeadersKbBuilder.mergeFrom(value);
         }

         this.bitField0 |= 8192;
         this.onChanged();
      }

      if (other.hasIdleTimeout()) {
         Duration value = other.getIdleTimeout();
         if (this.idleTimeoutBuilder == null) {
            if ((this.bitField0 & 16384) != 0 && this.idleTimeout != null && this.idleTimeout != Duration.getDefaultInstance()) {
               this.bitField0 |= 16384;
               this.onChanged();
               ((Duration.Builder)this.getIdleTimeoutFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.idleTimeout = value;
            }
         } else {
            this.idleTimeoutBuilder.mergeFrom(value);
         }

         this.bitField0 |= 16384;
         this.onChanged();
      }

      if (other.hasStreamIdleTimeout()) {
         Duration value = other.getStreamIdleTimeout();
         if (this.streamIdleTimeoutBuilder == null) {
            if ((this.bitField0 & 32768) != 0 && this.streamIdleTimeout != null && this.streamIdleTimeout != Duration.getDefaultInstance()) {
               this.bitField0 |= 32768;
               this.onChanged();
               ((Duration.Builder)this.getStreamIdleTimeoutFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.streamIdleTimeout = value;
            }
         } else {
            this.streamIdleTimeoutBuilder.mergeFrom(value);
         }

         this.bitField0 |= 32768;
         this.onChanged();
      }

      if (other.hasRequestTimeout()) {
         Duration value = other.getRequestTimeout();
         if (this.requestTimeoutBuilder == null) {
            if ((this.bitField0 & 65536) != 0 && this.requestTimeout != null && this.requestTimeout != Duration.getDefaultInstance()) {
               this.bitField0 |= 65536;
               this.onChanged();
               ((Duration.Builder)this.getRequestTimeoutFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.requestTimeout = value;
            }
         } else {
            this.requestTimeoutBuilder.mergeFrom(value);
         }

         this.bitField0 |= 65536;
         this.onChanged();
      }

      if (other.hasDrainTimeout()) {
         Duration value = other.getDrainTimeout();
         if (this.drainTimeoutBuilder == null) {
            if ((this.bitField0 & 131072) != 0 && this.drainTimeout != null && this.drainTimeout != Duration.getDefaultInstance()) {
               this.bitField0 |= 131072;
               this.onChanged();
               ((Duration.Builder)this.getDrainTimeoutFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.drainTimeout = value;
            }
         } else {
            this.drainTimeoutBuilder.mergeFrom(value);
         }

         this.bitField0 |= 131072;
         this.onChanged();
      }

      if (other.hasDelayedCloseTimeout()) {
         Duration value = other.getDelayedCloseTimeout();
         if (this.delayedCloseTimeoutBuilder == null) {
            if ((this.bitField0 & 262144) != 0 && this.delayedCloseTimeout != null && this.delayedCloseTimeout != Duration.getDefaultInstance()) {
               this.bitField0 |= 262144;
               this.onChanged();
               ((Duration.Builder)this.getDelayedCloseTimeoutFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.delayedCloseTimeout = value;
            }
         } else {
            this.delayedCloseTimeoutBuilder.mergeFrom(value);
         }

         this.bitField0 |= 262144;
         this.onChanged();
      }

      // Access logs append as httpFilters do, with ownership bit 524288; the static check
      // HttpConnectionManager.g() decides whether an adopted list is wrapped in a new builder.
      if (this.accessLogsBuilder == null) {
         if (!other.s.isEmpty()) {
            if (this.accessLogs.isEmpty()) {
               this.accessLogs = other.s;
               this.bitField0 &= -524289;
            } else {
               if ((this.bitField0 & 524288) == 0) {
                  this.accessLogs = new ArrayList(this.accessLogs);
                  this.bitField0 |= 524288;
               }

               this.accessLogs.addAll(other.s);
            }

            this.onChanged();
         }
      } else if (!other.s.isEmpty()) {
         if (this.accessLogsBuilder.isEmpty()) {
            this.accessLogsBuilder.dispose();
            this.accessLogsBuilder = null;
            this.accessLogs = other.s;
            this.bitField0 &= -524289;
            if (HttpConnectionManager.g()) {
               this.accessLogsBuilder = new RepeatedFieldBuilderV3(this.accessLogs, (this.bitField0 & 524288) != 0, this.getParentForChildren(), this.isClean());
               this.accessLogs = null;
            }
         } else {
            this.accessLogsBuilder.addAllMessages(other.s);
         }
      }

      if (other.hasUseRemoteAddress()) {
         BoolValue value = other.getUseRemoteAddress();
         if (this.useRemoteAddressBuilder == null) {
            if ((this.bitField0 & 1048576) != 0 && this.useRemoteAddress != null && this.useRemoteAddress != BoolValue.getDefaultInstance()) {
               this.bitField0 |= 1048576;
               this.onChanged();
               ((BoolValue.Builder)this.getUseRemoteAddressFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.useRemoteAddress = value;
            }
         } else {
            this.useRemoteAddressBuilder.mergeFrom(value);
         }

         this.bitField0 |= 1048576;
         this.onChanged();
      }

      // A 0 in the other leaves the local hop count unchanged, so a merge cannot reset it to 0.
      if (other.getXffNumTrustedHops() != 0) {
         this.xffNumTrustedHops = other.getXffNumTrustedHops();
         this.bitField0 |= 2097152;
         this.onChanged();
      }

      if (other.hasInternalAddressConfig()) {
         HttpConnectionManager.InternalAddressConfig value = other.getInternalAddressConfig();
         if (this.internalAddressConfigBuilder == null) {
            if ((this.bitField0 & 4194304) != 0 && this.internalAddressConfig != null && this.internalAddressConfig != HttpConnectionManager.InternalAddressConfig.getDefaultInstance()) {
               this.bitField0 |= 4194304;
               this.onChanged();
               ((f_2)this.getInternalAddressConfigFieldBuilder().getBuilder()).b(value);
            } else {
               this.internalAddressConfig = value;
            }
         } else {
            this.internalAddressConfigBuilder.mergeFrom(value);
         }

         this.bitField0 |= 4194304;
         this.onChanged();
      }

      // Booleans are merged only when true, so a false in the other never overrides a true here.
      if (other.getSkipXffAppend()) {
         this.skipXffAppend = other.getSkipXffAppend();
         this.bitField0 |= 8388608;
         this.onChanged();
      }

      if (!other.getVia().isEmpty()) {
         this.via = other.x;
         this.bitField0 |= 16777216;
         this.onChanged();
      }

      if (other.hasGenerateRequestId()) {
         BoolValue value = other.getGenerateRequestId();
         if (this.generateRequestIdBuilder == null) {
            if ((this.bitField0 & 33554432) != 0 && this.generateRequestId != null && this.generateRequestId != BoolValue.getDefaultInstance()) {
               this.bitField0 |= 33554432;
               this.onChanged();
               ((BoolValue.Builder)this.getGenerateRequestIdFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.generateRequestId = value;
            }
         } else {
            this.generateRequestIdBuilder.mergeFrom(value);
         }

         this.bitField0 |= 33554432;
         this.onChanged();
      }

      if (other.getPreserveExternalRequestId()) {
         this.preserveExternalRequestId = other.getPreserveExternalRequestId();
         this.bitField0 |= 67108864;
         this.onChanged();
      }

      // Forward-client-cert mode merges as a raw enum number, only when the other holds a nonzero
      // one.
      if (other.A != 0) {
         this.forwardClientCertDetails = other.getForwardClientCertDetailsValue();
         this.bitField0 |= 134217728;
         this.onChanged();
      }

      if (other.hasSetCurrentClientCertDetails()) {
         HttpConnectionManager.SetCurrentClientCertDetails value = other.getSetCurrentClientCertDetails();
         if (this.setCurrentClientCertDetailsBuilder == null) {
            if ((this.bitField0 & 268435456) != 0 && this.setCurrentClientCertDetails != null && this.setCurrentClientCertDetails != HttpConnectionManager.SetCurrentClientCertDetails.getDefaultInstance()) {
               this.bitField0 |= 268435456;
               this.onChanged();
               ((i_2)this.getSetCurrentClientCertDetailsFieldBuilder().getBuilder()).e(value);
            } else {
               this.setCurrentClientCertDetails = value;
            }
         } else {
            this.setCurrentClientCertDetailsBuilder.mergeFrom(value);
         }

         this.bitField0 |= 268435456;
         this.onChanged();
      }

      if (other.getProxy100Continue()) {
         this.proxy100Continue = other.getProxy100Continue();
         this.bitField0 |= 536870912;
         this.onChanged();
      }

      if (other.getRepresentIpv4RemoteAddressAsIpv4MappedIpv6()) {
         this.representIpv4RemoteAddressAsIpv4MappedIpv6 = other.getRepresentIpv4RemoteAddressAsIpv4MappedIpv6();
         this.bitField0 |= 1073741824;
         this.onChanged();
      }

      // Upgrade configs append like httpFilters. The sign bit marks ownership and
      // HttpConnectionManager.h() gates the builder rewrap.
      if (this.upgradeConfigsBuilder == null) {
         if (!other.E.isEmpty()) {
            if (this.upgradeConfigs.isEmpty()) {
               this.upgradeConfigs = other.E;
               this.bitField0 &= Integer.MAX_VALUE;
            } else {
               if ((this.bitField0 & Integer.MIN_VALUE) == 0) {
                  this.upgradeConfigs = new ArrayList(this.upgradeConfigs);
                  this.bitField0 |= Integer.MIN_VALUE;
               }

               this.upgradeConfigs.addAll(other.E);
            }

            this.onChanged();
         }
      } else if (!other.E.isEmpty()) {
         if (this.upgradeConfigsBuilder.isEmpty()) {
            this.upgradeConfigsBuilder.dispose();
            this.upgradeConfigsBuilder = null;
            this.upgradeConfigs = other.E;
            this.bitField0 &= Integer.MAX_VALUE;
            if (HttpConnectionManager.h()) {
               this.upgradeConfigsBuilder = new RepeatedFieldBuilderV3(this.upgradeConfigs, (this.bitField0 & Integer.MIN_VALUE) != 0, this.getParentForChildren(), this.isClean());
               this.upgradeConfigs = null;
            }
         } else {
            this.upgradeConfigsBuilder.addAllMessages(other.E);
         }
      }

      // The last three fields keep their presence in bitField1 but merge by the same rules as
      // above.
      if (other.hasNormalizePath()) {
         BoolValue value = other.getNormalizePath();
         if (this.normalizePathBuilder == null) {
            if ((this.bitField1 & 1) != 0 && this.normalizePath != null && this.normalizePath != BoolValue.getDefaultInstance()) {
               this.bitField1 |= 1;
               this.onChanged();
               ((BoolValue.Builder)this.getNormalizePathFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.normalizePath = value;
            }
         } else {
            this.normalizePathBuilder.mergeFrom(value);
         }

         this.bitField1 |= 1;
         this.onChanged();
      }

      if (other.getMergeSlashes()) {
         this.mergeSlashes = other.getMergeSlashes();
         this.bitField1 |= 2;
         this.onChanged();
      }

      if (other.hasRequestIdExtension()) {
         RequestIDExtension value = other.getRequestIdExtension();
         if (this.requestIdExtensionBuilder == null) {
            if ((this.bitField1 & 4) != 0 && this.requestIdExtension != null && this.requestIdExtension != RequestIDExtension.getDefaultInstance()) {
               this.bitField1 |= 4;
               this.onChanged();
               ((RequestIDExtensionBuilder)this.getRequestIdExtensionFieldBuilder().getBuilder()).mergeRequestIDExtension(value);
            } else {
               this.requestIdExtension = value;
            }
         } else {
            this.requestIdExtensionBuilder.mergeFrom(value);
         }

         this.bitField1 |= 4;
         this.onChanged();
      }

      // Oneof merge: only the other message's selected choice matters. If it matches the case
      // already held here, the two values are combined; if it differs, the local choice is
      // replaced and routeSpecifierCase moves to the other's field number. Any other case falls to
      // the default branch and leaves the local choice as it is.
      switch(other.getRouteSpecifierCase()) {
      case RDS: {
         Rds rds = other.getRds();
         if (this.rdsBuilder == null) {
            // Combines only when the held Rds is not the default instance, and a default or a
            // different choice is replaced. Example: with case 4 holding a RouteConfiguration and
            // the other selecting Rds, the route config is discarded and the case becomes 3.
            if (this.routeSpecifierCase == 3 && this.routeSpecifier != Rds.getDefaultInstance()) {
               RdsBuilder builder = Rds.newBuilder((Rds)this.routeSpecifier);
               builder.mergeRds(rds);
               this.routeSpecifier = builder.buildPartial();
            } else {
               this.routeSpecifier = rds;
            }

            this.onChanged();
         } else if (this.routeSpecifierCase == 3) {
            this.rdsBuilder.mergeFrom(rds);
         } else {
            this.rdsBuilder.setMessage(rds);
         }

         // Set after either path, so the oneof now points at field 3 even if it named another
         // choice before.
         this.routeSpecifierCase = 3;
         break;
      }
      // Same logic for the inline route configuration, field number 4.
      case ROUTE_CONFIG: {
         RouteConfiguration routeConfig = other.getRouteConfig();
         if (this.routeConfigBuilder == null) {
            if (this.routeSpecifierCase == 4 && this.routeSpecifier != RouteConfiguration.getDefaultInstance()) {
               RouteConfigurationBuilder builder = RouteConfiguration.newBuilder((RouteConfiguration)this.routeSpecifier);
               builder.mergeRouteConfiguration(routeConfig);
               this.routeSpecifier = builder.buildPartial();
            } else {
               this.routeSpecifier = routeConfig;
            }

            this.onChanged();
         } else if (this.routeSpecifierCase == 4) {
            this.routeConfigBuilder.mergeFrom(routeConfig);
         } else {
            this.routeConfigBuilder.setMessage(routeConfig);
         }

         this.routeSpecifierCase = 4;
         break;
      }
      // Same logic for scoped routes, field number 31, using the t_2 builder class and its h call
      // for the combine step.
      case SCOPED_ROUTES: {
         ScopedRoutes scopedRoutes = other.getScopedRoutes();
         if (this.scopedRoutesBuilder == null) {
            if (this.routeSpecifierCase == 31 && this.routeSpecifier != ScopedRoutes.getDefaultInstance()) {
               t_2 builder = ScopedRoutes.newBuilder((ScopedRoutes)this.routeSpecifier);
               builder.h(scopedRoutes);
               this.routeSpecifier = builder.buildPartial();
            } else {
               this.routeSpecifier = scopedRoutes;
            }

            this.onChanged();
         } else if (this.routeSpecifierCase == 31) {
            this.scopedRoutesBuilder.mergeFrom(scopedRoutes);
         } else {
            this.scopedRoutesBuilder.setMessage(scopedRoutes);
         }

         this.routeSpecifierCase = 31;
         break;
      }
      default:
         break;
      }

      // Unknown fields from the other message are merged last, and a final onChanged follows.
      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   /**
    * Unconditionally true, so this builder reports itself complete whichever fields are set.
    */
   @Override
   public final boolean isInitialized() {
      return true;
   }

   /**
    * Stream merge entry point: readFrom does the parsing and this builder is returned.
    */
   @Override
   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   /**
    * Reads tagged fields until end of input or an end-group tag, merging into the current state
    * instead of replacing it. A repeated occurrence of a message field merges into its existing
    * builder, a scalar is overwritten by its last occurrence, and list elements are appended.
    */
   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }

      boolean done = false;

      try {
         while(!done) {
            // Each tag is (field number << 3) | wire type. Example: 250 = 31 << 3 | 2, a
            // length-delimited field 31, the scoped routes choice; 8 = 1 << 3 | 0, a varint field
            // 1.
            int tag = input.readTag();
            switch(tag) {
            // readTag yields 0 at end of input, which ends the loop.
            case 0:
               done = true;
               break;
            case 8:
               this.codecType = input.readEnum();
               this.bitField0 |= 1;
               break;
            case 18:
               this.statPrefix = input.readStringRequireUtf8();
               this.bitField0 |= 2;
               break;
            // Getting the Rds field builder also switches routeSpecifierCase to 3 and seeds the
            // builder from any Rds already held, so readMessage merges into it. The next line
            // repeats the case assignment.
            case 26:
               input.readMessage(this.getRdsFieldBuilder().getBuilder(), extensionRegistry);
               this.routeSpecifierCase = 3;
               break;
            case 34:
               input.readMessage(this.getRouteConfigFieldBuilder().getBuilder(), extensionRegistry);
               this.routeSpecifierCase = 4;
               break;
            // Each occurrence is parsed on its own and appended. The list is first copied into a
            // private ArrayList when bit 32 shows it is not yet owned.
            case 42: {
               HttpFilter filter = input.readMessage(HttpFilter.parser(), extensionRegistry);
               if (this.httpFiltersBuilder == null) {
                  if ((this.bitField0 & 32) == 0) {
                     this.httpFilters = new ArrayList(this.httpFilters);
                     this.bitField0 |= 32;
                  }

                  this.httpFilters.add(filter);
               } else {
                  this.httpFiltersBuilder.addMessage(filter);
               }
               break;
            }
            case 50:
               input.readMessage(this.getAddUserAgentFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 64;
               break;
            case 58:
               input.readMessage(this.getTracingFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 128;
               break;
            case 66:
               input.readMessage(this.getHttpProtocolOptionsFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 512;
               break;
            case 74:
               input.readMessage(this.getHttp2ProtocolOptionsFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 1024;
               break;
            case 82:
               this.serverName = input.readStringRequireUtf8();
               this.bitField0 |= 2048;
               break;
            case 90:
               input.readMessage(this.getIdleTimeoutFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 16384;
               break;
            case 98:
               input.readMessage(this.getDrainTimeoutFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 131072;
               break;
            // Access log records append the same way, under ownership bit 524288.
            case 106: {
               AccessLog log = input.readMessage(AccessLog.parser(), extensionRegistry);
               if (this.accessLogsBuilder == null) {
                  if ((this.bitField0 & 524288) == 0) {
                     this.accessLogs = new ArrayList(this.accessLogs);
                     this.bitField0 |= 524288;
                  }

                  this.accessLogs.add(log);
               } else {
                  this.accessLogsBuilder.addMessage(log);
               }
               break;
            }
            case 114:
               input.readMessage(this.getUseRemoteAddressFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 1048576;
               break;
            case 122:
               input.readMessage(this.getGenerateRequestIdFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 33554432;
               break;
            // Tag 128 = 16 << 3 | 0, a varint. Field numbers from 16 up take a two-byte tag on the
            // wire, but readTag returns the decoded int, so the switch sees 128.
            case 128:
               this.forwardClientCertDetails = input.readEnum();
               this.bitField0 |= 134217728;
               break;
            case 138:
               input.readMessage(this.getSetCurrentClientCertDetailsFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 268435456;
               break;
            case 144:
               this.proxy100Continue = input.readBool();
               this.bitField0 |= 536870912;
               break;
            // readUInt32 returns the value in a Java int, so values above 2^31 - 1 wrap to
            // negative.
            case 152:
               this.xffNumTrustedHops = input.readUInt32();
               this.bitField0 |= 2097152;
               break;
            case 160:
               this.representIpv4RemoteAddressAsIpv4MappedIpv6 = input.readBool();
               this.bitField0 |= 1073741824;
               break;
            case 168:
               this.skipXffAppend = input.readBool();
               this.bitField0 |= 8388608;
               break;
            case 178:
               this.via = input.readStringRequireUtf8();
               this.bitField0 |= 16777216;
               break;
            // Upgrade configs append under the sign-bit ownership flag.
            case 186: {
               HttpConnectionManager.UpgradeConfig config = input.readMessage(HttpConnectionManager.UpgradeConfig.parser(), extensionRegistry);
               if (this.upgradeConfigsBuilder == null) {
                  if ((this.bitField0 & Integer.MIN_VALUE) == 0) {
                     this.upgradeConfigs = new ArrayList(this.upgradeConfigs);
                     this.bitField0 |= Integer.MIN_VALUE;
                  }

                  this.upgradeConfigs.add(config);
               } else {
                  this.upgradeConfigsBuilder.addMessage(config);
               }
               break;
            }
            case 194:
               input.readMessage(this.getStreamIdleTimeoutFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 32768;
               break;
            case 202:
               input.readMessage(this.getInternalAddressConfigFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 4194304;
               break;
            case 210:
               input.readMessage(this.getDelayedCloseTimeoutFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 262144;
               break;
            case 226:
               input.readMessage(this.getRequestTimeoutFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 65536;
               break;
            case 234:
               input.readMessage(this.getMaxRequestHeadersKbFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 8192;
               break;
            case 242:
               input.readMessage(this.getNormalizePathFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField1 |= 1;
               break;
            // Same getter-driven merge as tags 26 and 34, selecting case 31.
            case 250:
               input.readMessage(this.getScopedRoutesFieldBuilder().getBuilder(), extensionRegistry);
               this.routeSpecifierCase = 31;
               break;
            // Fields 32 to 36: tags 256, 264 and 272 are varints, while 282 and 290 are
            // length-delimited messages.
            case 256:
               this.preserveExternalRequestId = input.readBool();
               this.bitField0 |= 67108864;
               break;
            case 264:
               this.mergeSlashes = input.readBool();
               this.bitField1 |= 2;
               break;
            case 272:
               this.serverHeaderTransformation = input.readEnum();
               this.bitField0 |= 4096;
               break;
            case 282:
               input.readMessage(this.getCommonHttpProtocolOptionsFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField0 |= 256;
               break;
            case 290:
               input.readMessage(this.getRequestIdExtensionFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField1 |= 4;
               break;
            // The superclass keeps unrecognized tags as unknown fields. A false from
            // parseUnknownField, which signals an end-group tag, stops the loop.
            default:
               if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         throw e.unwrapIOException();
      } finally {
         this.onChanged();
      }
   }

   /**
    * Returns the Rds builder, creating it on the first call. Calling it selects Rds:
    * routeSpecifierCase becomes 3 on every call, even if nothing is written, so buildPartial will
    * then emit an Rds.
    */
   public final SingleFieldBuilderV3 getRdsFieldBuilder() {
      if (this.rdsBuilder == null) {
         // If another choice or none was held, the builder starts from the default Rds and the
         // previous value is dropped. Only an Rds already held is carried over.
         if (this.routeSpecifierCase != 3) {
            this.routeSpecifier = Rds.getDefaultInstance();
         }

         this.rdsBuilder = new SingleFieldBuilderV3((Rds)this.routeSpecifier, this.getParentForChildren(), this.isClean());
         // The builder now owns the value, so the plain slot is cleared.
         this.routeSpecifier = null;
      }

      this.routeSpecifierCase = 3;
      this.onChanged();
      return this.rdsBuilder;
   }

   /**
    * Route-config counterpart: it selects case 4 on every call and seeds from a held
    * RouteConfiguration only when case 4 was already current.
    */
   public final SingleFieldBuilderV3 getRouteConfigFieldBuilder() {
      if (this.routeConfigBuilder == null) {
         if (this.routeSpecifierCase != 4) {
            this.routeSpecifier = RouteConfiguration.getDefaultInstance();
         }

         this.routeConfigBuilder = new SingleFieldBuilderV3((RouteConfiguration)this.routeSpecifier, this.getParentForChildren(), this.isClean());
         this.routeSpecifier = null;
      }

      this.routeSpecifierCase = 4;
      this.onChanged();
      return this.routeConfigBuilder;
   }

   /**
    * Scoped-routes counterpart for case 31, with the same seeding rule.
    */
   public final SingleFieldBuilderV3 getScopedRoutesFieldBuilder() {
      if (this.scopedRoutesBuilder == null) {
         if (this.routeSpecifierCase != 31) {
            this.routeSpecifier = ScopedRoutes.getDefaultInstance();
         }

         this.scopedRoutesBuilder = new SingleFieldBuilderV3((ScopedRoutes)this.routeSpecifier, this.getParentForChildren(), this.isClean());
         this.routeSpecifier = null;
      }

      this.routeSpecifierCase = 31;
      this.onChanged();
      return this.scopedRoutesBuilder;
   }

   /**
    * Lazily wraps addUserAgent in a builder seeded with the current value or BoolValue's default
    * instance, then nulls the plain field so the builder is the sole holder. Unlike the route
    * getters it sets no presence bit, so callers set bit 64 themselves, as readFrom and the merge
    * do.
    */
   public final SingleFieldBuilderV3 getAddUserAgentFieldBuilder() {
      if (this.addUserAgentBuilder == null) {
         this.addUserAgentBuilder = new SingleFieldBuilderV3(this.addUserAgent == null ? BoolValue.getDefaultInstance() : this.addUserAgent, this.getParentForChildren(), this.isClean());
         this.addUserAgent = null;
      }

      return this.addUserAgentBuilder;
   }

   /**
    * Same lazy wrapping for tracing, seeded from the default Tracing instance when unset; presence
    * bit 128 is set by callers.
    */
   public final SingleFieldBuilderV3 getTracingFieldBuilder() {
      if (this.tracingBuilder == null) {
         this.tracingBuilder = new SingleFieldBuilderV3(this.tracing == null ? HttpConnectionManager.Tracing.getDefaultInstance() : this.tracing, this.getParentForChildren(), this.isClean());
         this.tracing = null;
      }

      return this.tracingBuilder;
   }

   /**
    * Lazy builder for the common protocol options, presence bit 256 set by callers.
    */
   public final SingleFieldBuilderV3 getCommonHttpProtocolOptionsFieldBuilder() {
      if (this.commonHttpProtocolOptionsBuilder == null) {
         this.commonHttpProtocolOptionsBuilder = new SingleFieldBuilderV3(this.commonHttpProtocolOptions == null ? HttpProtocolOptions.getDefaultInstance() : this.commonHttpProtocolOptions, this.getParentForChildren(), this.isClean());
         this.commonHttpProtocolOptions = null;
      }

      return this.commonHttpProtocolOptionsBuilder;
   }

   /**
    * Lazy builder for the Http1ProtocolOptions field, presence bit 512 set by callers.
    */
   public final SingleFieldBuilderV3 getHttpProtocolOptionsFieldBuilder() {
      if (this.httpProtocolOptionsBuilder == null) {
         this.httpProtocolOptionsBuilder = new SingleFieldBuilderV3(this.httpProtocolOptions == null ? Http1ProtocolOptions.getDefaultInstance() : this.httpProtocolOptions, this.getParentForChildren(), this.isClean());
         this.httpProtocolOptions = null;
      }

      return this.httpProtocolOptionsBuilder;
   }

   /**
    * Lazy builder for the Http2ProtocolOptions field, presence bit 1024 set by callers.
    */
   public final SingleFieldBuilderV3 getHttp2ProtocolOptionsFieldBuilder() {
      if (this.http2ProtocolOptionsBuilder == null) {
         this.http2ProtocolOptionsBuilder = new SingleFieldBuilderV3(this.http2ProtocolOptions == null ? Http2ProtocolOptions.getDefaultInstance() : this.http2ProtocolOptions, this.getParentForChildren(), this.isClean());
         this.http2ProtocolOptions = null;
      }

      return this.http2ProtocolOptionsBuilder;
   }

   /**
    * Lazy builder for the UInt32Value wrapper, seeded from its default instance when unset;
    * presence bit 8192.
    */
   public final SingleFieldBuilderV3 getMaxRequestHeadersKbFieldBuilder() {
      if (this.maxRequestHeadersKbBuilder == null) {
         this.maxRequestHeadersKbBuilder = new SingleFieldBuilderV3(this.maxRequestHeadersKb == null ? UInt32Value.getDefaultInstance() : this.maxRequestHeadersKb, this.getParentForChildren(), this.isClean());
         this.maxRequestHeadersKb = null;
      }

      return this.maxRequestHeadersKbBuilder;
   }

   /**
    * Lazy builder for the idle timeout, seeded from Duration's default instance when unset;
    * presence bit 16384 set by callers.
    */
   public final SingleFieldBuilderV3 getIdleTimeoutFieldBuilder() {
      if (this.idleTimeoutBuilder == null) {
         this.idleTimeoutBuilder = new SingleFieldBuilderV3(this.idleTimeout == null ? Duration.getDefaultInstance() : this.idleTimeout, this.getParentForChildren(), this.isClean());
         this.idleTimeout = null;
      }

      return this.idleTimeoutBuilder;
   }

   /**
    * Lazy builder for the stream idle timeout, presence bit 32768.
    */
   public final SingleFieldBuilderV3 getStreamIdleTimeoutFieldBuilder() {
      if (this.streamIdleTimeoutBuilder == null) {
         this.streamIdleTimeoutBuilder = new SingleFieldBuilderV3(this.streamIdleTimeout == null ? Duration.getDefaultInstance() : this.streamIdleTimeout, this.getParentForChildren(), this.isClean());
         this.streamIdleTimeout = null;
      }

      return this.streamIdleTimeoutBuilder;
   }

   /**
    * Lazy builder for the request timeout, presence bit 65536.
    */
   public final SingleFieldBuilderV3 getRequestTimeoutFieldBuilder() {
      if (this.requestTimeoutBuilder == null) {
         this.requestTimeoutBuilder = new SingleFieldBuilderV3(this.requestTimeout == null ? Duration.getDefaultInstance() : this.requestTimeout, this.getParentForChildren(), this.isClean());
         this.requestTimeout = null;
      }

      return this.requestTimeoutBuilder;
   }

   /**
    * Lazy builder for the drain timeout, presence bit 131072.
    */
   public final SingleFieldBuilderV3 getDrainTimeoutFieldBuilder() {
      if (this.drainTimeoutBuilder == null) {
         this.drainTimeoutBuilder = new SingleFieldBuilderV3(this.drainTimeout == null ? Duration.getDefaultInstance() : this.drainTimeout, this.getParentForChildren(), this.isClean());
         this.drainTimeout = null;
      }

      return this.drainTimeoutBuilder;
   }

   /**
    * Lazy builder for the delayed close timeout, presence bit 262144.
    */
   public final SingleFieldBuilderV3 getDelayedCloseTimeoutFieldBuilder() {
      if (this.delayedCloseTimeoutBuilder == null) {
         this.delayedCloseTimeoutBuilder = new SingleFieldBuilderV3(this.delayedCloseTimeout == null ? Duration.getDefaultInstance() : this.delayedCloseTimeout, this.getParentForChildren(), this.isClean());
         this.delayedCloseTimeout = null;
      }

      return this.delayedCloseTimeoutBuilder;
   }

   /**
    * Lazy builder for the useRemoteAddress BoolValue, presence bit 1048576.
    */
   public final SingleFieldBuilderV3 getUseRemoteAddressFieldBuilder() {
      if (this.useRemoteAddressBuilder == null) {
         this.useRemoteAddressBuilder = new SingleFieldBuilderV3(this.useRemoteAddress == null ? BoolValue.getDefaultInstance() : this.useRemoteAddress, this.getParentForChildren(), this.isClean());
         this.useRemoteAddress = null;
      }

      return this.useRemoteAddressBuilder;
   }

   /**
    * Lazy builder for the internal address config, presence bit 4194304.
    */
   public final SingleFieldBuilderV3 getInternalAddressConfigFieldBuilder() {
      if (this.internalAddressConfigBuilder == null) {
         this.internalAddressConfigBuilder = new SingleFieldBuilderV3(this.internalAddressConfig == null ? HttpConnectionManager.InternalAddressConfig.getDefaultInstance() : this.internalAddressConfig, this.getParentForChildren(), this.isClean());
         this.internalAddressConfig = null;
      }

      return this.internalAddressConfigBuilder;
   }

   /**
    * Lazy builder for the generateRequestId BoolValue, presence bit 33554432.
    */
   public final SingleFieldBuilderV3 getGenerateRequestIdFieldBuilder() {
      if (this.generateRequestIdBuilder == null) {
         this.generateRequestIdBuilder = new SingleFieldBuilderV3(this.generateRequestId == null ? BoolValue.getDefaultInstance() : this.generateRequestId, this.getParentForChildren(), this.isClean());
         this.generateRequestId = null;
      }

      return this.generateRequestIdBuilder;
   }

   /**
    * Lazy builder for the client cert details message, presence bit 268435456.
    */
   public final SingleFieldBuilderV3 getSetCurrentClientCertDetailsFieldBuilder() {
      if (this.setCurrentClientCertDetailsBuilder == null) {
         this.setCurrentClientCertDetailsBuilder = new SingleFieldBuilderV3(this.setCurrentClientCertDetails == null ? HttpConnectionManager.SetCurrentClientCertDetails.getDefaultInstance() : this.setCurrentClientCertDetails, this.getParentForChildren(), this.isClean());
         this.setCurrentClientCertDetails = null;
      }

      return this.setCurrentClientCertDetailsBuilder;
   }

   /**
    * Lazy builder for normalizePath, whose presence is bit 1 of bitField1.
    */
   public final SingleFieldBuilderV3 getNormalizePathFieldBuilder() {
      if (this.normalizePathBuilder == null) {
         this.normalizePathBuilder = new SingleFieldBuilderV3(this.normalizePath == null ? BoolValue.getDefaultInstance() : this.normalizePath, this.getParentForChildren(), this.isClean());
         this.normalizePath = null;
      }

      return this.normalizePathBuilder;
   }

   /**
    * Lazy builder for the request ID extension, whose presence is bit 4 of bitField1.
    */
   public final SingleFieldBuilderV3 getRequestIdExtensionFieldBuilder() {
      if (this.requestIdExtensionBuilder == null) {
         this.requestIdExtensionBuilder = new SingleFieldBuilderV3(this.requestIdExtension == null ? RequestIDExtension.getDefaultInstance() : this.requestIdExtension, this.getParentForChildren(), this.isClean());
         this.requestIdExtension = null;
      }

      return this.requestIdExtensionBuilder;
   }

   /**
    * Delegates to the superclass and narrows the returned builder back to this type.
    */
   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (HttpConnectionManagerBuilder)super.setUnknownFields(unknownFields);
   }

   /**
    * Same narrowing for merging unknown fields, which mergeHttpConnectionManager uses to absorb
    * the other message's unknown fields.
    */
   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (HttpConnectionManagerBuilder)super.mergeUnknownFields(unknownFields);
   }
}
