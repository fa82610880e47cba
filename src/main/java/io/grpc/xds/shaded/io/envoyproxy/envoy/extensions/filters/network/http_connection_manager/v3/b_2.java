/*
 * Accumulates the fields of an HttpConnectionManager message and produces the message through
 * buildPartial or build. Values arrive three ways: the typed mergeFrom copies the non-default
 * fields of another message, K parses protobuf wire data tag by tag, and the get...FieldBuilder
 * methods hand out nested builders for in-place edits. Two int bit sets record which fields are
 * present and whether each repeated list is a private mutable copy. buildPartial copies only the
 * fields whose bit is set. Two oneofs, the route specifier and the strip-port mode, are each
 * tracked by a case number next to a single value slot.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.BoolValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UnknownFieldSet;

import envoy.config.builders.LocalReplyConfigBuilder;
import connectionmanager.ProtoDescriptors;
import envoy.config.builders.RdsBuilder;
import envoy.config.builders.RequestIDExtensionBuilder;

import xds.config.builders.Http3ProtocolOptionsBuilder;
import xds.config.builders.TypedExtensionConfigBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLog;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http1ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http2ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http3ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HttpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SchemeHeaderTransformation;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.i2_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.k3_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.q2_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.u2_2;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.RouteConfiguration;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.f3_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mutable counterpart of HttpConnectionManager. Each message-typed field lives either as a plain
 * value or, once its field builder has been requested, inside a SingleFieldBuilderV3. Each
 * repeated field lives either as a List or inside a RepeatedFieldBuilderV3. Code that touches a
 * field must check the builder first, as every method below does.
 */
public final class b_2 extends GeneratedMessageV3.Builder implements HttpConnectionManagerOrBuilder {
  /**
   * Presence bits, for example 0x1 for codecType_, 0x2 for statPrefix_, 0x40 for addUserAgent_ and
   * 0x80000000 for via_. Bits 0x20, 0x200000, 0x8000000 and 0x10000000 are not presence bits. They
   * mark httpFilters_, accessLogs_, ipDetectionExtensions_ and headerMutationExtensions_ as
   * private ArrayLists that may be appended to in place.
   */
  public int bitField0_;
  /**
   * Second bit set for the later fields, from 0x1 (generateRequestId_) up to 0x200000
   * (addProxyProtocolConnectionState_). Here 0x80 is the mutable-copy flag of upgradeConfigs_, not
   * a presence bit.
   */
  public int bitField1_;
  /**
   * Selected route-specifier member: 0 for none, 3 for Rds, 4 for RouteConfiguration, 31 for
   * ScopedRoutes. These numbers equal the wire field numbers, so tag 250 (31 << 3 | 2) in K
   * selects case 31.
   */
  public int routeSpecifierCase_ = 0;
  /**
   * Holds the oneof value while no matching field builder exists. getRdsFieldBuilder,
   * getRouteConfigFieldBuilder and getScopedRoutesFieldBuilder move the value into their builder
   * and null this slot.
   */
  public GeneratedMessageV3 routeSpecifier_;
  /**
   * Case of the strip-port oneof: 0 when unset, 42 when stripPortMode_ holds the
   * strip-any-host-port flag.
   */
  public int stripPortModeCase_ = 0;
  /**
   * Boxed so that null can stand for the unset oneof; b() resets it to null together with the
   * case.
   */
  public Boolean stripPortMode_;
  /**
   * Enum number of the codec type, stored raw so that a number read from the wire is kept as is; 0
   * is the default and mergeFrom does not copy it.
   */
  public int codecType_ = 0;
  /**
   * Typed as Object so mergeFrom can take the other message's stored value directly; K stores the
   * String read with UTF-8 validation.
   */
  public Object statPrefix_ = "";
  /**
   * Builders for the three route-specifier members, null until the matching getter runs. After
   * that the builder, not routeSpecifier_, holds the value, and buildPartial reads only the
   * builder that matches routeSpecifierCase_.
   */
  public SingleFieldBuilderV3 rdsBuilder_;
  public SingleFieldBuilderV3 routeConfigBuilder_;
  public SingleFieldBuilderV3 scopedRoutesBuilder_;
  /**
   * Starts as the shared immutable empty list. Before any append it is copied into an ArrayList
   * and bit 0x20 of bitField0_ is set, so a list taken over from another message is never written
   * through.
   */
  public List httpFilters_ = Collections.emptyList();
  /**
   * Once non-null, this builder owns the filters and buildPartial takes them from its build()
   * instead of from httpFilters_.
   */
  public RepeatedFieldBuilderV3 httpFiltersBuilder_;
  /**
   * Plain value of the add-user-agent wrapper, used until getAddUserAgentFieldBuilder moves it
   * into addUserAgentBuilder_ and nulls this slot. Every value-and-builder field pair below
   * follows the same handover.
   */
  public BoolValue addUserAgent_;
  public SingleFieldBuilderV3 addUserAgentBuilder_;
  public HttpConnectionManager.Tracing tracing_;
  public SingleFieldBuilderV3 tracingBuilder_;
  public HttpProtocolOptions commonHttpProtocolOptions_;
  public SingleFieldBuilderV3 commonHttpProtocolOptionsBuilder_;
  public Http1ProtocolOptions httpProtocolOptions_;
  public SingleFieldBuilderV3 httpProtocolOptionsBuilder_;
  public Http2ProtocolOptions http2ProtocolOptions_;
  public SingleFieldBuilderV3 http2ProtocolOptionsBuilder_;
  public Http3ProtocolOptions http3ProtocolOptions_;
  public SingleFieldBuilderV3 http3ProtocolOptionsBuilder_;
  public Object serverName_ = "";
  public int serverHeaderTransformation_ = 0;
  public SchemeHeaderTransformation schemeHeaderTransformation_;
  public SingleFieldBuilderV3 schemeHeaderTransformationBuilder_;
  public UInt32Value maxRequestHeadersKb_;
  public SingleFieldBuilderV3 maxRequestHeadersKbBuilder_;
  public Duration streamIdleTimeout_;
  public SingleFieldBuilderV3 streamIdleTimeoutBuilder_;
  public Duration requestTimeout_;
  public SingleFieldBuilderV3 requestTimeoutBuilder_;
  public Duration requestHeadersTimeout_;
  public SingleFieldBuilderV3 requestHeadersTimeoutBuilder_;
  public Duration drainTimeout_;
  public SingleFieldBuilderV3 drainTimeoutBuilder_;
  public Duration delayedCloseTimeout_;
  public SingleFieldBuilderV3 delayedCloseTimeoutBuilder_;
  /**
   * Access-log entries, using the same copy-before-append scheme as httpFilters_, with flag
   * 0x200000 of bitField0_.
   */
  public List accessLogs_ = Collections.emptyList();
  public RepeatedFieldBuilderV3 accessLogsBuilder_;
  public Duration accessLogFlushInterval_;
  public SingleFieldBuilderV3 accessLogFlushIntervalBuilder_;
  public boolean flushAccessLogOnNewRequest_;
  public HttpConnectionManager.HcmAccessLogOptions accessLogOptions_;
  public SingleFieldBuilderV3 accessLogOptionsBuilder_;
  public BoolValue useRemoteAddress_;
  public SingleFieldBuilderV3 useRemoteAddressBuilder_;
  /**
   * K reads this with readUInt32 into a signed int, so wire values above 2147483647 appear as
   * negative numbers here. mergeFrom treats 0 as unset.
   */
  public int xffNumTrustedHops_;
  /**
   * IP-detection extensions; the copy-before-append flag is 0x8000000 of bitField0_.
   */
  public List ipDetectionExtensions_ = Collections.emptyList();
  public RepeatedFieldBuilderV3 ipDetectionExtensionsBuilder_;
  /**
   * Header-mutation extensions; the copy-before-append flag is 0x10000000 of bitField0_.
   */
  public List headerMutationExtensions_ = Collections.emptyList();
  public RepeatedFieldBuilderV3 headerMutationExtensionsBuilder_;
  public HttpConnectionManager.InternalAddressConfig internalAddressConfig_;
  public SingleFieldBuilderV3 internalAddressConfigBuilder_;
  public boolean skipXffAppend_;
  /**
   * Presence is tracked by 0x80000000, the sign bit of bitField0_. The tests use != 0, so the sign
   * does not change their result.
   */
  public Object via_ = "";
  public BoolValue generateRequestId_;
  public SingleFieldBuilderV3 generateRequestIdBuilder_;
  public boolean preserveExternalRequestId_;
  public boolean alwaysSetRequestIdInResponse_;
  public int forwardClientCertDetails_ = 0;
  public HttpConnectionManager.SetCurrentClientCertDetails setCurrentClientCertDetails_;
  public SingleFieldBuilderV3 setCurrentClientCertDetailsBuilder_;
  public boolean proxy100Continue_;
  public boolean representIpv4RemoteAddressAsIpv4MappedIpv6_;
  /**
   * Upgrade configs, the only repeated field whose copy-before-append flag lives in bitField1_
   * (0x80).
   */
  public List upgradeConfigs_ = Collections.emptyList();
  public RepeatedFieldBuilderV3 upgradeConfigsBuilder_;
  public BoolValue normalizePath_;
  public SingleFieldBuilderV3 normalizePathBuilder_;
  public boolean mergeSlashes_;
  public int pathWithEscapedSlashesAction_ = 0;
  public RequestIDExtension requestIdExtension_;
  public SingleFieldBuilderV3 requestIdExtensionBuilder_;
  public LocalReplyConfig localReplyConfig_;
  public SingleFieldBuilderV3 localReplyConfigBuilder_;
  public boolean stripMatchingHostPort_;
  public BoolValue streamErrorOnInvalidHttpMessage_;
  public SingleFieldBuilderV3 streamErrorOnInvalidHttpMessageBuilder_;
  public HttpConnectionManager.PathNormalizationOptions pathNormalizationOptions_;
  public SingleFieldBuilderV3 pathNormalizationOptionsBuilder_;
  public boolean stripTrailingHostDot_;
  public HttpConnectionManager.ProxyStatusConfig proxyStatusConfig_;
  public SingleFieldBuilderV3 proxyStatusConfigBuilder_;
  public TypedExtensionConfig typedHeaderValidationConfig_;
  public SingleFieldBuilderV3 typedHeaderValidationConfigBuilder_;
  public boolean appendXForwardedPort_;
  public BoolValue addProxyProtocolConnectionState_;
  public SingleFieldBuilderV3 addProxyProtocolConnectionStateBuilder_;

  /**
   * Standalone builder with no parent, so its onChanged calls have no enclosing builder to notify.
   */
  public b_2() {
  }

  /**
   * Nested builder: through onChanged, the parent learns when this builder's content changes,
   * which lets an enclosing builder mark itself dirty.
   */
  public b_2(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  /**
   * Lazily wraps schemeHeaderTransformation_, or the default instance when it is null, in a
   * SingleFieldBuilderV3, then clears the plain field so the builder is its only holder. Later
   * calls return the same builder. Presence bit 0x4000 is not set here: K sets it after reading
   * into the builder, and buildPartial leaves the field out while the bit is clear.
   */
  public final SingleFieldBuilderV3 getSchemeHeaderTransformationFieldBuilder() {
    SingleFieldBuilderV3 builder = schemeHeaderTransformationBuilder_;
    if (builder == null) {
      SchemeHeaderTransformation message;
      if (builder == null) {
        message = schemeHeaderTransformation_;
        if (message == null) {
          message = SchemeHeaderTransformation.getDefaultInstance();
        }
      } else {
        message = (SchemeHeaderTransformation) builder.getMessage();
      }
      // getParentForChildren links the child so that its edits call back into this builder;
      // isClean tells the child whether this builder currently has unreported changes.
      schemeHeaderTransformationBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      // Nulled so that the merge methods and buildPartial, which test the builder first, cannot
      // read a stale copy.
      schemeHeaderTransformation_ = null;
    }
    return schemeHeaderTransformationBuilder_;
  }

  /**
   * Returns the ScopedRoutes builder and also makes ScopedRoutes the selected oneof member (case
   * 31). Unlike the plain message getters, it changes state even when the builder already exists,
   * and it calls onChanged on every call.
   */
  public final SingleFieldBuilderV3 getScopedRoutesFieldBuilder() {
    if (scopedRoutesBuilder_ == null) {
      // If another member or none is selected, the old routeSpecifier_ is dropped and editing
      // starts from the default ScopedRoutes. For example, with case 3 holding an Rds, this
      // replaces the Rds rather than casting it.
      if (routeSpecifierCase_ != 31) {
        routeSpecifier_ = ScopedRoutes.getDefaultInstance();
      }
      scopedRoutesBuilder_ = new SingleFieldBuilderV3<>((ScopedRoutes) routeSpecifier_, getParentForChildren(), isClean());
      // The builder now owns the value, and buildPartial reads scopedRoutesBuilder_ while the case
      // is 31.
      routeSpecifier_ = null;
    }
    routeSpecifierCase_ = 31;
    onChanged();
    return scopedRoutesBuilder_;
  }

  /**
   * Lazily builds the editor for the set-current-client-cert-details message from
   * setCurrentClientCertDetails_ or the default instance, then drops the plain copy. Callers set
   * bit 0x10 of bitField1_ themselves, as K does after tag 138.
   */
  public final SingleFieldBuilderV3 getSetCurrentClientCertDetailsFieldBuilder() {
    SingleFieldBuilderV3 builder = setCurrentClientCertDetailsBuilder_;
    if (builder == null) {
      HttpConnectionManager.SetCurrentClientCertDetails message;
      if (builder == null) {
        message = setCurrentClientCertDetails_;
        if (message == null) {
          message = HttpConnectionManager.SetCurrentClientCertDetails.getDefaultInstance();
        }
      } else {
        message = (HttpConnectionManager.SetCurrentClientCertDetails) builder.getMessage();
      }
      setCurrentClientCertDetailsBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      setCurrentClientCertDetails_ = null;
    }
    return setCurrentClientCertDetailsBuilder_;
  }

  /**
   * Same lazy handover for the stream-error-on-invalid-http-message BoolValue. Its presence bit is
   * 0x8000 of bitField1_, which K sets after tag 322.
   */
  public final SingleFieldBuilderV3 getStreamErrorOnInvalidHttpMessageFieldBuilder() {
    SingleFieldBuilderV3 builder = streamErrorOnInvalidHttpMessageBuilder_;
    if (builder == null) {
      BoolValue message;
      if (builder == null) {
        message = streamErrorOnInvalidHttpMessage_;
        if (message == null) {
          message = BoolValue.getDefaultInstance();
        }
      } else {
        message = (BoolValue) builder.getMessage();
      }
      streamErrorOnInvalidHttpMessageBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      streamErrorOnInvalidHttpMessage_ = null;
    }
    return streamErrorOnInvalidHttpMessageBuilder_;
  }

  /**
   * Lazy builder for the stream idle timeout Duration, with presence bit 0x10000 of bitField0_,
   * which K sets after tag 194.
   */
  public final SingleFieldBuilderV3 getStreamIdleTimeoutFieldBuilder() {
    SingleFieldBuilderV3 builder = streamIdleTimeoutBuilder_;
    if (builder == null) {
      Duration message;
      if (builder == null) {
        message = streamIdleTimeout_;
        if (message == null) {
          message = Duration.getDefaultInstance();
        }
      } else {
        message = (Duration) builder.getMessage();
      }
      streamIdleTimeoutBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      streamIdleTimeout_ = null;
    }
    return streamIdleTimeoutBuilder_;
  }

  /**
   * Lazy builder for the tracing message, with presence bit 0x80 of bitField0_. mergeFrom reaches
   * it when both sides hold non-default tracing, so that the two are combined rather than
   * replaced.
   */
  public final SingleFieldBuilderV3 getTracingFieldBuilder() {
    SingleFieldBuilderV3 builder = tracingBuilder_;
    if (builder == null) {
      HttpConnectionManager.Tracing message;
      if (builder == null) {
        message = tracing_;
        if (message == null) {
          message = HttpConnectionManager.Tracing.getDefaultInstance();
        }
      } else {
        message = (HttpConnectionManager.Tracing) builder.getMessage();
      }
      tracingBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      tracing_ = null;
    }
    return tracingBuilder_;
  }

  /**
   * Lazy builder for the typed header validation config, with presence bit 0x80000 of bitField1_.
   * mergeTypedHeaderValidationConfig reaches it when an existing non-default value must be merged.
   */
  public final SingleFieldBuilderV3 getTypedHeaderValidationConfigFieldBuilder() {
    SingleFieldBuilderV3 builder = typedHeaderValidationConfigBuilder_;
    if (builder == null) {
      TypedExtensionConfig message;
      if (builder == null) {
        message = typedHeaderValidationConfig_;
        if (message == null) {
          message = TypedExtensionConfig.getDefaultInstance();
        }
      } else {
        message = (TypedExtensionConfig) builder.getMessage();
      }
      typedHeaderValidationConfigBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      typedHeaderValidationConfig_ = null;
    }
    return typedHeaderValidationConfigBuilder_;
  }

  /**
   * Lazy builder for the use-remote-address BoolValue, with presence bit 0x2000000 of bitField0_,
   * which K sets after tag 114.
   */
  public final SingleFieldBuilderV3 getUseRemoteAddressFieldBuilder() {
    SingleFieldBuilderV3 builder = useRemoteAddressBuilder_;
    if (builder == null) {
      BoolValue message;
      if (builder == null) {
        message = useRemoteAddress_;
        if (message == null) {
          message = BoolValue.getDefaultInstance();
        }
      } else {
        message = (BoolValue) builder.getMessage();
      }
      useRemoteAddressBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      useRemoteAddress_ = null;
    }
    return useRemoteAddressBuilder_;
  }

  /**
   * Merges value into the add-proxy-protocol-connection-state wrapper and marks it present with
   * bit 0x200000 of bitField1_. If a builder exists, the merge goes there. If a non-default value
   * is already present, a builder is created and the merge goes into it. Otherwise value simply
   * replaces the field. For a BoolValue, merging false into a present true leaves true, because
   * the wrapper merge skips default scalars.
   */
  public final void mergeAddProxyProtocolConnectionState(BoolValue value) {
    if (addProxyProtocolConnectionStateBuilder_ == null) {
      // The merge path needs all three conditions: the bit says the field was set, the plain slot
      // is non-null, and its value is not the shared default instance. Any other state is simply
      // overwritten.
      if ((bitField1_ & 0x00200000) != 0
          && addProxyProtocolConnectionState_ != null
          && addProxyProtocolConnectionState_ != BoolValue.getDefaultInstance()) {
        bitField1_ |= 0x00200000;
        onChanged();
        ((BoolValue.Builder) getAddProxyProtocolConnectionStateFieldBuilder().getBuilder()).mergeFrom(value);
      } else {
        // Nothing worth merging into, so the incoming message is stored as is; protobuf messages
        // are immutable, so keeping the reference is enough.
        addProxyProtocolConnectionState_ = value;
      }
    } else {
      addProxyProtocolConnectionStateBuilder_.mergeFrom(value);
    }
    // Set on every path, including the replace path, so that buildPartial copies the field.
    bitField1_ |= 0x00200000;
    onChanged();
  }

  /**
   * Field-by-field proto3 merge of other into this builder. Scalars, enums and strings are copied
   * only when they differ from their default, so a zero, false or empty value in other never
   * overwrites a value here. Singular messages present in other are merged into existing
   * non-default values, repeated fields are appended, and other's selected oneof member replaces
   * or merges with the one here. Unknown fields are merged last.
   */
  public final void mergeFrom(HttpConnectionManager other) {
    // Merging the default instance would change nothing, so the method returns before any
    // onChanged call.
    if (other == HttpConnectionManager.getDefaultInstance()) {
      return;
    }
    // Tests the raw field and copies the raw number through getCodecTypeValue, so any enum number
    // is carried over. For example, other.codecType_ 2 sets codecType_ to 2 and sets bit 0x1.
    if (other.codecType_ != 0) {
      codecType_ = other.getCodecTypeValue();
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // An empty prefix in other leaves the current one. The raw statPrefix_ object is taken rather
    // than the String returned by the getter.
    if (!other.getStatPrefix().isEmpty()) {
      statPrefix_ = other.statPrefix_;
      bitField0_ |= 0x00000002;
      onChanged();
    }
    // Repeated filters with no builder: other's list is appended to the plain list.
    if (httpFiltersBuilder_ == null) {
      if (!other.httpFilters_.isEmpty()) {
        // When this side is empty, other's list is adopted by reference and bit 0x20 is cleared to
        // mark it as shared, so a later append copies it first.
        if (httpFilters_.isEmpty()) {
          httpFilters_ = other.httpFilters_;
          bitField0_ = (bitField0_ & ~0x00000020);
        } else {
          // Copy-before-append example: this side holds 2 shared filters and other holds 1. The 2
          // go into a new ArrayList, bit 0x20 is set, and the list ends with 3 entries, other's
          // last.
          if ((bitField0_ & 0x00000020) == 0) {
            httpFilters_ = new ArrayList<>(httpFilters_);
            bitField0_ |= 0x00000020;
          }
          httpFilters_.addAll(other.httpFilters_);
        }
        onChanged();
      }
    } else {
      // With a list builder present, an empty builder is discarded and replaced by other's list,
      // while a non-empty builder gets other's messages appended.
      if (!other.httpFilters_.isEmpty()) {
        if (httpFiltersBuilder_.isEmpty()) {
          // dispose detaches the old builder from this parent before the reference is dropped.
          httpFiltersBuilder_.dispose();
          httpFiltersBuilder_ = null;
          httpFilters_ = other.httpFilters_;
          bitField0_ = (bitField0_ & ~0x00000020);
          RepeatedFieldBuilderV3 filtersBuilder;
          // Whether a new RepeatedFieldBuilderV3 wraps the adopted list depends on
          // HttpConnectionManager.d(). When it returns false, httpFiltersBuilder_ ends up null and
          // httpFilters_ keeps the adopted list as the plain list.
          if (HttpConnectionManager.d()) {
            if (httpFiltersBuilder_ == null) {
              // The new builder wraps the shared list with its mutable flag false, since bit 0x20
              // was just cleared, so it copies before writing. httpFilters_ is then nulled because
              // the builder owns the content.
              httpFiltersBuilder_ = new RepeatedFieldBuilderV3<>(
                  httpFilters_, (bitField0_ & 0x00000020) != 0, getParentForChildren(), isClean());
              httpFilters_ = null;
            }
            filtersBuilder = httpFiltersBuilder_;
          } else {
            filtersBuilder = null;
          }
          httpFiltersBuilder_ = filtersBuilder;
        } else {
          // Non-empty builder: other's filters are added after the existing ones.
          httpFiltersBuilder_.addAllMessages(other.httpFilters_);
        }
      }
    }
    // Message field merge. When this side already holds a non-default addUserAgent_, the two are
    // combined through the field builder; otherwise other's value is stored. Bit 0x40 is set
    // either way.
    if (other.hasAddUserAgent()) {
      BoolValue addUserAgent = other.getAddUserAgent();
      if (addUserAgentBuilder_ == null) {
        if ((bitField0_ & 0x00000040) != 0
            && addUserAgent_ != null
            && addUserAgent_ != BoolValue.getDefaultInstance()) {
          bitField0_ |= 0x00000040;
          onChanged();
          ((BoolValue.Builder) getAddUserAgentFieldBuilder().getBuilder()).mergeFrom(addUserAgent);
        } else {
          // Slot empty or default: other's immutable value is adopted by reference.
          addUserAgent_ = addUserAgent;
        }
      } else {
        // A builder already exists, so the merge goes there and keeps any edits made through it.
        addUserAgentBuilder_.mergeFrom(addUserAgent);
      }
      bitField0_ |= 0x00000040;
      onChanged();
    }
    // Tracing follows the same rule. An existing non-default value is merged through the tracing
    // field builder, and bit 0x80 is set afterwards.
    if (other.hasTracing()) {
      HttpConnectionManager.Tracing tracing = other.getTracing();
      if (tracingBuilder_ == null) {
        if ((bitField0_ & 0x00000080) != 0
            && tracing_ != null
            && tracing_ != HttpConnectionManager.Tracing.getDefaultInstance()) {
          bitField0_ |= 0x00000080;
          onChanged();
          ((s_2) getTracingFieldBuilder().getBuilder()).j(tracing);
        } else {
          tracing_ = tracing;
        }
      } else {
        tracingBuilder_.mergeFrom(tracing);
      }
      bitField0_ |= 0x00000080;
      onChanged();
    }
    // Common HTTP protocol options: merged into an existing non-default value through the field
    // builder, otherwise adopted from other; bit 0x100.
    if (other.hasCommonHttpProtocolOptions()) {
      HttpProtocolOptions commonHttpProtocolOptions = other.getCommonHttpProtocolOptions();
      if (commonHttpProtocolOptionsBuilder_ == null) {
        if ((bitField0_ & 0x00000100) != 0
            && commonHttpProtocolOptions_ != null
            && commonHttpProtocolOptions_ != HttpProtocolOptions.getDefaultInstance()) {
          bitField0_ |= 0x00000100;
          onChanged();
          ((u2_2) getCommonHttpProtocolOptionsFieldBuilder().getBuilder()).j(commonHttpProtocolOptions);
        } else {
          commonHttpProtocolOptions_ = commonHttpProtocolOptions;
        }
      } else {
        commonHttpProtocolOptionsBuilder_.mergeFrom(commonHttpProtocolOptions);
      }
      bitField0_ |= 0x00000100;
      onChanged();
    }
    // HTTP/1 protocol options, bit 0x200, with the same merge-or-adopt rule.
    if (other.hasHttpProtocolOptions()) {
      Http1ProtocolOptions httpProtocolOptions = other.getHttpProtocolOptions();
      if (httpProtocolOptionsBuilder_ == null) {
        if ((bitField0_ & 0x00000200) != 0
            && httpProtocolOptions_ != null
            && httpProtocolOptions_ != Http1ProtocolOptions.getDefaultInstance()) {
          bitField0_ |= 0x00000200;
          onChanged();
          ((i2_2) getHttpProtocolOptionsFieldBuilder().getBuilder()).h(httpProtocolOptions);
        } else {
          httpProtocolOptions_ = httpProtocolOptions;
        }
      } else {
        httpProtocolOptionsBuilder_.mergeFrom(httpProtocolOptions);
      }
      bitField0_ |= 0x00000200;
      onChanged();
    }
    // HTTP/2 protocol options, bit 0x400, with the same merge-or-adopt rule.
    if (other.hasHttp2ProtocolOptions()) {
      Http2ProtocolOptions http2ProtocolOptions = other.getHttp2ProtocolOptions();
      if (http2ProtocolOptionsBuilder_ == null) {
        if ((bitField0_ & 0x00000400) != 0
            && http2ProtocolOptions_ != null
            && http2ProtocolOptions_ != Http2ProtocolOptions.getDefaultInstance()) {
          bitField0_ |= 0x00000400;
          onChanged();
          ((q2_2) getHttp2ProtocolOptionsFieldBuilder().getBuilder()).q(http2ProtocolOptions);
        } else {
          http2ProtocolOptions_ = http2ProtocolOptions;
        }
      } else {
        http2ProtocolOptionsBuilder_.mergeFrom(http2ProtocolOptions);
      }
      bitField0_ |= 0x00000400;
      onChanged();
    }
    // HTTP/3 protocol options, bit 0x800. An existing non-default value is merged through
    // Http3ProtocolOptionsBuilder.mergeOptions.
    if (other.hasHttp3ProtocolOptions()) {
      Http3ProtocolOptions http3ProtocolOptions = other.getHttp3ProtocolOptions();
      if (http3ProtocolOptionsBuilder_ == null) {
        if ((bitField0_ & 0x00000800) != 0
            && http3ProtocolOptions_ != null
            && http3ProtocolOptions_ != Http3ProtocolOptions.getDefaultInstance()) {
          bitField0_ |= 0x00000800;
          onChanged();
          ((Http3ProtocolOptionsBuilder) getHttp3ProtocolOptionsFieldBuilder().getBuilder()).mergeOptions(http3ProtocolOptions);
        } else {
          http3ProtocolOptions_ = http3ProtocolOptions;
        }
      } else {
        http3ProtocolOptionsBuilder_.mergeFrom(http3ProtocolOptions);
      }
      bitField0_ |= 0x00000800;
      onChanged();
    }
    // A non-empty server name in other replaces this one and sets bit 0x1000; an empty one leaves
    // it unchanged.
    if (!other.getServerName().isEmpty()) {
      serverName_ = other.serverName_;
      bitField0_ |= 0x00001000;
      onChanged();
    }
    // Server header transformation enum number, copied raw when non-zero; bit 0x2000.
    if (other.serverHeaderTransformation_ != 0) {
      serverHeaderTransformation_ = other.getServerHeaderTransformationValue();
      bitField0_ |= 0x00002000;
      onChanged();
    }
    // Scheme header transformation, bit 0x4000, with the same merge-or-adopt rule.
    if (other.hasSchemeHeaderTransformation()) {
      SchemeHeaderTransformation schemeHeaderTransformation = other.getSchemeHeaderTransformation();
      if (schemeHeaderTransformationBuilder_ == null) {
        if ((bitField0_ & 0x00004000) != 0
            && schemeHeaderTransformation_ != null
            && schemeHeaderTransformation_ != SchemeHeaderTransformation.getDefaultInstance()) {
          bitField0_ |= 0x00004000;
          onChanged();
          ((k3_2) getSchemeHeaderTransformationFieldBuilder().getBuilder()).b(schemeHeaderTransformation);
        } else {
          schemeHeaderTransformation_ = schemeHeaderTransformation;
        }
      } else {
        schemeHeaderTransformationBuilder_.mergeFrom(schemeHeaderTransformation);
      }
      bitField0_ |= 0x00004000;
      onChanged();
    }
    // Max request headers size wrapper, bit 0x8000. Merging UInt32Value{value=0} into a present
    // {value=60} keeps 60, because the wrapper merge skips default scalars.
    if (other.hasMaxRequestHeadersKb()) {
      UInt32Value maxRequestHeadersKb = other.getMaxRequestHeadersKb();
      if (maxRequestHeadersKbBuilder_ == null) {
        if ((bitField0_ & 0x00008000) != 0
            && maxRequestHeadersKb_ != null
            && maxRequestHeadersKb_ != UInt32Value.getDefaultInstance()) {
          bitField0_ |= 0x00008000;
          onChanged();
          ((UInt32Value.Builder) getMaxRequestHeadersKbFieldBuilder().getBuilder()).mergeFrom(maxRequestHeadersKb);
        } else {
          maxRequestHeadersKb_ = maxRequestHeadersKb;
        }
      } else {
        maxRequestHeadersKbBuilder_.mergeFrom(maxRequestHeadersKb);
      }
      bitField0_ |= 0x00008000;
      onChanged();
    }
    // The five Duration timeouts from here on share one rule: a present non-default Duration is
    // merged field by field with other's, so other's seconds or nanos replace ours only when
    // non-zero. For example, {seconds=30} here and {nanos=5} in other give {seconds=30, nanos=5}.
    if (other.hasStreamIdleTimeout()) {
      Duration streamIdleTimeout = other.getStreamIdleTimeout();
      if (streamIdleTimeoutBuilder_ == null) {
        if ((bitField0_ & 0x00010000) != 0
            && streamIdleTimeout_ != null
            && streamIdleTimeout_ != Duration.getDefaultInstance()) {
          bitField0_ |= 0x00010000;
          onChanged();
          ((Duration.Builder) getStreamIdleTimeoutFieldBuilder().getBuilder()).mergeFrom(streamIdleTimeout);
        } else {
          streamIdleTimeout_ = streamIdleTimeout;
        }
      } else {
        streamIdleTimeoutBuilder_.mergeFrom(streamIdleTimeout);
      }
      bitField0_ |= 0x00010000;
      onChanged();
    }
    if (other.hasRequestTimeout()) {
      Duration requestTimeout = other.getRequestTimeout();
      if (requestTimeoutBuilder_ == null) {
        if ((bitField0_ & 0x00020000) != 0
            && requestTimeout_ != null
            && requestTimeout_ != Duration.getDefaultInstance()) {
          bitField0_ |= 0x00020000;
          onChanged();
          ((Duration.Builder) getRequestTimeoutFieldBuilder().getBuilder()).mergeFrom(requestTimeout);
        } else {
          requestTimeout_ = requestTimeout;
        }
      } else {
        requestTimeoutBuilder_.mergeFrom(requestTimeout);
      }
      bitField0_ |= 0x00020000;
      onChanged();
    }
    if (other.hasRequestHeadersTimeout()) {
      Duration requestHeadersTimeout = other.getRequestHeadersTimeout();
      if (requestHeadersTimeoutBuilder_ == null) {
        if ((bitField0_ & 0x00040000) != 0
            && requestHeadersTimeout_ != null
            && requestHeadersTimeout_ != Duration.getDefaultInstance()) {
          bitField0_ |= 0x00040000;
          onChanged();
          ((Duration.Builder) getRequestHeadersTimeoutFieldBuilder().getBuilder()).mergeFrom(requestHeadersTimeout);
        } else {
          requestHeadersTimeout_ = requestHeadersTimeout;
        }
      } else {
        requestHeadersTimeoutBuilder_.mergeFrom(requestHeadersTimeout);
      }
      bitField0_ |= 0x00040000;
      onChanged();
    }
    if (other.hasDrainTimeout()) {
      Duration drainTimeout = other.getDrainTimeout();
      if (drainTimeoutBuilder_ == null) {
        if ((bitField0_ & 0x00080000) != 0
            && drainTimeout_ != null
            && drainTimeout_ != Duration.getDefaultInstance()) {
          bitField0_ |= 0x00080000;
          onChanged();
          ((Duration.Builder) getDrainTimeoutFieldBuilder().getBuilder()).mergeFrom(drainTimeout);
        } else {
          drainTimeout_ = drainTimeout;
        }
      } else {
        drainTimeoutBuilder_.mergeFrom(drainTimeout);
      }
      bitField0_ |= 0x00080000;
      onChanged();
    }
    if (other.hasDelayedCloseTimeout()) {
      Duration delayedCloseTimeout = other.getDelayedCloseTimeout();
      if (delayedCloseTimeoutBuilder_ == null) {
        if ((bitField0_ & 0x00100000) != 0
            && delayedCloseTimeout_ != null
            && delayedCloseTimeout_ != Duration.getDefaultInstance()) {
          bitField0_ |= 0x00100000;
          onChanged();
          ((Duration.Builder) getDelayedCloseTimeoutFieldBuilder().getBuilder()).mergeFrom(delayedCloseTimeout);
        } else {
          delayedCloseTimeout_ = delayedCloseTimeout;
        }
      } else {
        delayedCloseTimeoutBuilder_.mergeFrom(delayedCloseTimeout);
      }
      bitField0_ |= 0x00100000;
      onChanged();
    }
    // Access logs follow the httpFilters_ scheme with flag 0x200000: other's list is adopted when
    // this one is empty, otherwise this list is copied once and other's entries appended.
    if (accessLogsBuilder_ == null) {
      if (!other.accessLogs_.isEmpty()) {
        if (accessLogs_.isEmpty()) {
          accessLogs_ = other.accessLogs_;
          bitField0_ = (bitField0_ & ~0x00200000);
        } else {
          if ((bitField0_ & 0x00200000) == 0) {
            accessLogs_ = new ArrayList<>(accessLogs_);
            bitField0_ |= 0x00200000;
          }
          accessLogs_.addAll(other.accessLogs_);
        }
        onChanged();
      }
    } else {
      if (!other.accessLogs_.isEmpty()) {
        if (accessLogsBuilder_.isEmpty()) {
          accessLogsBuilder_.dispose();
          accessLogsBuilder_ = null;
          accessLogs_ = other.accessLogs_;
          bitField0_ = (bitField0_ & ~0x00200000);
          RepeatedFieldBuilderV3 logsBuilder;
          // The branch on HttpConnectionManager.g() decides whether the adopted list gets a new
          // RepeatedFieldBuilderV3 or stays in accessLogs_.
          if (HttpConnectionManager.g()) {
            if (accessLogsBuilder_ == null) {
              accessLogsBuilder_ = new RepeatedFieldBuilderV3<>(
                  accessLogs_, (bitField0_ & 0x00200000) != 0, getParentForChildren(), isClean());
              accessLogs_ = null;
            }
            logsBuilder = accessLogsBuilder_;
          } else {
            logsBuilder = null;
          }
          accessLogsBuilder_ = logsBuilder;
        } else {
          accessLogsBuilder_.addAllMessages(other.accessLogs_);
        }
      }
    }
    // Access log flush interval Duration, bit 0x400000.
    if (other.hasAccessLogFlushInterval()) {
      Duration accessLogFlushInterval = other.getAccessLogFlushInterval();
      if (accessLogFlushIntervalBuilder_ == null) {
        if ((bitField0_ & 0x00400000) != 0
            && accessLogFlushInterval_ != null
            && accessLogFlushInterval_ != Duration.getDefaultInstance()) {
          bitField0_ |= 0x00400000;
          onChanged();
          ((Duration.Builder) getAccessLogFlushIntervalFieldBuilder().getBuilder()).mergeFrom(accessLogFlushInterval);
        } else {
          accessLogFlushInterval_ = accessLogFlushInterval;
        }
      } else {
        accessLogFlushIntervalBuilder_.mergeFrom(accessLogFlushInterval);
      }
      bitField0_ |= 0x00400000;
      onChanged();
    }
    // Only a true in other is copied, so merging never turns a true here back to false; bit
    // 0x800000.
    if (other.getFlushAccessLogOnNewRequest()) {
      flushAccessLogOnNewRequest_ = other.getFlushAccessLogOnNewRequest();
      bitField0_ |= 0x00800000;
      onChanged();
    }
    // Access log options, bit 0x1000000, merged through its field builder when a non-default value
    // is already present.
    if (other.hasAccessLogOptions()) {
      HttpConnectionManager.HcmAccessLogOptions accessLogOptions = other.getAccessLogOptions();
      if (accessLogOptionsBuilder_ == null) {
        if ((bitField0_ & 0x01000000) != 0
            && accessLogOptions_ != null
            && accessLogOptions_ != HttpConnectionManager.HcmAccessLogOptions.getDefaultInstance()) {
          bitField0_ |= 0x01000000;
          onChanged();
          ((f_2) getAccessLogOptionsFieldBuilder().getBuilder()).e(accessLogOptions);
        } else {
          accessLogOptions_ = accessLogOptions;
        }
      } else {
        accessLogOptionsBuilder_.mergeFrom(accessLogOptions);
      }
      bitField0_ |= 0x01000000;
      onChanged();
    }
    // Use-remote-address BoolValue, bit 0x2000000.
    if (other.hasUseRemoteAddress()) {
      BoolValue useRemoteAddress = other.getUseRemoteAddress();
      if (useRemoteAddressBuilder_ == null) {
        if ((bitField0_ & 0x02000000) != 0
            && useRemoteAddress_ != null
            && useRemoteAddress_ != BoolValue.getDefaultInstance()) {
          bitField0_ |= 0x02000000;
          onChanged();
          ((BoolValue.Builder) getUseRemoteAddressFieldBuilder().getBuilder()).mergeFrom(useRemoteAddress);
        } else {
          useRemoteAddress_ = useRemoteAddress;
        }
      } else {
        useRemoteAddressBuilder_.mergeFrom(useRemoteAddress);
      }
      bitField0_ |= 0x02000000;
      onChanged();
    }
    // A non-zero hop count in other replaces the current one; bit 0x4000000.
    if (other.getXffNumTrustedHops() != 0) {
      xffNumTrustedHops_ = other.getXffNumTrustedHops();
      bitField0_ |= 0x04000000;
      onChanged();
    }
    // IP detection extensions, with mutable flag 0x8000000; other's entries go after the existing
    // ones.
    if (ipDetectionExtensionsBuilder_ == null) {
      if (!other.ipDetectionExtensions_.isEmpty()) {
        if (ipDetectionExtensions_.isEmpty()) {
          ipDetectionExtensions_ = other.ipDetectionExtensions_;
          bitField0_ = (bitField0_ & ~0x08000000);
        } else {
          if ((bitField0_ & 0x08000000) == 0) {
            ipDetectionExtensions_ = new ArrayList<>(ipDetectionExtensions_);
            bitField0_ |= 0x08000000;
          }
          ipDetectionExtensions_.addAll(other.ipDetectionExtensions_);
        }
        onChanged();
      }
    } else {
      if (!other.ipDetectionExtensions_.isEmpty()) {
        if (ipDetectionExtensionsBuilder_.isEmpty()) {
          ipDetectionExtensionsBuilder_.dispose();
          ipDetectionExtensionsBuilder_ = null;
          ipDetectionExtensions_ = other.ipDetectionExtensions_;
          bitField0_ = (bitField0_ & ~0x08000000);
          RepeatedFieldBuilderV3 extensionsBuilder;
          // HttpConnectionManager.h() decides whether the adopted list is wrapped in a new builder
          // or left in the plain slot.
          if (HttpConnectionManager.h()) {
            if (ipDetectionExtensionsBuilder_ == null) {
              ipDetectionExtensionsBuilder_ = new RepeatedFieldBuilderV3<>(
                  ipDetectionExtensions_, (bitField0_ & 0x08000000) != 0, getParentForChildren(), isClean());
              ipDetectionExtensions_ = null;
            }
            extensionsBuilder = ipDetectionExtensionsBuilder_;
          } else {
            extensionsBuilder = null;
          }
          ipDetectionExtensionsBuilder_ = extensionsBuilder;
        } else {
          ipDetectionExtensionsBuilder_.addAllMessages(other.ipDetectionExtensions_);
        }
      }
    }
    // Header mutation extensions, with mutable flag 0x10000000 and the same adopt-or-append rule.
    if (headerMutationExtensionsBuilder_ == null) {
      if (!other.headerMutationExtensions_.isEmpty()) {
        if (headerMutationExtensions_.isEmpty()) {
          headerMutationExtensions_ = other.headerMutationExtensions_;
          bitField0_ = (bitField0_ & ~0x10000000);
        } else {
          if ((bitField0_ & 0x10000000) == 0) {
            headerMutationExtensions_ = new ArrayList<>(headerMutationExtensions_);
            bitField0_ |= 0x10000000;
          }
          headerMutationExtensions_.addAll(other.headerMutationExtensions_);
        }
        onChanged();
      }
    } else {
      if (!other.headerMutationExtensions_.isEmpty()) {
        if (headerMutationExtensionsBuilder_.isEmpty()) {
          headerMutationExtensionsBuilder_.dispose();
          headerMutationExtensionsBuilder_ = null;
          headerMutationExtensions_ = other.headerMutationExtensions_;
          bitField0_ = (bitField0_ & ~0x10000000);
          RepeatedFieldBuilderV3 extensionsBuilder;
          // HttpConnectionManager.i() decides whether the adopted header mutation list gets its
          // own builder.
          if (HttpConnectionManager.i()) {
            if (headerMutationExtensionsBuilder_ == null) {
              headerMutationExtensionsBuilder_ = new RepeatedFieldBuilderV3<>(
                  headerMutationExtensions_, (bitField0_ & 0x10000000) != 0, getParentForChildren(), isClean());
              headerMutationExtensions_ = null;
            }
            extensionsBuilder = headerMutationExtensionsBuilder_;
          } else {
            extensionsBuilder = null;
          }
          headerMutationExtensionsBuilder_ = extensionsBuilder;
        } else {
          headerMutationExtensionsBuilder_.addAllMessages(other.headerMutationExtensions_);
        }
      }
    }
    // Internal address config, bit 0x20000000.
    if (other.hasInternalAddressConfig()) {
      HttpConnectionManager.InternalAddressConfig internalAddressConfig = other.getInternalAddressConfig();
      if (internalAddressConfigBuilder_ == null) {
        if ((bitField0_ & 0x20000000) != 0
            && internalAddressConfig_ != null
            && internalAddressConfig_ != HttpConnectionManager.InternalAddressConfig.getDefaultInstance()) {
          bitField0_ |= 0x20000000;
          onChanged();
          ((h_2) getInternalAddressConfigFieldBuilder().getBuilder()).c(internalAddressConfig);
        } else {
          internalAddressConfig_ = internalAddressConfig;
        }
      } else {
        internalAddressConfigBuilder_.mergeFrom(internalAddressConfig);
      }
      bitField0_ |= 0x20000000;
      onChanged();
    }
    // skipXffAppend_ is copied only when true; bit 0x40000000.
    if (other.getSkipXffAppend()) {
      skipXffAppend_ = other.getSkipXffAppend();
      bitField0_ |= 0x40000000;
      onChanged();
    }
    // via_ uses bit 0x80000000, the last bit of bitField0_; the fields after it are tracked in
    // bitField1_.
    if (!other.getVia().isEmpty()) {
      via_ = other.via_;
      bitField0_ |= 0x80000000;
      onChanged();
    }
    // First field tracked in bitField1_ (0x1): the generate-request-id wrapper.
    if (other.hasGenerateRequestId()) {
      BoolValue generateRequestId = other.getGenerateRequestId();
      if (generateRequestIdBuilder_ == null) {
        if ((bitField1_ & 0x00000001) != 0
            && generateRequestId_ != null
            && generateRequestId_ != BoolValue.getDefaultInstance()) {
          bitField1_ |= 0x00000001;
          onChanged();
          ((BoolValue.Builder) getGenerateRequestIdFieldBuilder().getBuilder()).mergeFrom(generateRequestId);
        } else {
          generateRequestId_ = generateRequestId;
        }
      } else {
        generateRequestIdBuilder_.mergeFrom(generateRequestId);
      }
      bitField1_ |= 0x00000001;
      onChanged();
    }
    // The two request-id booleans use bits 0x2 and 0x4 of bitField1_ and are copied only when
    // true.
    if (other.getPreserveExternalRequestId()) {
      preserveExternalRequestId_ = other.getPreserveExternalRequestId();
      bitField1_ |= 0x00000002;
      onChanged();
    }
    if (other.getAlwaysSetRequestIdInResponse()) {
      alwaysSetRequestIdInResponse_ = other.getAlwaysSetRequestIdInResponse();
      bitField1_ |= 0x00000004;
      onChanged();
    }
    // Forwarded client cert details, copied as a raw enum number when non-zero; bit 0x8.
    if (other.forwardClientCertDetails_ != 0) {
      forwardClientCertDetails_ = other.getForwardClientCertDetailsValue();
      bitField1_ |= 0x00000008;
      onChanged();
    }
    // Set-current-client-cert-details message, bit 0x10, with the same merge-or-adopt rule.
    if (other.hasSetCurrentClientCertDetails()) {
      HttpConnectionManager.SetCurrentClientCertDetails setCurrentClientCertDetails = other.getSetCurrentClientCertDetails();
      if (setCurrentClientCertDetailsBuilder_ == null) {
        if ((bitField1_ & 0x00000010) != 0
            && setCurrentClientCertDetails_ != null
            && setCurrentClientCertDetails_ != HttpConnectionManager.SetCurrentClientCertDetails.getDefaultInstance()) {
          bitField1_ |= 0x00000010;
          onChanged();
          ((q_2) getSetCurrentClientCertDetailsFieldBuilder().getBuilder()).e(setCurrentClientCertDetails);
        } else {
          setCurrentClientCertDetails_ = setCurrentClientCertDetails;
        }
      } else {
        setCurrentClientCertDetailsBuilder_.mergeFrom(setCurrentClientCertDetails);
      }
      bitField1_ |= 0x00000010;
      onChanged();
    }
    // proxy100Continue_ (bit 0x20) and the IPv4-mapped address flag (bit 0x40) are both copied
    // only when true.
    if (other.getProxy100Continue()) {
      proxy100Continue_ = other.getProxy100Continue();
      bitField1_ |= 0x00000020;
      onChanged();
    }
    if (other.getRepresentIpv4RemoteAddressAsIpv4MappedIpv6()) {
      representIpv4RemoteAddressAsIpv4MappedIpv6_ = other.getRepresentIpv4RemoteAddressAsIpv4MappedIpv6();
      bitField1_ |= 0x00000040;
      onChanged();
    }
    // Upgrade configs use the same append scheme, but their flag is 0x80 of bitField1_ instead of
    // a bitField0_ bit.
    if (upgradeConfigsBuilder_ == null) {
      if (!other.upgradeConfigs_.isEmpty()) {
        if (upgradeConfigs_.isEmpty()) {
          upgradeConfigs_ = other.upgradeConfigs_;
          bitField1_ = (bitField1_ & ~0x00000080);
        } else {
          if ((bitField1_ & 0x00000080) == 0) {
            upgradeConfigs_ = new ArrayList<>(upgradeConfigs_);
            bitField1_ |= 0x00000080;
          }
          upgradeConfigs_.addAll(other.upgradeConfigs_);
        }
        onChanged();
      }
    } else {
      if (!other.upgradeConfigs_.isEmpty()) {
        if (upgradeConfigsBuilder_.isEmpty()) {
          upgradeConfigsBuilder_.dispose();
          upgradeConfigsBuilder_ = null;
          upgradeConfigs_ = other.upgradeConfigs_;
          bitField1_ = (bitField1_ & ~0x00000080);
          RepeatedFieldBuilderV3 configsBuilder;
          // HttpConnectionManager.j() decides whether the adopted upgrade list is wrapped in a new
          // builder.
          if (HttpConnectionManager.j()) {
            if (upgradeConfigsBuilder_ == null) {
              upgradeConfigsBuilder_ = new RepeatedFieldBuilderV3<>(
                  upgradeConfigs_, (bitField1_ & 0x00000080) != 0, getParentForChildren(), isClean());
              upgradeConfigs_ = null;
            }
            configsBuilder = upgradeConfigsBuilder_;
          } else {
            configsBuilder = null;
          }
          upgradeConfigsBuilder_ = configsBuilder;
        } else {
          upgradeConfigsBuilder_.addAllMessages(other.upgradeConfigs_);
        }
      }
    }
    // normalizePath BoolValue, bit 0x100 of bitField1_.
    if (other.hasNormalizePath()) {
      BoolValue normalizePath = other.getNormalizePath();
      if (normalizePathBuilder_ == null) {
        if ((bitField1_ & 0x00000100) != 0
            && normalizePath_ != null
            && normalizePath_ != BoolValue.getDefaultInstance()) {
          bitField1_ |= 0x00000100;
          onChanged();
          ((BoolValue.Builder) getNormalizePathFieldBuilder().getBuilder()).mergeFrom(normalizePath);
        } else {
          normalizePath_ = normalizePath;
        }
      } else {
        normalizePathBuilder_.mergeFrom(normalizePath);
      }
      bitField1_ |= 0x00000100;
      onChanged();
    }
    // mergeSlashes_ uses bit 0x200, and the escaped-slashes action, copied as a raw enum number
    // when non-zero, uses bit 0x400.
    if (other.getMergeSlashes()) {
      mergeSlashes_ = other.getMergeSlashes();
      bitField1_ |= 0x00000200;
      onChanged();
    }
    if (other.pathWithEscapedSlashesAction_ != 0) {
      pathWithEscapedSlashesAction_ = other.getPathWithEscapedSlashesActionValue();
      bitField1_ |= 0x00000400;
      onChanged();
    }
    // Request ID extension, bit 0x800. A non-default value already present is merged through
    // RequestIDExtensionBuilder.
    if (other.hasRequestIdExtension()) {
      RequestIDExtension requestIdExtension = other.getRequestIdExtension();
      if (requestIdExtensionBuilder_ == null) {
        if ((bitField1_ & 0x00000800) != 0
            && requestIdExtension_ != null
            && requestIdExtension_ != RequestIDExtension.getDefaultInstance()) {
          bitField1_ |= 0x00000800;
          onChanged();
          ((RequestIDExtensionBuilder) getRequestIdExtensionFieldBuilder().getBuilder()).mergeFrom(requestIdExtension);
        } else {
          requestIdExtension_ = requestIdExtension;
        }
      } else {
        requestIdExtensionBuilder_.mergeFrom(requestIdExtension);
      }
      bitField1_ |= 0x00000800;
      onChanged();
    }
    // Local reply config, bit 0x1000, merged through LocalReplyConfigBuilder when a non-default
    // value is already present.
    if (other.hasLocalReplyConfig()) {
      LocalReplyConfig localReplyConfig = other.getLocalReplyConfig();
      if (localReplyConfigBuilder_ == null) {
        if ((bitField1_ & 0x00001000) != 0
            && localReplyConfig_ != null
            && localReplyConfig_ != LocalReplyConfig.getDefaultInstance()) {
          bitField1_ |= 0x00001000;
          onChanged();
          ((LocalReplyConfigBuilder) getLocalReplyConfigFieldBuilder().getBuilder()).mergeFrom(localReplyConfig);
        } else {
          localReplyConfig_ = localReplyConfig;
        }
      } else {
        localReplyConfigBuilder_.mergeFrom(localReplyConfig);
      }
      bitField1_ |= 0x00001000;
      onChanged();
    }
    // stripMatchingHostPort_ is copied only when true; bit 0x2000 of bitField1_.
    if (other.getStripMatchingHostPort()) {
      stripMatchingHostPort_ = other.getStripMatchingHostPort();
      bitField1_ |= 0x00002000;
      onChanged();
    }
    // Stream-error-on-invalid-http-message wrapper, bit 0x8000 of bitField1_.
    if (other.hasStreamErrorOnInvalidHttpMessage()) {
      BoolValue streamErrorOnInvalidHttpMessage = other.getStreamErrorOnInvalidHttpMessage();
      if (streamErrorOnInvalidHttpMessageBuilder_ == null) {
        if ((bitField1_ & 0x00008000) != 0
            && streamErrorOnInvalidHttpMessage_ != null
            && streamErrorOnInvalidHttpMessage_ != BoolValue.getDefaultInstance()) {
          bitField1_ |= 0x00008000;
          onChanged();
          ((BoolValue.Builder) getStreamErrorOnInvalidHttpMessageFieldBuilder().getBuilder()).mergeFrom(streamErrorOnInvalidHttpMessage);
        } else {
          streamErrorOnInvalidHttpMessage_ = streamErrorOnInvalidHttpMessage;
        }
      } else {
        streamErrorOnInvalidHttpMessageBuilder_.mergeFrom(streamErrorOnInvalidHttpMessage);
      }
      bitField1_ |= 0x00008000;
      onChanged();
    }
    // The remaining message fields use the standalone merge methods, which carry the same
    // merge-or-adopt logic and set their own bits.
    if (other.hasPathNormalizationOptions()) {
      mergePathNormalizationOptions(other.getPathNormalizationOptions());
    }
    if (other.getStripTrailingHostDot()) {
      stripTrailingHostDot_ = other.getStripTrailingHostDot();
      bitField1_ |= 0x00020000;
      onChanged();
    }
    if (other.hasProxyStatusConfig()) {
      mergeProxyStatusConfig(other.getProxyStatusConfig());
    }
    if (other.hasTypedHeaderValidationConfig()) {
      mergeTypedHeaderValidationConfig(other.getTypedHeaderValidationConfig());
    }
    // appendXForwardedPort_ is copied only when true; bit 0x100000.
    if (other.getAppendXForwardedPort()) {
      appendXForwardedPort_ = other.getAppendXForwardedPort();
      bitField1_ |= 0x00100000;
      onChanged();
    }
    if (other.hasAddProxyProtocolConnectionState()) {
      mergeAddProxyProtocolConnectionState(other.getAddProxyProtocolConnectionState());
    }
    // Only other's selected route member is merged. If this builder holds a different member, the
    // merge methods replace it and switch the case. When other selects none, this oneof is left
    // untouched.
    switch (other.getRouteSpecifierCase()) {
      case RDS: {
        mergeRds(other.getRds());
        break;
      }
      case ROUTE_CONFIG: {
        mergeRouteConfig(other.getRouteConfig());
        break;
      }
      case SCOPED_ROUTES: {
        mergeScopedRoutes(other.getScopedRoutes());
        break;
      }
      default: {
        break;
      }
    }
    // The strip-port oneof has one member. Other's flag is copied even when false, because whether
    // the member is selected, not the flag's value, is what the case records.
    switch (other.getStripPortModeCase()) {
      case STRIP_ANY_HOST_PORT: {
        setStripAnyHostPort(other.getStripAnyHostPort());
        break;
      }
      default: {
        break;
      }
    }
    // Other's unknown fields are merged after all the known fields.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  // Reads fields from the stream until the end tag.
  public final void K(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Checked before any read, so a null registry leaves the builder unchanged.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Each tag is field_number << 3 | wire_type. readTag returns 0 at the end of input, which
        // ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 as a varint: the codec type enum number, stored raw.
          case 8: {
            codecType_ = input.readEnum();
            bitField0_ |= 0x00000001;
            break;
          } // case 8
          // Tag 18 is field 2, length-delimited. readStringRequireUtf8 throws on invalid UTF-8.
          case 18: {
            statPrefix_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000002;
            break;
          } // case 18
          // Reading into the Rds field builder merges into any Rds already selected; the getter
          // has already set case 3, and the assignment below sets it again.
          case 26: {
            input.readMessage(getRdsFieldBuilder().getBuilder(), extensionRegistry);
            routeSpecifierCase_ = 3;
            break;
          } // case 26
          case 34: {
            input.readMessage(getRouteConfigFieldBuilder().getBuilder(), extensionRegistry);
            routeSpecifierCase_ = 4;
            break;
          } // case 34
          // Each repeated element arrives under its own tag and is parsed whole and appended. For
          // example, three filters on the wire lead to three passes through this case, in order.
          case 42: {
            HttpFilter m = input.readMessage(HttpFilter.parser(), extensionRegistry);
            if (httpFiltersBuilder_ == null) {
              // First append to a shared list, whether adopted or the initial empty one: copy it
              // into an ArrayList and mark it private.
              if ((bitField0_ & 0x00000020) == 0) {
                httpFilters_ = new ArrayList<>(httpFilters_);
                bitField0_ |= 0x00000020;
              }
              httpFilters_.add(m);
            } else {
              httpFiltersBuilder_.addMessage(m);
            }
            break;
          } // case 42
          case 50: {
            // Singular message fields are read into their field builder, so a second occurrence of
            // the same tag merges into the first. The presence bit is set here because the getter
            // does not set it.
            input.readMessage(getAddUserAgentFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000040;
            break;
          } // case 50
          case 58: {
            input.readMessage(getTracingFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000080;
            break;
          } // case 58
          case 66: {
            input.readMessage(getHttpProtocolOptionsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000200;
            break;
          } // case 66
          case 74: {
            input.readMessage(getHttp2ProtocolOptionsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000400;
            break;
          } // case 74
          case 82: {
            serverName_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00001000;
            break;
          } // case 82
          case 98: {
            input.readMessage(getDrainTimeoutFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00080000;
            break;
          } // case 98
          case 106: {
            AccessLog m = input.readMessage(AccessLog.parser(), extensionRegistry);
            if (accessLogsBuilder_ == null) {
              if ((bitField0_ & 0x00200000) == 0) {
                accessLogs_ = new ArrayList<>(accessLogs_);
                bitField0_ |= 0x00200000;
              }
              accessLogs_.add(m);
            } else {
              accessLogsBuilder_.addMessage(m);
            }
            break;
          } // case 106
          case 114: {
            input.readMessage(getUseRemoteAddressFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x02000000;
            break;
          } // case 114
          case 122: {
            input.readMessage(getGenerateRequestIdFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00000001;
            break;
          } // case 122
          // Tag 128 is field 16 as a varint (16 << 3 = 128).
          case 128: {
            forwardClientCertDetails_ = input.readEnum();
            bitField1_ |= 0x00000008;
            break;
          } // case 128
          case 138: {
            input.readMessage(getSetCurrentClientCertDetailsFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00000010;
            break;
          } // case 138
          case 144: {
            proxy100Continue_ = input.readBool();
            bitField1_ |= 0x00000020;
            break;
          } // case 144
          // Tag 152 is field 19; the hop count is read as uint32 into a Java int.
          case 152: {
            xffNumTrustedHops_ = input.readUInt32();
            bitField0_ |= 0x04000000;
            break;
          } // case 152
          case 160: {
            representIpv4RemoteAddressAsIpv4MappedIpv6_ = input.readBool();
            bitField1_ |= 0x00000040;
            break;
          } // case 160
          case 168: {
            skipXffAppend_ = input.readBool();
            bitField0_ |= 0x40000000;
            break;
          } // case 168
          case 178: {
            via_ = input.readStringRequireUtf8();
            bitField0_ |= 0x80000000;
            break;
          } // case 178
          case 186: {
            HttpConnectionManager.UpgradeConfig m =
                input.readMessage(HttpConnectionManager.UpgradeConfig.parser(), extensionRegistry);
            if (upgradeConfigsBuilder_ == null) {
              if ((bitField1_ & 0x00000080) == 0) {
                upgradeConfigs_ = new ArrayList<>(upgradeConfigs_);
                bitField1_ |= 0x00000080;
              }
              upgradeConfigs_.add(m);
            } else {
              upgradeConfigsBuilder_.addMessage(m);
            }
            break;
          } // case 186
          case 194: {
            input.readMessage(getStreamIdleTimeoutFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00010000;
            break;
          } // case 194
          case 202: {
            input.readMessage(getInternalAddressConfigFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x20000000;
            break;
          } // case 202
          case 210: {
            input.readMessage(getDelayedCloseTimeoutFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00100000;
            break;
          } // case 210
          case 226: {
            input.readMessage(getRequestTimeoutFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00020000;
            break;
          } // case 226
          case 234: {
            input.readMessage(getMaxRequestHeadersKbFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00008000;
            break;
          } // case 234
          case 242: {
            input.readMessage(getNormalizePathFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00000100;
            break;
          } // case 242
          // Tag 250 is field 31 (31 << 3 | 2): it selects the ScopedRoutes oneof member.
          case 250: {
            input.readMessage(getScopedRoutesFieldBuilder().getBuilder(), extensionRegistry);
            routeSpecifierCase_ = 31;
            break;
          } // case 250
          case 256: {
            preserveExternalRequestId_ = input.readBool();
            bitField1_ |= 0x00000002;
            break;
          } // case 256
          case 264: {
            mergeSlashes_ = input.readBool();
            bitField1_ |= 0x00000200;
            break;
          } // case 264
          case 272: {
            serverHeaderTransformation_ = input.readEnum();
            bitField0_ |= 0x00002000;
            break;
          } // case 272
          case 282: {
            input.readMessage(getCommonHttpProtocolOptionsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000100;
            break;
          } // case 282
          case 290: {
            input.readMessage(getRequestIdExtensionFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00000800;
            break;
          } // case 290
          case 296: {
            alwaysSetRequestIdInResponse_ = input.readBool();
            bitField1_ |= 0x00000004;
            break;
          } // case 296
          case 306: {
            input.readMessage(getLocalReplyConfigFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00001000;
            break;
          } // case 306
          case 312: {
            stripMatchingHostPort_ = input.readBool();
            bitField1_ |= 0x00002000;
            break;
          } // case 312
          case 322: {
            input.readMessage(getStreamErrorOnInvalidHttpMessageFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00008000;
            break;
          } // case 322
          case 330: {
            input.readMessage(getRequestHeadersTimeoutFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00040000;
            break;
          } // case 330
          // Tag 336 is field 42 as a varint, the only strip-port member; reading it records case
          // 42.
          case 336: {
            stripPortMode_ = input.readBool();
            stripPortModeCase_ = 42;
            break;
          } // case 336
          case 346: {
            input.readMessage(getPathNormalizationOptionsFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00010000;
            break;
          } // case 346
          case 354: {
            input.readMessage(getHttp3ProtocolOptionsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000800;
            break;
          } // case 354
          case 360: {
            pathWithEscapedSlashesAction_ = input.readEnum();
            bitField1_ |= 0x00000400;
            break;
          } // case 360
          // Tag 370 is field 46, length-delimited; each occurrence appends one IP detection
          // extension.
          case 370: {
            TypedExtensionConfig m = input.readMessage(TypedExtensionConfig.parser(), extensionRegistry);
            if (ipDetectionExtensionsBuilder_ == null) {
              if ((bitField0_ & 0x08000000) == 0) {
                ipDetectionExtensions_ = new ArrayList<>(ipDetectionExtensions_);
                bitField0_ |= 0x08000000;
              }
              ipDetectionExtensions_.add(m);
            } else {
              ipDetectionExtensionsBuilder_.addMessage(m);
            }
            break;
          } // case 370
          case 376: {
            stripTrailingHostDot_ = input.readBool();
            bitField1_ |= 0x00020000;
            break;
          } // case 376
          case 386: {
            input.readMessage(getSchemeHeaderTransformationFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00004000;
            break;
          } // case 386
          case 394: {
            input.readMessage(getProxyStatusConfigFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00040000;
            break;
          } // case 394
          case 402: {
            input.readMessage(getTypedHeaderValidationConfigFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00080000;
            break;
          } // case 402
          case 408: {
            appendXForwardedPort_ = input.readBool();
            bitField1_ |= 0x00100000;
            break;
          } // case 408
          // Tag 418 is field 52; each occurrence appends one header mutation extension.
          case 418: {
            TypedExtensionConfig m = input.readMessage(TypedExtensionConfig.parser(), extensionRegistry);
            if (headerMutationExtensionsBuilder_ == null) {
              if ((bitField0_ & 0x10000000) == 0) {
                headerMutationExtensions_ = new ArrayList<>(headerMutationExtensions_);
                bitField0_ |= 0x10000000;
              }
              headerMutationExtensions_.add(m);
            } else {
              headerMutationExtensionsBuilder_.addMessage(m);
            }
            break;
          } // case 418
          case 426: {
            input.readMessage(getAddProxyProtocolConnectionStateFieldBuilder().getBuilder(), extensionRegistry);
            bitField1_ |= 0x00200000;
            break;
          } // case 426
          case 434: {
            input.readMessage(getAccessLogFlushIntervalFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00400000;
            break;
          } // case 434
          case 440: {
            flushAccessLogOnNewRequest_ = input.readBool();
            bitField0_ |= 0x00800000;
            break;
          } // case 440
          // Tag 450 is field 56, the highest tag this switch handles.
          case 450: {
            input.readMessage(getAccessLogOptionsFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x01000000;
            break;
          } // case 450
          // Unrecognised tags are kept as unknown fields. parseUnknownField returns false on an
          // end-group tag, which also stops the loop.
          default: {
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the protobuf exception wraps one, otherwise the
      // protobuf exception itself.
      throw e.unwrapIOException();
    } finally {
      // Runs even on failure, so fields read before the error stay in the builder and the parent
      // still hears of the change.
      onChanged();
    } // finally
  }

  /**
   * Merge-or-adopt for path normalization options, presence bit 0x10000 of bitField1_. An existing
   * non-default value is merged through its field builder, an unset or default one is replaced by
   * value, and an existing builder takes the merge directly.
   */
  public final void mergePathNormalizationOptions(HttpConnectionManager.PathNormalizationOptions value) {
    if (pathNormalizationOptionsBuilder_ == null) {
      if ((bitField1_ & 0x00010000) != 0
          && pathNormalizationOptions_ != null
          && pathNormalizationOptions_ != HttpConnectionManager.PathNormalizationOptions.getDefaultInstance()) {
        bitField1_ |= 0x00010000;
        onChanged();
        ((j_2) getPathNormalizationOptionsFieldBuilder().getBuilder()).f(value);
      } else {
        pathNormalizationOptions_ = value;
      }
    } else {
      pathNormalizationOptionsBuilder_.mergeFrom(value);
    }
    bitField1_ |= 0x00010000;
    onChanged();
  }

  /**
   * Same pattern for the proxy status config, bit 0x40000 of bitField1_.
   */
  public final void mergeProxyStatusConfig(HttpConnectionManager.ProxyStatusConfig value) {
    if (proxyStatusConfigBuilder_ == null) {
      if ((bitField1_ & 0x00040000) != 0
          && proxyStatusConfig_ != null
          && proxyStatusConfig_ != HttpConnectionManager.ProxyStatusConfig.getDefaultInstance()) {
        bitField1_ |= 0x00040000;
        onChanged();
        ((m_2) getProxyStatusConfigFieldBuilder().getBuilder()).c(value);
      } else {
        proxyStatusConfig_ = value;
      }
    } else {
      proxyStatusConfigBuilder_.mergeFrom(value);
    }
    bitField1_ |= 0x00040000;
    onChanged();
  }

  /**
   * Merges an Rds into the route-specifier oneof and selects case 3. When Rds is already selected
   * with a non-default value, the two are combined through a copy builder and buildPartial. Any
   * other state, including a different selected member, is overwritten by value.
   */
  public final void mergeRds(Rds value) {
    if (rdsBuilder_ == null) {
      // The identity test skips the copy-and-merge when the current value is the shared default
      // instance, because merging into it would give value itself.
      if (routeSpecifierCase_ == 3 && routeSpecifier_ != Rds.getDefaultInstance()) {
        RdsBuilder builder = Rds.newBuilder((Rds) routeSpecifier_);
        builder.mergeFromRds(value);
        routeSpecifier_ = builder.buildPartial();
      } else {
        routeSpecifier_ = value;
      }
      onChanged();
    } else {
      // With a builder present, it merges only when Rds is the current member; otherwise
      // setMessage replaces the builder's stale content.
      if (routeSpecifierCase_ == 3) {
        rdsBuilder_.mergeFrom(value);
      } else {
        rdsBuilder_.setMessage(value);
      }
    }
    // Set last, so that the case checks above still see the previous selection.
    routeSpecifierCase_ = 3;
  }

  /**
   * RouteConfiguration counterpart of mergeRds, selecting case 4 with the same merge-or-replace
   * rule.
   */
  public final void mergeRouteConfig(RouteConfiguration value) {
    if (routeConfigBuilder_ == null) {
      if (routeSpecifierCase_ == 4 && routeSpecifier_ != RouteConfiguration.getDefaultInstance()) {
        f3_2 builder = RouteConfiguration.newBuilder((RouteConfiguration) routeSpecifier_);
        builder.h(value);
        routeSpecifier_ = builder.buildPartial();
      } else {
        routeSpecifier_ = value;
      }
      onChanged();
    } else {
      if (routeSpecifierCase_ == 4) {
        routeConfigBuilder_.mergeFrom(value);
      } else {
        routeConfigBuilder_.setMessage(value);
      }
    }
    routeSpecifierCase_ = 4;
  }

  /**
   * ScopedRoutes counterpart of mergeRds, selecting case 31.
   */
  public final void mergeScopedRoutes(ScopedRoutes value) {
    if (scopedRoutesBuilder_ == null) {
      if (routeSpecifierCase_ == 31 && routeSpecifier_ != ScopedRoutes.getDefaultInstance()) {
        b0_2 builder = ScopedRoutes.newBuilder((ScopedRoutes) routeSpecifier_);
        builder.h(value);
        routeSpecifier_ = builder.buildPartial();
      } else {
        routeSpecifier_ = value;
      }
      onChanged();
    } else {
      if (routeSpecifierCase_ == 31) {
        scopedRoutesBuilder_.mergeFrom(value);
      } else {
        scopedRoutesBuilder_.setMessage(value);
      }
    }
    routeSpecifierCase_ = 31;
  }

  /**
   * Merge-or-adopt for the typed header validation config, bit 0x80000 of bitField1_; an existing
   * non-default value is merged through TypedExtensionConfigBuilder.
   */
  public final void mergeTypedHeaderValidationConfig(TypedExtensionConfig value) {
    if (typedHeaderValidationConfigBuilder_ == null) {
      if ((bitField1_ & 0x00080000) != 0
          && typedHeaderValidationConfig_ != null
          && typedHeaderValidationConfig_ != TypedExtensionConfig.getDefaultInstance()) {
        bitField1_ |= 0x00080000;
        onChanged();
        ((TypedExtensionConfigBuilder) getTypedHeaderValidationConfigFieldBuilder().getBuilder()).mergeFrom(value);
      } else {
        typedHeaderValidationConfig_ = value;
      }
    } else {
      typedHeaderValidationConfigBuilder_.mergeFrom(value);
    }
    bitField1_ |= 0x00080000;
    onChanged();
  }

  /**
   * Selects case 42 and stores value. false is a valid selected value and is distinct from the
   * unset state, where the case is 0.
   */
  public final void setStripAnyHostPort(boolean value) {
    stripPortModeCase_ = 42;
    stripPortMode_ = value;
    onChanged();
  }

  /**
   * Builds the message without the initialization check. The repeated lists are frozen and handed
   * over first. Then each field whose presence bit is set is copied, taken from the field
   * builder's build() where a builder exists. The builder stays usable afterwards.
   */
  @Override
  public final HttpConnectionManager buildPartial() {
    HttpConnectionManager result = new HttpConnectionManager(this);
    // Freezing a private list also clears its mutable flag, so the result and this builder share
    // the now unmodifiable list and the next append here copies it first.
    if (httpFiltersBuilder_ == null) {
      if ((bitField0_ & 0x00000020) != 0) {
        httpFilters_ = Collections.unmodifiableList(httpFilters_);
        bitField0_ = (bitField0_ & ~0x00000020);
      }
      result.httpFilters_ = httpFilters_;
    } else {
      result.httpFilters_ = httpFiltersBuilder_.build();
    }
    if (accessLogsBuilder_ == null) {
      if ((bitField0_ & 0x00200000) != 0) {
        accessLogs_ = Collections.unmodifiableList(accessLogs_);
        bitField0_ = (bitField0_ & ~0x00200000);
      }
      result.accessLogs_ = accessLogs_;
    } else {
      result.accessLogs_ = accessLogsBuilder_.build();
    }
    if (ipDetectionExtensionsBuilder_ == null) {
      if ((bitField0_ & 0x08000000) != 0) {
        ipDetectionExtensions_ = Collections.unmodifiableList(ipDetectionExtensions_);
        bitField0_ = (bitField0_ & ~0x08000000);
      }
      result.ipDetectionExtensions_ = ipDetectionExtensions_;
    } else {
      result.ipDetectionExtensions_ = ipDetectionExtensionsBuilder_.build();
    }
    if (headerMutationExtensionsBuilder_ == null) {
      if ((bitField0_ & 0x10000000) != 0) {
        headerMutationExtensions_ = Collections.unmodifiableList(headerMutationExtensions_);
        bitField0_ = (bitField0_ & ~0x10000000);
      }
      result.headerMutationExtensions_ = headerMutationExtensions_;
    } else {
      result.headerMutationExtensions_ = headerMutationExtensionsBuilder_.build();
    }
    if (upgradeConfigsBuilder_ == null) {
      if ((bitField1_ & 0x00000080) != 0) {
        upgradeConfigs_ = Collections.unmodifiableList(upgradeConfigs_);
        bitField1_ = (bitField1_ & ~0x00000080);
      }
      result.upgradeConfigs_ = upgradeConfigs_;
    } else {
      result.upgradeConfigs_ = upgradeConfigsBuilder_.build();
    }
    // The snapshot is taken after the list flags were cleared. When it is zero, all per-field
    // tests are skipped.
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if ((from_bitField0_ & 0x00000001) != 0) {
        result.codecType_ = codecType_;
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.statPrefix_ = statPrefix_;
      }
      // Message fields come from the builder when one exists, since the plain slot was nulled when
      // the builder was created.
      if ((from_bitField0_ & 0x00000040) != 0) {
        result.addUserAgent_ = addUserAgentBuilder_ == null
            ? addUserAgent_
            : (BoolValue) addUserAgentBuilder_.build();
      }
      if ((from_bitField0_ & 0x00000080) != 0) {
        result.tracing_ = tracingBuilder_ == null
            ? tracing_
            : (HttpConnectionManager.Tracing) tracingBuilder_.build();
      }
      if ((from_bitField0_ & 0x00000100) != 0) {
        result.commonHttpProtocolOptions_ = commonHttpProtocolOptionsBuilder_ == null
            ? commonHttpProtocolOptions_
            : (HttpProtocolOptions) commonHttpProtocolOptionsBuilder_.build();
      }
      if ((from_bitField0_ & 0x00000200) != 0) {
        result.httpProtocolOptions_ = httpProtocolOptionsBuilder_ == null
            ? httpProtocolOptions_
            : (Http1ProtocolOptions) httpProtocolOptionsBuilder_.build();
      }
      if ((from_bitField0_ & 0x00000400) != 0) {
        result.http2ProtocolOptions_ = http2ProtocolOptionsBuilder_ == null
            ? http2ProtocolOptions_
            : (Http2ProtocolOptions) http2ProtocolOptionsBuilder_.build();
      }
      if ((from_bitField0_ & 0x00000800) != 0) {
        result.http3ProtocolOptions_ = http3ProtocolOptionsBuilder_ == null
            ? http3ProtocolOptions_
            : (Http3ProtocolOptions) http3ProtocolOptionsBuilder_.build();
      }
      if ((from_bitField0_ & 0x00001000) != 0) {
        result.serverName_ = serverName_;
      }
      if ((from_bitField0_ & 0x00002000) != 0) {
        result.serverHeaderTransformation_ = serverHeaderTransformation_;
      }
      if ((from_bitField0_ & 0x00004000) != 0) {
        result.schemeHeaderTransformation_ = schemeHeaderTransformationBuilder_ == null
            ? schemeHeaderTransformation_
            : (SchemeHeaderTransformation) schemeHeaderTransformationBuilder_.build();
      }
      if ((from_bitField0_ & 0x00008000) != 0) {
        result.maxRequestHeadersKb_ = maxRequestHeadersKbBuilder_ == null
            ? maxRequestHeadersKb_
            : (UInt32Value) maxRequestHeadersKbBuilder_.build();
      }
      if ((from_bitField0_ & 0x00010000) != 0) {
        result.streamIdleTimeout_ = streamIdleTimeoutBuilder_ == null
            ? streamIdleTimeout_
            : (Duration) streamIdleTimeoutBuilder_.build();
      }
      if ((from_bitField0_ & 0x00020000) != 0) {
        result.requestTimeout_ = requestTimeoutBuilder_ == null
            ? requestTimeout_
            : (Duration) requestTimeoutBuilder_.build();
      }
      if ((from_bitField0_ & 0x00040000) != 0) {
        result.requestHeadersTimeout_ = requestHeadersTimeoutBuilder_ == null
            ? requestHeadersTimeout_
            : (Duration) requestHeadersTimeoutBuilder_.build();
      }
      if ((from_bitField0_ & 0x00080000) != 0) {
        result.drainTimeout_ = drainTimeoutBuilder_ == null
            ? drainTimeout_
            : (Duration) drainTimeoutBuilder_.build();
      }
      if ((from_bitField0_ & 0x00100000) != 0) {
        result.delayedCloseTimeout_ = delayedCloseTimeoutBuilder_ == null
            ? delayedCloseTimeout_
            : (Duration) delayedCloseTimeoutBuilder_.build();
      }
      if ((from_bitField0_ & 0x00400000) != 0) {
        result.accessLogFlushInterval_ = accessLogFlushIntervalBuilder_ == null
            ? accessLogFlushInterval_
            : (Duration) accessLogFlushIntervalBuilder_.build();
      }
      if ((from_bitField0_ & 0x00800000) != 0) {
        result.flushAccessLogOnNewRequest_ = flushAccessLogOnNewRequest_;
      }
      if ((from_bitField0_ & 0x01000000) != 0) {
        result.accessLogOptions_ = accessLogOptionsBuilder_ == null
            ? accessLogOptions_
            : (HttpConnectionManager.HcmAccessLogOptions) accessLogOptionsBuilder_.build();
      }
      if ((from_bitField0_ & 0x02000000) != 0) {
        result.useRemoteAddress_ = useRemoteAddressBuilder_ == null
            ? useRemoteAddress_
            : (BoolValue) useRemoteAddressBuilder_.build();
      }
      if ((from_bitField0_ & 0x04000000) != 0) {
        result.xffNumTrustedHops_ = xffNumTrustedHops_;
      }
      if ((from_bitField0_ & 0x20000000) != 0) {
        result.internalAddressConfig_ = internalAddressConfigBuilder_ == null
            ? internalAddressConfig_
            : (HttpConnectionManager.InternalAddressConfig) internalAddressConfigBuilder_.build();
      }
      if ((from_bitField0_ & 0x40000000) != 0) {
        result.skipXffAppend_ = skipXffAppend_;
      }
      if ((from_bitField0_ & 0x80000000) != 0) {
        result.via_ = via_;
      }
    }
    int from_bitField1_ = bitField1_;
    if (from_bitField1_ != 0) {
      if ((from_bitField1_ & 0x00000001) != 0) {
        result.generateRequestId_ = generateRequestIdBuilder_ == null
            ? generateRequestId_
            : (BoolValue) generateRequestIdBuilder_.build();
      }
      if ((from_bitField1_ & 0x00000002) != 0) {
        result.preserveExternalRequestId_ = preserveExternalRequestId_;
      }
      if ((from_bitField1_ & 0x00000004) != 0) {
        result.alwaysSetRequestIdInResponse_ = alwaysSetRequestIdInResponse_;
      }
      if ((from_bitField1_ & 0x00000008) != 0) {
        result.forwardClientCertDetails_ = forwardClientCertDetails_;
      }
      if ((from_bitField1_ & 0x00000010) != 0) {
        result.setCurrentClientCertDetails_ = setCurrentClientCertDetailsBuilder_ == null
            ? setCurrentClientCertDetails_
            : (HttpConnectionManager.SetCurrentClientCertDetails) setCurrentClientCertDetailsBuilder_.build();
      }
      if ((from_bitField1_ & 0x00000020) != 0) {
        result.proxy100Continue_ = proxy100Continue_;
      }
      if ((from_bitField1_ & 0x00000040) != 0) {
        result.representIpv4RemoteAddressAsIpv4MappedIpv6_ = representIpv4RemoteAddressAsIpv4MappedIpv6_;
      }
      if ((from_bitField1_ & 0x00000100) != 0) {
        result.normalizePath_ = normalizePathBuilder_ == null
            ? normalizePath_
            : (BoolValue) normalizePathBuilder_.build();
      }
      if ((from_bitField1_ & 0x00000200) != 0) {
        result.mergeSlashes_ = mergeSlashes_;
      }
      if ((from_bitField1_ & 0x00000400) != 0) {
        result.pathWithEscapedSlashesAction_ = pathWithEscapedSlashesAction_;
      }
      if ((from_bitField1_ & 0x00000800) != 0) {
        result.requestIdExtension_ = requestIdExtensionBuilder_ == null
            ? requestIdExtension_
            : (RequestIDExtension) requestIdExtensionBuilder_.build();
      }
      if ((from_bitField1_ & 0x00001000) != 0) {
        result.localReplyConfig_ = localReplyConfigBuilder_ == null
            ? localReplyConfig_
            : (LocalReplyConfig) localReplyConfigBuilder_.build();
      }
      if ((from_bitField1_ & 0x00002000) != 0) {
        result.stripMatchingHostPort_ = stripMatchingHostPort_;
      }
      if ((from_bitField1_ & 0x00008000) != 0) {
        result.streamErrorOnInvalidHttpMessage_ = streamErrorOnInvalidHttpMessageBuilder_ == null
            ? streamErrorOnInvalidHttpMessage_
            : (BoolValue) streamErrorOnInvalidHttpMessageBuilder_.build();
      }
      if ((from_bitField1_ & 0x00010000) != 0) {
        result.pathNormalizationOptions_ = pathNormalizationOptionsBuilder_ == null
            ? pathNormalizationOptions_
            : (HttpConnectionManager.PathNormalizationOptions) pathNormalizationOptionsBuilder_.build();
      }
      if ((from_bitField1_ & 0x00020000) != 0) {
        result.stripTrailingHostDot_ = stripTrailingHostDot_;
      }
      if ((from_bitField1_ & 0x00040000) != 0) {
        result.proxyStatusConfig_ = proxyStatusConfigBuilder_ == null
            ? proxyStatusConfig_
            : (HttpConnectionManager.ProxyStatusConfig) proxyStatusConfigBuilder_.build();
      }
      if ((from_bitField1_ & 0x00080000) != 0) {
        result.typedHeaderValidationConfig_ = typedHeaderValidationConfigBuilder_ == null
            ? typedHeaderValidationConfig_
            : (TypedExtensionConfig) typedHeaderValidationConfigBuilder_.build();
      }
      if ((from_bitField1_ & 0x00100000) != 0) {
        result.appendXForwardedPort_ = appendXForwardedPort_;
      }
      if ((from_bitField1_ & 0x00200000) != 0) {
        result.addProxyProtocolConnectionState_ = addProxyProtocolConnectionStateBuilder_ == null
            ? addProxyProtocolConnectionState_
            : (BoolValue) addProxyProtocolConnectionStateBuilder_.build();
      }
    }
    // The oneof case and value are copied as they stand, then replaced by the selected member's
    // builder output when a builder exists, because routeSpecifier_ is null once a builder owns
    // the value.
    result.routeSpecifierCase_ = routeSpecifierCase_;
    result.routeSpecifier_ = this.routeSpecifier_;
    if (routeSpecifierCase_ == 3) {
      if (rdsBuilder_ != null) {
        result.routeSpecifier_ = rdsBuilder_.build();
      }
    }
    if (routeSpecifierCase_ == 4) {
      if (routeConfigBuilder_ != null) {
        result.routeSpecifier_ = routeConfigBuilder_.build();
      }
    }
    if (routeSpecifierCase_ == 31) {
      if (scopedRoutesBuilder_ != null) {
        result.routeSpecifier_ = scopedRoutesBuilder_.build();
      }
    }
    // stripPortMode_ has no builder, so the boxed value is handed over directly.
    result.stripPortModeCase_ = stripPortModeCase_;
    result.stripPortMode_ = this.stripPortMode_;
    // Library hook run after a build, before the result is returned.
    onBuilt();
    return result;
  }

  // Resets every field to its default.
  public final void b() {
    // The superclass clear resets the unknown fields.
    super.clear();
    bitField0_ = 0;
    bitField1_ = 0;
    codecType_ = 0;
    statPrefix_ = "";
    // Oneof builders are cleared but kept, unlike the single-field builders, which are disposed.
    // Case 0 at the end makes buildPartial ignore them.
    if (rdsBuilder_ != null) {
      rdsBuilder_.clear();
    }
    if (routeConfigBuilder_ != null) {
      routeConfigBuilder_.clear();
    }
    if (scopedRoutesBuilder_ != null) {
      scopedRoutesBuilder_.clear();
    }
    // A list builder is cleared in place and httpFilters_ is nulled, because the builder stays the
    // owner; without a builder, the shared empty list is restored.
    if (httpFiltersBuilder_ == null) {
      httpFilters_ = Collections.emptyList();
    } else {
      httpFilters_ = null;
      httpFiltersBuilder_.clear();
    }
    // Clearing the mutable flag marks the list as shared again.
    bitField0_ = (bitField0_ & ~0x00000020);
    // Each single message field gets its plain slot nulled and any builder disposed and dropped,
    // so the next getter starts from the default instance.
    addUserAgent_ = null;
    if (addUserAgentBuilder_ != null) {
      addUserAgentBuilder_.dispose();
      addUserAgentBuilder_ = null;
    }
    tracing_ = null;
    if (tracingBuilder_ != null) {
      tracingBuilder_.dispose();
      tracingBuilder_ = null;
    }
    commonHttpProtocolOptions_ = null;
    if (commonHttpProtocolOptionsBuilder_ != null) {
      commonHttpProtocolOptionsBuilder_.dispose();
      commonHttpProtocolOptionsBuilder_ = null;
    }
    httpProtocolOptions_ = null;
    if (httpProtocolOptionsBuilder_ != null) {
      httpProtocolOptionsBuilder_.dispose();
      httpProtocolOptionsBuilder_ = null;
    }
    http2ProtocolOptions_ = null;
    if (http2ProtocolOptionsBuilder_ != null) {
      http2ProtocolOptionsBuilder_.dispose();
      http2ProtocolOptionsBuilder_ = null;
    }
    http3ProtocolOptions_ = null;
    if (http3ProtocolOptionsBuilder_ != null) {
      http3ProtocolOptionsBuilder_.dispose();
      http3ProtocolOptionsBuilder_ = null;
    }
    serverName_ = "";
    serverHeaderTransformation_ = 0;
    schemeHeaderTransformation_ = null;
    if (schemeHeaderTransformationBuilder_ != null) {
      schemeHeaderTransformationBuilder_.dispose();
      schemeHeaderTransformationBuilder_ = null;
    }
    maxRequestHeadersKb_ = null;
    if (maxRequestHeadersKbBuilder_ != null) {
      maxRequestHeadersKbBuilder_.dispose();
      maxRequestHeadersKbBuilder_ = null;
    }
    streamIdleTimeout_ = null;
    if (streamIdleTimeoutBuilder_ != null) {
      streamIdleTimeoutBuilder_.dispose();
      streamIdleTimeoutBuilder_ = null;
    }
    requestTimeout_ = null;
    if (requestTimeoutBuilder_ != null) {
      requestTimeoutBuilder_.dispose();
      requestTimeoutBuilder_ = null;
    }
    requestHeadersTimeout_ = null;
    if (requestHeadersTimeoutBuilder_ != null) {
      requestHeadersTimeoutBuilder_.dispose();
      requestHeadersTimeoutBuilder_ = null;
    }
    drainTimeout_ = null;
    if (drainTimeoutBuilder_ != null) {
      drainTimeoutBuilder_.dispose();
      drainTimeoutBuilder_ = null;
    }
    delayedCloseTimeout_ = null;
    if (delayedCloseTimeoutBuilder_ != null) {
      delayedCloseTimeoutBuilder_.dispose();
      delayedCloseTimeoutBuilder_ = null;
    }
    if (accessLogsBuilder_ == null) {
      accessLogs_ = Collections.emptyList();
    } else {
      accessLogs_ = null;
      accessLogsBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00200000);
    accessLogFlushInterval_ = null;
    if (accessLogFlushIntervalBuilder_ != null) {
      accessLogFlushIntervalBuilder_.dispose();
      accessLogFlushIntervalBuilder_ = null;
    }
    flushAccessLogOnNewRequest_ = false;
    accessLogOptions_ = null;
    if (accessLogOptionsBuilder_ != null) {
      accessLogOptionsBuilder_.dispose();
      accessLogOptionsBuilder_ = null;
    }
    useRemoteAddress_ = null;
    if (useRemoteAddressBuilder_ != null) {
      useRemoteAddressBuilder_.dispose();
      useRemoteAddressBuilder_ = null;
    }
    xffNumTrustedHops_ = 0;
    if (ipDetectionExtensionsBuilder_ == null) {
      ipDetectionExtensions_ = Collections.emptyList();
    } else {
      ipDetectionExtensions_ = null;
      ipDetectionExtensionsBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x08000000);
    if (headerMutationExtensionsBuilder_ == null) {
      headerMutationExtensions_ = Collections.emptyList();
    } else {
      headerMutationExtensions_ = null;
      headerMutationExtensionsBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x10000000);
    internalAddressConfig_ = null;
    if (internalAddressConfigBuilder_ != null) {
      internalAddressConfigBuilder_.dispose();
      internalAddressConfigBuilder_ = null;
    }
    skipXffAppend_ = false;
    via_ = "";
    generateRequestId_ = null;
    if (generateRequestIdBuilder_ != null) {
      generateRequestIdBuilder_.dispose();
      generateRequestIdBuilder_ = null;
    }
    preserveExternalRequestId_ = false;
    alwaysSetRequestIdInResponse_ = false;
    forwardClientCertDetails_ = 0;
    setCurrentClientCertDetails_ = null;
    if (setCurrentClientCertDetailsBuilder_ != null) {
      setCurrentClientCertDetailsBuilder_.dispose();
      setCurrentClientCertDetailsBuilder_ = null;
    }
    proxy100Continue_ = false;
    representIpv4RemoteAddressAsIpv4MappedIpv6_ = false;
    if (upgradeConfigsBuilder_ == null) {
      upgradeConfigs_ = Collections.emptyList();
    } else {
      upgradeConfigs_ = null;
      upgradeConfigsBuilder_.clear();
    }
    bitField1_ = (bitField1_ & ~0x00000080);
    normalizePath_ = null;
    if (normalizePathBuilder_ != null) {
      normalizePathBuilder_.dispose();
      normalizePathBuilder_ = null;
    }
    mergeSlashes_ = false;
    pathWithEscapedSlashesAction_ = 0;
    requestIdExtension_ = null;
    if (requestIdExtensionBuilder_ != null) {
      requestIdExtensionBuilder_.dispose();
      requestIdExtensionBuilder_ = null;
    }
    localReplyConfig_ = null;
    if (localReplyConfigBuilder_ != null) {
      localReplyConfigBuilder_.dispose();
      localReplyConfigBuilder_ = null;
    }
    stripMatchingHostPort_ = false;
    streamErrorOnInvalidHttpMessage_ = null;
    if (streamErrorOnInvalidHttpMessageBuilder_ != null) {
      streamErrorOnInvalidHttpMessageBuilder_.dispose();
      streamErrorOnInvalidHttpMessageBuilder_ = null;
    }
    pathNormalizationOptions_ = null;
    if (pathNormalizationOptionsBuilder_ != null) {
      pathNormalizationOptionsBuilder_.dispose();
      pathNormalizationOptionsBuilder_ = null;
    }
    stripTrailingHostDot_ = false;
    proxyStatusConfig_ = null;
    if (proxyStatusConfigBuilder_ != null) {
      proxyStatusConfigBuilder_.dispose();
      proxyStatusConfigBuilder_ = null;
    }
    typedHeaderValidationConfig_ = null;
    if (typedHeaderValidationConfigBuilder_ != null) {
      typedHeaderValidationConfigBuilder_.dispose();
      typedHeaderValidationConfigBuilder_ = null;
    }
    appendXForwardedPort_ = false;
    addProxyProtocolConnectionState_ = null;
    if (addProxyProtocolConnectionStateBuilder_ != null) {
      addProxyProtocolConnectionStateBuilder_.dispose();
      addProxyProtocolConnectionStateBuilder_ = null;
    }
    // Both oneofs go back to unset.
    routeSpecifierCase_ = 0;
    routeSpecifier_ = null;
    stripPortModeCase_ = 0;
    stripPortMode_ = null;
  }

  /**
   * Runs buildPartial, then throws the library's uninitialized-message exception if the result
   * reports itself as not initialized.
   */
  @Override
  public final Message build() {
    HttpConnectionManager result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Lazy builder for the access log flush interval Duration, presence bit 0x400000 of bitField0_,
   * read by K under tag 434.
   */
  public final SingleFieldBuilderV3 getAccessLogFlushIntervalFieldBuilder() {
    SingleFieldBuilderV3 builder = accessLogFlushIntervalBuilder_;
    if (builder == null) {
      Duration message;
      if (builder == null) {
        message = accessLogFlushInterval_;
        if (message == null) {
          message = Duration.getDefaultInstance();
        }
      } else {
        message = (Duration) builder.getMessage();
      }
      accessLogFlushIntervalBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      accessLogFlushInterval_ = null;
    }
    return accessLogFlushIntervalBuilder_;
  }

  /**
   * Lazy builder for the access log options, presence bit 0x1000000 of bitField0_, read by K under
   * tag 450.
   */
  public final SingleFieldBuilderV3 getAccessLogOptionsFieldBuilder() {
    SingleFieldBuilderV3 builder = accessLogOptionsBuilder_;
    if (builder == null) {
      HttpConnectionManager.HcmAccessLogOptions message;
      if (builder == null) {
        message = accessLogOptions_;
        if (message == null) {
          message = HttpConnectionManager.HcmAccessLogOptions.getDefaultInstance();
        }
      } else {
        message = (HttpConnectionManager.HcmAccessLogOptions) builder.getMessage();
      }
      accessLogOptionsBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      accessLogOptions_ = null;
    }
    return accessLogOptionsBuilder_;
  }

  /**
   * Lazy builder for the add-proxy-protocol-connection-state BoolValue, bit 0x200000 of
   * bitField1_, tag 426. It is also used by mergeAddProxyProtocolConnectionState when a present
   * value must be merged.
   */
  public final SingleFieldBuilderV3 getAddProxyProtocolConnectionStateFieldBuilder() {
    SingleFieldBuilderV3 builder = addProxyProtocolConnectionStateBuilder_;
    if (builder == null) {
      BoolValue message;
      if (builder == null) {
        message = addProxyProtocolConnectionState_;
        if (message == null) {
          message = BoolValue.getDefaultInstance();
        }
      } else {
        message = (BoolValue) builder.getMessage();
      }
      addProxyProtocolConnectionStateBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      addProxyProtocolConnectionState_ = null;
    }
    return addProxyProtocolConnectionStateBuilder_;
  }

  /**
   * Lazy builder for the add-user-agent BoolValue, bit 0x40 of bitField0_, tag 50.
   */
  public final SingleFieldBuilderV3 getAddUserAgentFieldBuilder() {
    SingleFieldBuilderV3 builder = addUserAgentBuilder_;
    if (builder == null) {
      BoolValue message;
      if (builder == null) {
        message = addUserAgent_;
        if (message == null) {
          message = BoolValue.getDefaultInstance();
        }
      } else {
        message = (BoolValue) builder.getMessage();
      }
      addUserAgentBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      addUserAgent_ = null;
    }
    return addUserAgentBuilder_;
  }

  /**
   * The default HttpConnectionManager instance, which mergeFrom also uses for its early return.
   */
  @Override
  public final Message getDefaultInstanceForType() {
    return HttpConnectionManager.getDefaultInstance();
  }

  /**
   * Message descriptor used by the library's reflective operations on this builder.
   */
  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors.httpConnectionManagerDescriptor;
  }

  /**
   * Lazy builder for the common HTTP protocol options, bit 0x100 of bitField0_, tag 282.
   */
  public final SingleFieldBuilderV3 getCommonHttpProtocolOptionsFieldBuilder() {
    SingleFieldBuilderV3 builder = commonHttpProtocolOptionsBuilder_;
    if (builder == null) {
      HttpProtocolOptions message;
      if (builder == null) {
        message = commonHttpProtocolOptions_;
        if (message == null) {
          message = HttpProtocolOptions.getDefaultInstance();
        }
      } else {
        message = (HttpProtocolOptions) builder.getMessage();
      }
      commonHttpProtocolOptionsBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      commonHttpProtocolOptions_ = null;
    }
    return commonHttpProtocolOptionsBuilder_;
  }

  /**
   * Makes sure the shared accessor table is initialized for HttpConnectionManager and this builder
   * class before reflective field access.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.httpConnectionManagerFieldAccessorTable
        .ensureFieldAccessorsInitialized(HttpConnectionManager.class, b_2.class);
  }

  /**
   * Lazy builder for the delayed close timeout Duration, bit 0x100000 of bitField0_, tag 210.
   */
  public final SingleFieldBuilderV3 getDelayedCloseTimeoutFieldBuilder() {
    SingleFieldBuilderV3 builder = delayedCloseTimeoutBuilder_;
    if (builder == null) {
      Duration message;
      if (builder == null) {
        message = delayedCloseTimeout_;
        if (message == null) {
          message = Duration.getDefaultInstance();
        }
      } else {
        message = (Duration) builder.getMessage();
      }
      delayedCloseTimeoutBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      delayedCloseTimeout_ = null;
    }
    return delayedCloseTimeoutBuilder_;
  }

  /**
   * Lazy builder for the drain timeout Duration, bit 0x80000 of bitField0_, tag 98.
   */
  public final SingleFieldBuilderV3 getDrainTimeoutFieldBuilder() {
    SingleFieldBuilderV3 builder = drainTimeoutBuilder_;
    if (builder == null) {
      Duration message;
      if (builder == null) {
        message = drainTimeout_;
        if (message == null) {
          message = Duration.getDefaultInstance();
        }
      } else {
        message = (Duration) builder.getMessage();
      }
      drainTimeoutBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      drainTimeout_ = null;
    }
    return drainTimeoutBuilder_;
  }

  /**
   * Lazy builder for the generate-request-id BoolValue, bit 0x1 of bitField1_, tag 122.
   */
  public final SingleFieldBuilderV3 getGenerateRequestIdFieldBuilder() {
    SingleFieldBuilderV3 builder = generateRequestIdBuilder_;
    if (builder == null) {
      BoolValue message;
      if (builder == null) {
        message = generateRequestId_;
        if (message == null) {
          message = BoolValue.getDefaultInstance();
        }
      } else {
        message = (BoolValue) builder.getMessage();
      }
      generateRequestIdBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      generateRequestId_ = null;
    }
    return generateRequestIdBuilder_;
  }

  /**
   * Lazy builder for the HTTP/2 protocol options, bit 0x400 of bitField0_, tag 74.
   */
  public final SingleFieldBuilderV3 getHttp2ProtocolOptionsFieldBuilder() {
    SingleFieldBuilderV3 builder = http2ProtocolOptionsBuilder_;
    if (builder == null) {
      Http2ProtocolOptions message;
      if (builder == null) {
        message = http2ProtocolOptions_;
        if (message == null) {
          message = Http2ProtocolOptions.getDefaultInstance();
        }
      } else {
        message = (Http2ProtocolOptions) builder.getMessage();
      }
      http2ProtocolOptionsBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      http2ProtocolOptions_ = null;
    }
    return http2ProtocolOptionsBuilder_;
  }

  /**
   * Wire-format merge entry point; it delegates to K and returns this for chaining.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    K(input, extensionRegistry);
    return this;
  }

  /**
   * Lazy builder for the HTTP/3 protocol options, bit 0x800 of bitField0_, tag 354.
   */
  public final SingleFieldBuilderV3 getHttp3ProtocolOptionsFieldBuilder() {
    SingleFieldBuilderV3 builder = http3ProtocolOptionsBuilder_;
    if (builder == null) {
      Http3ProtocolOptions message;
      if (builder == null) {
        message = http3ProtocolOptions_;
        if (message == null) {
          message = Http3ProtocolOptions.getDefaultInstance();
        }
      } else {
        message = (Http3ProtocolOptions) builder.getMessage();
      }
      http3ProtocolOptionsBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      http3ProtocolOptions_ = null;
    }
    return http3ProtocolOptionsBuilder_;
  }

  /**
   * Lazy builder for the HTTP/1 protocol options, bit 0x200 of bitField0_, tag 66.
   */
  public final SingleFieldBuilderV3 getHttpProtocolOptionsFieldBuilder() {
    SingleFieldBuilderV3 builder = httpProtocolOptionsBuilder_;
    if (builder == null) {
      Http1ProtocolOptions message;
      if (builder == null) {
        message = httpProtocolOptions_;
        if (message == null) {
          message = Http1ProtocolOptions.getDefaultInstance();
        }
      } else {
        message = (Http1ProtocolOptions) builder.getMessage();
      }
      httpProtocolOptionsBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      httpProtocolOptions_ = null;
    }
    return httpProtocolOptionsBuilder_;
  }

  /**
   * Lazy builder for the internal address config, bit 0x20000000 of bitField0_, tag 202.
   */
  public final SingleFieldBuilderV3 getInternalAddressConfigFieldBuilder() {
    SingleFieldBuilderV3 builder = internalAddressConfigBuilder_;
    if (builder == null) {
      HttpConnectionManager.InternalAddressConfig message;
      if (builder == null) {
        message = internalAddressConfig_;
        if (message == null) {
          message = HttpConnectionManager.InternalAddressConfig.getDefaultInstance();
        }
      } else {
        message = (HttpConnectionManager.InternalAddressConfig) builder.getMessage();
      }
      internalAddressConfigBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      internalAddressConfig_ = null;
    }
    return internalAddressConfigBuilder_;
  }

  /**
   * Lazy builder for the local reply config, bit 0x1000 of bitField1_, tag 306.
   */
  public final SingleFieldBuilderV3 getLocalReplyConfigFieldBuilder() {
    SingleFieldBuilderV3 builder = localReplyConfigBuilder_;
    if (builder == null) {
      LocalReplyConfig message;
      if (builder == null) {
        message = localReplyConfig_;
        if (message == null) {
          message = LocalReplyConfig.getDefaultInstance();
        }
      } else {
        message = (LocalReplyConfig) builder.getMessage();
      }
      localReplyConfigBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      localReplyConfig_ = null;
    }
    return localReplyConfigBuilder_;
  }

  /**
   * Lazy builder for the max request headers size UInt32Value, bit 0x8000 of bitField0_, tag 234.
   */
  public final SingleFieldBuilderV3 getMaxRequestHeadersKbFieldBuilder() {
    SingleFieldBuilderV3 builder = maxRequestHeadersKbBuilder_;
    if (builder == null) {
      UInt32Value message;
      if (builder == null) {
        message = maxRequestHeadersKb_;
        if (message == null) {
          message = UInt32Value.getDefaultInstance();
        }
      } else {
        message = (UInt32Value) builder.getMessage();
      }
      maxRequestHeadersKbBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      maxRequestHeadersKb_ = null;
    }
    return maxRequestHeadersKbBuilder_;
  }

  /**
   * Lazy builder for the normalize-path BoolValue, bit 0x100 of bitField1_, tag 242.
   */
  public final SingleFieldBuilderV3 getNormalizePathFieldBuilder() {
    SingleFieldBuilderV3 builder = normalizePathBuilder_;
    if (builder == null) {
      BoolValue message;
      if (builder == null) {
        message = normalizePath_;
        if (message == null) {
          message = BoolValue.getDefaultInstance();
        }
      } else {
        message = (BoolValue) builder.getMessage();
      }
      normalizePathBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      normalizePath_ = null;
    }
    return normalizePathBuilder_;
  }

  /**
   * Passes the unknown fields straight to the superclass.
   */
  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  /**
   * Lazy builder for the path normalization options, bit 0x10000 of bitField1_, tag 346;
   * mergePathNormalizationOptions also uses it.
   */
  public final SingleFieldBuilderV3 getPathNormalizationOptionsFieldBuilder() {
    SingleFieldBuilderV3 builder = pathNormalizationOptionsBuilder_;
    if (builder == null) {
      HttpConnectionManager.PathNormalizationOptions message;
      if (builder == null) {
        message = pathNormalizationOptions_;
        if (message == null) {
          message = HttpConnectionManager.PathNormalizationOptions.getDefaultInstance();
        }
      } else {
        message = (HttpConnectionManager.PathNormalizationOptions) builder.getMessage();
      }
      pathNormalizationOptionsBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      pathNormalizationOptions_ = null;
    }
    return pathNormalizationOptionsBuilder_;
  }

  /**
   * Lazy builder for the proxy status config, bit 0x40000 of bitField1_, tag 394;
   * mergeProxyStatusConfig also uses it.
   */
  public final SingleFieldBuilderV3 getProxyStatusConfigFieldBuilder() {
    SingleFieldBuilderV3 builder = proxyStatusConfigBuilder_;
    if (builder == null) {
      HttpConnectionManager.ProxyStatusConfig message;
      if (builder == null) {
        message = proxyStatusConfig_;
        if (message == null) {
          message = HttpConnectionManager.ProxyStatusConfig.getDefaultInstance();
        }
      } else {
        message = (HttpConnectionManager.ProxyStatusConfig) builder.getMessage();
      }
      proxyStatusConfigBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      proxyStatusConfig_ = null;
    }
    return proxyStatusConfigBuilder_;
  }

  /**
   * Returns the Rds builder and selects case 3 on every call. When another member was selected,
   * editing starts from the default Rds and the previous value is dropped. K reads tag 26 through
   * it.
   */
  public final SingleFieldBuilderV3 getRdsFieldBuilder() {
    if (rdsBuilder_ == null) {
      if (routeSpecifierCase_ != 3) {
        routeSpecifier_ = Rds.getDefaultInstance();
      }
      rdsBuilder_ = new SingleFieldBuilderV3<>((Rds) routeSpecifier_, getParentForChildren(), isClean());
      routeSpecifier_ = null;
    }
    routeSpecifierCase_ = 3;
    onChanged();
    return rdsBuilder_;
  }

  /**
   * Lazy builder for the request headers timeout Duration, bit 0x40000 of bitField0_, tag 330.
   */
  public final SingleFieldBuilderV3 getRequestHeadersTimeoutFieldBuilder() {
    SingleFieldBuilderV3 builder = requestHeadersTimeoutBuilder_;
    if (builder == null) {
      Duration message;
      if (builder == null) {
        message = requestHeadersTimeout_;
        if (message == null) {
          message = Duration.getDefaultInstance();
        }
      } else {
        message = (Duration) builder.getMessage();
      }
      requestHeadersTimeoutBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      requestHeadersTimeout_ = null;
    }
    return requestHeadersTimeoutBuilder_;
  }

  /**
   * Lazy builder for the request ID extension, bit 0x800 of bitField1_, tag 290.
   */
  public final SingleFieldBuilderV3 getRequestIdExtensionFieldBuilder() {
    SingleFieldBuilderV3 builder = requestIdExtensionBuilder_;
    if (builder == null) {
      RequestIDExtension message;
      if (builder == null) {
        message = requestIdExtension_;
        if (message == null) {
          message = RequestIDExtension.getDefaultInstance();
        }
      } else {
        message = (RequestIDExtension) builder.getMessage();
      }
      requestIdExtensionBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      requestIdExtension_ = null;
    }
    return requestIdExtensionBuilder_;
  }

  /**
   * Lazy builder for the request timeout Duration, bit 0x20000 of bitField0_, tag 226.
   */
  public final SingleFieldBuilderV3 getRequestTimeoutFieldBuilder() {
    SingleFieldBuilderV3 builder = requestTimeoutBuilder_;
    if (builder == null) {
      Duration message;
      if (builder == null) {
        message = requestTimeout_;
        if (message == null) {
          message = Duration.getDefaultInstance();
        }
      } else {
        message = (Duration) builder.getMessage();
      }
      requestTimeoutBuilder_ = new SingleFieldBuilderV3<>(message, getParentForChildren(), isClean());
      requestTimeout_ = null;
    }
    return requestTimeoutBuilder_;
  }

  /**
   * Returns the RouteConfiguration builder and selects case 4 on every call. It starts from the
   * default instance when another member was selected, and K reads tag 34 through it.
   */
  public final SingleFieldBuilderV3 getRouteConfigFieldBuilder() {
    if (routeConfigBuilder_ == null) {
      if (routeSpecifierCase_ != 4) {
        routeSpecifier_ = RouteConfiguration.getDefaultInstance();
      }
      routeConfigBuilder_ = new SingleFieldBuilderV3<>((RouteConfiguration) routeSpecifier_, getParentForChildren(), isClean());
      routeSpecifier_ = null;
    }
    routeSpecifierCase_ = 4;
    onChanged();
    return routeConfigBuilder_;
  }

  /**
   * Resets every field through b() and returns this for chaining.
   */
  @Override
  public final GeneratedMessageV3.Builder clear() {
    b();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Typed path when other is an HttpConnectionManager; any other message type goes to the
   * superclass merge.
   */
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof HttpConnectionManager) {
      mergeFrom((HttpConnectionManager) other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  /**
   * Reports this builder as initialized without inspecting any field; build() separately checks
   * the message it produces.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }
}
